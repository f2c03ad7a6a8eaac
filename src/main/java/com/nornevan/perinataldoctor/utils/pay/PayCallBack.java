package com.nornevan.perinataldoctor.utils.pay;

/**
 * Outcome of a WeChat payment, delivered through PayResultUtil.
 */
public interface PayCallBack {

    void paySuccess();

    void payFail();

    void payCancel();
}
