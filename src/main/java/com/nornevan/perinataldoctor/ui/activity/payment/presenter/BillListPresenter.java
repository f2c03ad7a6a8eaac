/*
 * Fetches one page of bills from the payment service and hands the result to BillListActivity. On
 * a successful response, the page's list goes to showBillList and the whole page object goes to
 * setPagerParams. A network failure shows the error message instead.
 */
package com.nornevan.perinataldoctor.ui.activity.payment.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.payment.BillListBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.payment.BillListActivity;
import com.nornevan.perinataldoctor.utils.RxUtil;

public class BillListPresenter extends XPresent<BillListActivity> {

    public void getBillList(int pageSize, int pageNum) {
        // The service receives the page number before the page size, which is the reverse of this
        // method's own parameter order.
        Api.getPaymentService().getBillList(pageNum, pageSize)
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<BillListBean>>>() {
                    @Override
                    public void onNext(BaseModel<PageBean<BillListBean>> model) {
                        // An unsuccessful response is dropped silently: neither a list nor a
                        // message reaches the view.
                        if (model.isSuccess()) {
                            getV().showBillList(model.data.list);
                            getV().setPagerParams(model.data);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showMsg(e.getMessage());
                    }
                });
    }
}
