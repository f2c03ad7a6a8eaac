/*
 * Loads bill data for the bill-detail screen and hands it to the attached activity. getBillDate
 * fetches month summaries, turning them into an ordered list of month strings plus a
 * month-to-summary map. getBillList fetches one page of bill entries. Both methods route failures
 * to the view's showMsg.
 */
package com.nornevan.perinataldoctor.ui.wallet.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.wallet.BillDateBean;
import com.nornevan.perinataldoctor.model.wallet.BillDetailBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.wallet.BillDetailActivity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillDetailPresenter extends XPresent<BillDetailActivity> {

    public void getBillDate(int type) {
        // These locals are filled inside the map step and read later in onNext, so each call
        // builds fresh collections for its own request.
        List<String> dateStrList = new ArrayList<>();
        Map<String, BillDateBean> map = new HashMap<>();
        Api.getFetalMonitorService().getBillDate(type)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .map(new Function<BaseModel<List<BillDateBean>>, BaseModel<List<BillDateBean>>>() {
                    @Override
                    public BaseModel<List<BillDateBean>> apply(BaseModel<List<BillDateBean>> res) throws Exception {
                        if (res.isSuccess()) {
                            List<BillDateBean> list = res.data;
                            // Only reached when isSuccess is true, so a failed response leaves
                            // both collections empty.
                            for (BillDateBean billDateBean : list) {
                                dateStrList.add(billDateBean.getDateTime());
                                map.put(billDateBean.getDateTime(), billDateBean);
                            }
                        }
                        return res;
                    }
                })
                .subscribe(new ApiSubscriber<BaseModel<List<BillDateBean>>>() {
                    @Override
                    public void onNext(BaseModel<List<BillDateBean>> listBaseModel) {
                        // The view receives the collections prepared in the map step, not the
                        // response itself; a non-success response shows nothing.
                        if (listBaseModel.isSuccess()) {
                            getV().showBillDate(dateStrList, map);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }

    public void getBillList(int walletType, int pageno, int pagesize, String choseDate) {
        // The service takes pageno, walletType, choseDate, pagesize, an order that differs from
        // this method's parameters, so arguments are reordered here.
        Api.getFetalMonitorService().getBillDetail(pageno, walletType, choseDate, pagesize)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<PageBean<BillDetailBean>>>() {
                    @Override
                    public void onNext(BaseModel<PageBean<BillDetailBean>> pageBeanBaseModel) {
                        if (pageBeanBaseModel.isSuccess()) {
                            // Paging parameters are set before the list is shown, so the view
                            // knows the page state when it receives the entries.
                            getV().setPagerParams(pageBeanBaseModel.data);
                            getV().showBillDetailList(pageBeanBaseModel.data.list);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showMsg(error.getMessage());
                    }
                });
    }
}
