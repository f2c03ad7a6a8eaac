/*
 * Loads three pieces of data for the mine screen and hands each one to the MineFragment returned
 * by getV(): the verify status taken from the home data, the password switch status, and the
 * contact list. Each method builds a request from an Api service, applies the XApi api transformer
 * and then the scheduler, and subscribes with an ApiSubscriber. In onNext, data goes to the view
 * only when isSuccess() is true. The three calls are independent and share no state, so they can
 * be made in any order.
 */
package com.nornevan.perinataldoctor.ui.mine.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Contact;
import com.nornevan.perinataldoctor.model.home.HomeDataBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.mine.MineFragment;

import java.util.List;
import java.util.Map;

public class MinePresenter extends XPresent<MineFragment> {

    /**
     * 获取认证状态
     */
    public void getHomePageData() {
        // Only a successful model reaches the view here; an unsuccessful model or a network error
        // leaves the view unchanged, since onFail does nothing.
        Api.getRevenueService()
                .getHomeDataBean()
                .compose(XApi.<BaseModel<HomeDataBean>>getApiTransformer())
                .compose(XApi.<BaseModel<HomeDataBean>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<HomeDataBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BaseModel<HomeDataBean> model) {
                        if (model.isSuccess()) {
                            getV().showVerifyStatus(model.data);
                        }
                    }
                });
    }

    /**
     * Reports the password switch status through showPasswordStatus, or the model's message
     * through showMsg when the server reports failure.
     */
    public void getPwdStatus() {
        Api.getUserService()
                .getPwdStatus()
                .compose(XApi.<BaseModel<Map<String, Integer>>>getApiTransformer())
                .compose(XApi.<BaseModel<Map<String, Integer>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Map<String, Integer>>>() {
                    @Override
                    public void onNext(BaseModel<Map<String, Integer>> model) {
                        if (model.isSuccess()) {
                            // Map.get returns null when the key is absent, so the view can receive
                            // a null status.
                            Integer status = model.data.get("passWordSwitchStatus");
                            getV().showPasswordStatus(status);
                        } else {
                            getV().showMsg(model.message);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // -1 is passed through the same callback as real statuses, so
                        // showPasswordStatus must treat -1 as a network failure.
                        getV().showPasswordStatus(-1);
                    }
                });
    }


    /**
     * Passes model.data to showContactList as it is, and only on success; failures are silent.
     */
    public void getContactList() {
        Api.getUserService()
                .getContactInformation()
                .compose(XApi.<BaseModel<List<Contact>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<Contact>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<Contact>>>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BaseModel<List<Contact>> model) {
                        if (model.isSuccess()) {
                            getV().showContactList(model.data);
                        }
                    }
                });
    }
}
