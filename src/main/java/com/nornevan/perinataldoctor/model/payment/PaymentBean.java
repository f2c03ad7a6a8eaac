package com.nornevan.perinataldoctor.model.payment;

import java.io.Serializable;

/**
 * Payment order returned by the server: the WeChat pay request fields, or the Alipay order
 * string for the Alipay flow.
 */
public class PaymentBean implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageStr;
    private String sign;
    private String aliPayParams;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getSign() {
        return sign;
    }

    public String getAliPayParams() {
        return aliPayParams;
    }
}
