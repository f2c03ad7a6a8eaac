package com.nornevan.perinataldoctor.utils.pay;

/**
 * Hands the WeChat pay result from WXPayEntryActivity to the screen that started the payment.
 * The screen registers its callback before sending the pay request.
 */
public class PayResultUtil {

    /** WeChat BaseResp.errCode values. */
    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;

    private static PayResultUtil instance;
    private PayCallBack payCallBack;

    public static synchronized PayResultUtil getInstance() {
        if (instance == null) {
            instance = new PayResultUtil();
        }
        return instance;
    }

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    /**
     * 0 is success, -2 a cancel by the user and any other code a failure. The callback is used
     * once and then dropped.
     */
    public void setResult(int errCode) {
        PayCallBack callBack = payCallBack;
        payCallBack = null;
        if (callBack == null) {
            return;
        }
        if (errCode == ERR_OK) {
            callBack.paySuccess();
        } else if (errCode == ERR_USER_CANCEL) {
            callBack.payCancel();
        } else {
            callBack.payFail();
        }
    }
}
