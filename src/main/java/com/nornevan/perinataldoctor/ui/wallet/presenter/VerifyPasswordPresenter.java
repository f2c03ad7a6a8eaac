/*
 * Checks the entered asset password with the server and passes the whole response, not just a
 * success flag, to VerifyPasswordActivity.
 */
package com.nornevan.perinataldoctor.ui.wallet.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.wallet.VerifyPasswordBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.AssetsPasswordVo;
import com.nornevan.perinataldoctor.ui.wallet.VerifyPasswordActivity;
import com.nornevan.perinataldoctor.utils.RxUtil;
import com.nornevan.perinataldoctor.utils.crypt.AESUtil;

import io.reactivex.functions.Consumer;

public class VerifyPasswordPresenter extends XPresent<VerifyPasswordActivity> {
    public void verifyPassword(String password) {
        // The password is AES-encrypted with AESUtil before it is wrapped and sent.
        AssetsPasswordVo passwordVo = new AssetsPasswordVo(AESUtil.Encrypt(password, "YOUR_AES_KEY_16B"));
        Api.getUserService().verifyPassword(passwordVo).compose(RxUtil.rxFlowableHelper())
                .subscribe(new Consumer<BaseModel<VerifyPasswordBean>>() {
                    @Override
                    public void accept(BaseModel<VerifyPasswordBean> verifyPasswordBeanBaseModel) throws Exception {
                        // Both callbacks return early when no view is attached, so a reply that
                        // arrives after the view detaches is dropped.
                        if (getV()==null){
                            return;
                        }
                        getV().showVerifyPasswordResult(verifyPasswordBeanBaseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getV()==null){
                            return;
                        }
                        // Errors show a fixed message instead of the throwable's text.
                        getV().showMsg("出错了~");
                    }
                });
    }
}
