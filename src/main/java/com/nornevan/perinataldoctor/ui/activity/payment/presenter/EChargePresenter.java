/*
 * Loads data for the top-up screen and forwards it to EChargeActivity. getChargeAmountList fetches
 * the selectable amounts for a pregnant id, pre-selects the first one, and passes both the list
 * and the whole bean to the view. getPaymentParam sends the chosen payment request and returns the
 * server's payment parameters together with the requested pay type. A network failure in either
 * call surfaces as a message.
 */
package com.nornevan.perinataldoctor.ui.activity.payment.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.payment.ChargeAmountBean;
import com.nornevan.perinataldoctor.model.payment.PaymentBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.PregnantTopupPayVO;
import com.nornevan.perinataldoctor.ui.activity.payment.EChargeActivity;
import com.nornevan.perinataldoctor.utils.RxUtil;

import java.util.List;

public class EChargePresenter extends XPresent<EChargeActivity> {
    public void getPaymentParam(PregnantTopupPayVO pregnantTopupPayVO) {
        Api.getPaymentService().getPaymentParam(pregnantTopupPayVO)
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<PaymentBean>>() {
                    @Override
                    public void onNext(BaseModel<PaymentBean> model) {
                        // The full response is passed on without an isSuccess check, so the view
                        // has to handle failed responses itself. The pay type is read back from
                        // the request object so the view knows which channel the parameters belong
                        // to.
                        getV().showPaymentParam(model, pregnantTopupPayVO.getPayType());
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showMsg(e.getMessage());
                    }
                });
    }

    public void getChargeAmountList(int pregnantId) {
        Api.getPaymentService().getChargeAmountList(pregnantId).compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<ChargeAmountBean>>() {
                    @Override
                    public void onNext(BaseModel<ChargeAmountBean> model) {
                        if (model.isSuccess()) {
                            List<ChargeAmountBean.AmountConfigsBean> beanList =
                                    model.data.getAmountConfigs();
                            // Checking the first entry gives the view a default selection. A null
                            // or empty list skips this step but is still passed on unchanged.
                            if (beanList != null && !beanList.isEmpty()) {
                                beanList.get(0).setChecked(true);
                            }
                            getV().showChargeAmountList(model.data.getAmountConfigs());
                            getV().showChargeInfo(model.data);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showMsg(e.getMessage());
                    }
                });
    }
}
