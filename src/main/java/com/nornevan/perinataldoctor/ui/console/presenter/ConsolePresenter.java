/*
 * Loads the console home screen for ConsoleFragment. getHomeData runs the home-data request and
 * the tool-list request together and merges both replies into one map keyed "homeDataBean" and
 * "utilBean". getHomePageData hands that map to addRequest and sends each entry to the fragment.
 * An error on either request becomes a model with code -1, so one failing call does not keep the
 * other's reply from the view. getIMToken forwards to the IMHelper singleton, and bannerClick
 * sends a banner id with empty result callbacks.
 */
package com.nornevan.perinataldoctor.ui.console.presenter;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.UtilBean;
import com.nornevan.perinataldoctor.model.home.HomeDataBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.BannerInfo;
import com.nornevan.perinataldoctor.ui.console.ConsoleFragment;
import com.nornevan.perinataldoctor.utils.IMHelper;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ConsolePresenter extends XPresent<ConsoleFragment> {

    public void getIMToken() {
        IMHelper.getInstance().getIMToken();
    }

    public Flowable<Map<String, BaseModel<?>>> getHomeData() {
        // zip emits only once both sources have emitted. The onErrorReturn on each source turns an
        // error into an ordinary item, so one map is still emitted when a single request fails.
        return Flowable.zip(Api.getRevenueService().getHomeDataBean().onErrorReturn(throwable -> {
                    // Only code is set and data stays unset, so the handler's isSuccess check must
                    // pass before data is read.
                    BaseModel<HomeDataBean> model = new BaseModel<>();
                    model.code = -1;
                    return model;
                }),
                Api.getRevenueService().getUtil(1, 500, "OG").onErrorReturn(throwable -> {
                    BaseModel<PageBean<UtilBean>> model = new BaseModel<>();
                    model.code = -1;
                    return model;
                }),
                (homeDataBeanBaseModel, utilsPageBean) -> {
                    // The keys written here must match the containsKey and get calls in
                    // getHomePageData, or that part of the reply is silently skipped.
                    Map<String, BaseModel<?>> maps = new HashMap<>();
                    maps.put("homeDataBean", homeDataBeanBaseModel);
                    maps.put("utilBean", utilsPageBean);
                    return maps;
                });
    }

    public void getHomePageData() {
        addRequest(getHomeData(), new OnResultListener<Map<String, BaseModel<?>>>() {
            @Override
            public void onResult(Map<String, BaseModel<?>> result) {
                // The fragment may have been detached by the time the reply arrives; nothing is
                // shown then.
                if (getV() == null) {
                    return;
                }
                if (result.containsKey("homeDataBean")) {
                    BaseModel<HomeDataBean> model = (BaseModel<HomeDataBean>) result.get("homeDataBean");
                    if (null != model && model.isSuccess()) {
                        getV().showHomeData(model.data);
                    }
                }
                if (result.containsKey("utilBean")) {
                    // The raw BaseModel type lets data be cast to PageBean so its list can be
                    // checked.
                    BaseModel model = result.get("utilBean");
                    if (null != model && model.isSuccess()) {
                        // Every case except a successful reply with a non-empty list calls
                        // showUtil(null): null data, an empty list, or a failed reply. So null
                        // means there are no tools to show.
                        if (model.data != null && !Kits.Empty.check(((PageBean) model.data).list)) {
                            getV().showUtil(model);
                        } else {
                            getV().showUtil(null);
                        }
                    } else {
                        getV().showUtil(null);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                // Ends the fragment's loading state, but only if it is still attached.
                if (null != getV()) {
                    getV().loadFinish();
                }
            }
        });
    }

    /**
     * 埋点
     *
     * @param id
     */
    public void bannerClick(String id) {
        // The banner id is wrapped in a BannerInfo and sent to the user service; both callbacks
        // are empty, so the outcome never reaches the view.
        addRequest(Api.getUserService().bannerClick(new BannerInfo(id)), new ApiSubscriber<BaseModel>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(BaseModel model) {
            }
        });
    }
}
