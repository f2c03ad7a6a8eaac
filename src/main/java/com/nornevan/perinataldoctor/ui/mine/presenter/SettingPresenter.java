/*
 * Handles logout and the signature image fetch for the settings screen. logout sends the stored
 * ticket and terminal user id to the server. It clears the saved token and the
 * "authenticationStatus" preference whether the call succeeds or fails, and calls showLogoutResult
 * only from onNext. getSignImage passes the whole response model to the view's loadSign.
 */
package com.nornevan.perinataldoctor.ui.mine.presenter;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.PerinatalApplication;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.SignImageBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.mine.SettingActivity;
import com.nornevan.perinataldoctor.utils.IMHelper;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;

import me.leolin.shortcutbadger.ShortcutBadger;

public class SettingPresenter extends XPresent<SettingActivity> {

    public void logout() {
        // The ticket number and terminal user id are read from UserDao when the request is built,
        // before any local data is cleared.
        Api.getUserService()
                .loginOut(UserDao.getInstance().getTicketNo(PerinatalApplication.context), UserDao.getInstance().getTerminalUserId(PerinatalApplication.context))
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Local credentials are removed on a network error too, so the device is
                        // logged out locally even though the view gets no showLogoutResult call.
                        SharedPrefUtil.removeToken(PerinatalApplication.context);
                        SharedPref.getInstance(PerinatalApplication.context).remove("authenticationStatus");
                    }

                    @Override
                    public void onNext(BaseModel<Object> model) {
                        SharedPrefUtil.removeToken(PerinatalApplication.context);
                        SharedPref.getInstance(PerinatalApplication.context).remove("authenticationStatus");
                        getV().showLogoutResult();
                    }
                });
        // These run right after subscribe returns, not inside the callbacks, so the badge count is
        // cleared and the IM session is logged out whatever the server answers.
        ShortcutBadger.removeCount(getV());
        IMHelper.getInstance().logout();
    }

    /**
     * 获取图片
     */
    public void getSignImage() {
        Api.getUserService()
                .getSignImage()
                .compose(XApi.<BaseModel<SignImageBean>>getApiTransformer())
                .compose(XApi.<BaseModel<SignImageBean>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<SignImageBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BaseModel<SignImageBean> signImageBeanBaseModel) {
                        // The model is forwarded without an isSuccess check, so loadSign has to
                        // check success itself.
                        getV().loadSign(signImageBeanBaseModel);
                    }
                });
    }

}
