/*
 * View contract paired with EChargePresenter for the top-up screen. An implementer receives the
 * server's payment parameters with the pay type, the list of amount options, and the full
 * charge-amount bean.
 */
package com.nornevan.perinataldoctor.ui.activity.payment.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.payment.ChargeAmountBean;
import com.nornevan.perinataldoctor.model.payment.PaymentBean;
import com.nornevan.perinataldoctor.ui.activity.payment.presenter.EChargePresenter;

import java.util.List;

public interface EChargeView extends IView<EChargePresenter> {

    void showPaymentParam(BaseModel<PaymentBean> paymentBean, String payType);

    void showChargeAmountList(List<ChargeAmountBean.AmountConfigsBean> listBeans);

    void showChargeInfo(ChargeAmountBean chargeAmountBean);
}
