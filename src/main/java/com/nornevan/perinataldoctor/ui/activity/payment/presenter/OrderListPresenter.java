/*
 * Fetches one page of orders and hands it to OrderListActivity. On success, the page's list goes
 * to showOrderList and the page object goes to setPagerParams so the activity can track paging.
 * Network failures show the error message.
 */
package com.nornevan.perinataldoctor.ui.activity.payment.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.payment.OrderListBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.payment.OrderListActivity;
import com.nornevan.perinataldoctor.utils.RxUtil;

public class OrderListPresenter extends XPresent<OrderListActivity> {
    public void getOrderList(int pageSize, int pageNum) {
        // The page number is passed before the page size, opposite to this method's own parameter
        // order.
        Api.getPaymentService().getOrderList(pageNum, pageSize)
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<OrderListBean>>>() {
                    @Override
                    public void onNext(BaseModel<PageBean<OrderListBean>> model) {
                        // Unsuccessful responses are dropped without showing anything to the user.
                        if (model.isSuccess()) {
                            getV().showOrderList(model.data.list);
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
