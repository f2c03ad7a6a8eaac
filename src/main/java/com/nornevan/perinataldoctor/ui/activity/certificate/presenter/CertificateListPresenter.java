/*
 * Runs the certificate list screen's network calls for the category in certificateTypeBean, which
 * the fragment must assign before any call. Each method sends one request through addRequest and
 * hands a successful result back to the fragment. A failed result shows the model toast, and a
 * thrown error shows the error toast. onFinish clears the refresh or loading state. Receiving a
 * certificate has two entry points: one for an activity picked from a list and one for an existing
 * list item. Both build the same parameter object.
 */
package com.nornevan.perinataldoctor.ui.activity.certificate.presenter;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.CertificateActivityBean;
import com.nornevan.perinataldoctor.model.CertificateListBean;
import com.nornevan.perinataldoctor.model.CertificateTypeBean;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.ReceiveContentBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.request.ReceiveCertificateParam;
import com.nornevan.perinataldoctor.ui.activity.certificate.fragment.CertificateListFragment;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.List;

public class CertificateListPresenter extends XPresent<CertificateListFragment> {


    /**
     * Public and set directly by the fragment; every request reads its category key or category
     * id.
     */
    public CertificateTypeBean certificateTypeBean;

    public void getData() {
        // Requests a single page of 500 records with no paging state kept. There is no loading
        // dialog here because the refresh layout supplies the indicator, which onFinish closes.
        addRequest(Api.getPlanService().getCertificateList(1, 500, certificateTypeBean.getCategoryKey()), new OnResultListener<BaseModel<PageBean<CertificateListBean>>>() {
            @Override
            public void onResult(BaseModel<PageBean<CertificateListBean>> result) {
                if (result.isSuccess()) {
                    getV().loadData(result.data.list);
                } else {
                    ToastUtil.showModelToast(result);
                }




            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showErrorToast(e);
            }

            @Override
            public void onFinish() {
                getV().dismissRefresh();
            }
        });
    }

    public void getActivity() {
        getV().showLoading();
        addRequest(Api.getPlanService().getActivityList(certificateTypeBean.getCategoryKey()), new OnResultListener<BaseModel<List<CertificateActivityBean>>>() {
            @Override
            public void onResult(BaseModel<List<CertificateActivityBean>> result) {
                if (result.isSuccess()) {
                    // An empty activity list shows a toast instead of opening an empty picker.
                    if (Kits.Empty.check(result.data)) {
                        ToastUtil.showToast("抱歉，暂无可申请的活动证书~");
                        return;
                    }
                    getV().showDialog(result.data);

                } else {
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

    public void receiveCertificate(CertificateActivityBean bean) {
        getV().showLoading();
        ReceiveCertificateParam param = new ReceiveCertificateParam();
        // The category id comes from the screen's category, and the activity and certificate ids
        // come from the picked activity.
        param.setTrainCertificateCategoryId(certificateTypeBean.getTrainCertificateCategoryId());
        param.setTrainActivityId(bean.getTrainActivityId());
        param.setTrainCertificateId(bean.getTrainCertificateId());
        addRequest(Api.getPlanService().receiveCertificate(param), new OnResultListener<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> result) {
                if (result.isSuccess()) {
                    ToastUtil.showToast("申请成功");
                    // The fragment dismisses the picker and reloads the list.
                    getV().receiveCertificateSucceed();
                } else {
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

    public void receiveCertificate(CertificateListBean bean) {
        getV().showLoading();
        ReceiveCertificateParam param = new ReceiveCertificateParam();
        param.setTrainCertificateCategoryId(certificateTypeBean.getTrainCertificateCategoryId());
        // For an existing list item, its instance id is sent as the activity id; getReceiveContent
        // uses the same id.
        param.setTrainActivityId(bean.getInstanceId());
        param.setTrainCertificateId(bean.getTrainCertificateId());
        addRequest(Api.getPlanService().receiveCertificate(param), new OnResultListener<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> result) {
                if (result.isSuccess()) {
                    ToastUtil.showToast("申请成功");
                    getV().receiveCertificateSucceed();
                } else {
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

    public void getReceiveContent(CertificateListBean certificateListBean) {
        getV().showLoading();
        // The fetched introduction text goes to the fragment, which shows it in the picker in
        // content mode with this same item, so confirming receives that item.
        addRequest(Api.getPlanService().getReceiveContent(certificateListBean.getInstanceId()), new OnResultListener<BaseModel<ReceiveContentBean>>() {
            @Override
            public void onResult(BaseModel<ReceiveContentBean> result) {
                if (result.isSuccess()) {
                    getV().showContent(certificateListBean,result.getData().getActivityIntroduceContent());
                } else {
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
