/*
 * Receives payment results from the WeChat SDK in an activity that shows the pay_result layout.
 * Both onCreate and onNewIntent pass their intent to IWXAPI.handleIntent, which calls back onReq
 * or onResp. onResp hands the response to handlePayLogic, which stores the error code in the
 * PayResultUtil singleton and closes the activity.
 */
package com.nornevan.perinataldoctor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.pay.PayResultUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public final static String APP_ID = "YOUR_WECHAT_APP_ID";//微信支付唯一id
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    /**
     * 消息唤醒的是这个方法，同时会执行onResp()方法
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent() in onResp reads this one rather than the
        // intent that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
        PayReq request = (PayReq) baseReq;
        String[] data = request.extData.split("-");
    }

    @Override
    public void onResp(BaseResp resp) {

        Log.d("WXPayEntryActivity", "微信支付onPayFinish, errCode = " + resp.errCode);
        Intent onintent = getIntent();
        String s = onintent.getStringExtra("_wxapi_payresp_extdata");
        handlePayLogic(resp);
    }

    /**
     * 支付状态可以判断支付的结果，做相应处理
     *
     * 该值为-2，表示支付取消
     */
    private void handlePayLogic(BaseResp resp) {
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The code of every pay response is recorded, whether success, cancel or failure; only
            // the cancel case also shows a toast.
            PayResultUtil.getInstance().setResult(resp.errCode);
            if (resp.errCode == -2) {
                ToastUtil.showToast("取消支付");
            }
            finish();
        }
    }

}
