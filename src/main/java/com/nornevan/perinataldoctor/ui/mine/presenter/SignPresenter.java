/*
 * Uploads a signature image file as a PNG multipart part named "autograph" and reports the outcome
 * on the SignActivity passed in. Unlike the other presenters it does not extend XPresent, so the
 * activity is passed into each call. The loading indicator shown before the request is dismissed
 * in both callbacks.
 */
package com.nornevan.perinataldoctor.ui.mine.presenter;

import android.content.Intent;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.mine.SignActivity;
import com.nornevan.perinataldoctor.utils.Retrofit2FileUploadUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.io.File;

public class SignPresenter {

    //上传图片
    public void upLoadImage(final File path, final SignActivity signActivity) {
        signActivity.showLoading();
        Api.getUserService()
                .putSignImage(Retrofit2FileUploadUtil.fileToMultipartBodyOfPng("autograph", path))
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {

                    @Override
                    protected void onFail(NetError error) {
                        signActivity.dismissLoading();
                        // The NetError message is shown as a toast and the activity stays open, so
                        // the user can retry.
                        ToastUtil.showToast(error.getMessage());
                    }

                    @Override

                    public void onNext(BaseModel<Object> model) {
                        signActivity.dismissLoading();
                        ToastUtil.showToast("签名保存成功");
                        Intent intent = new Intent();
                        // The caller gets back the local file path under "url", not a server
                        // address. Any response that reaches onNext counts as saved, because there
                        // is no isSuccess check.
                        intent.putExtra("url", path.getPath());
                        signActivity.setResult(signActivity.RESULT_OK, intent);
                        signActivity.finish();
                    }
                });
    }
}
