package com.nornevan.perinataldoctor.model;

import cn.droidlover.xdroidmvp.net.IModel;

/**
 * The envelope of every server reply: {"code": int, "message": String, "data": T}. code 0 is
 * success; a negative code is a refusal whose reason is in message (the screens check some codes
 * themselves, e.g. -53, -82, -101, -102). -20 and -7 mean the login has expired: XApi's
 * transformer turns those into an auth error and posts LoginErrorEvent.
 */
public class BaseModel<T> implements IModel {

    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String getErrorMsg() {
        return message;
    }

    @Override
    public boolean isAuthError() {
        return code == -20 || code == -7;
    }

    @Override
    public String toString() {
        return "BaseModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
