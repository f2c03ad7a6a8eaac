/*
 * Loads the certificate categories while showing the activity's loading indicator, and passes a
 * successful list to loadData. A failed result shows the model toast, a null result is ignored,
 * and an error shows the error toast. Loading is dismissed in onFinish.
 */
package com.nornevan.perinataldoctor.ui.activity.certificate.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.CertificateTypeBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.certificate.activity.CertificateHomeActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.List;

public class CertificateHomePresenter extends XPresent<CertificateHomeActivity> {

    public void getData() {
        getV().showLoading();
        addRequest(Api.getPlanService().getCertificateType(), new OnResultListener<BaseModel<List<CertificateTypeBean>>>() {
            @Override
            public void onResult(BaseModel<List<CertificateTypeBean>> result) {
                if (result != null && result.isSuccess()) {

                    getV().loadData(result.data);
                } else if (result != null) {
                    ToastUtil.showModelToast(result);
                }



            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showErrorToast(e);
            }

            @Override
            public void onFinish() {
                getV().dismissLoading();
            }
        });
    }
}
