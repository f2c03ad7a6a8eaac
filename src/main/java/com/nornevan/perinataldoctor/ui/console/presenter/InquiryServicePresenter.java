/*
 * Fetches one page of personal inquiries of a given type for InquiryServiceFragment through
 * addRequest. A successful reply shows the page's list. A reply that reports failure shows its
 * error message, and a transport failure shows the NetError message. Every callback first checks
 * that the fragment is still attached.
 */
package com.nornevan.perinataldoctor.ui.console.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.PageBean;
import com.nornevan.perinataldoctor.model.inquiry.PersonalInquiryBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.console.InquiryServiceFragment;

public class InquiryServicePresenter extends XPresent<InquiryServiceFragment> {
    public void getHealthInquiryList(int type, int pageNum, int pageSize) {
        // The arguments go to getInquiryList in the same order this method receives them.
        addRequest(Api.getOnlineService().getInquiryList(type, pageNum, pageSize),
                new ApiSubscriber<BaseModel<PageBean<PersonalInquiryBean>>>() {
                    @Override
                    public void onNext(BaseModel<PageBean<PersonalInquiryBean>> model) {
                        if (getV() == null) {
                            return;
                        }
                        if (model.isSuccess()) {
                            // The page object's list is shown; the other page fields are not
                            // passed to the view.
                            getV().showInquiryList(model.data.list);
                        } else {
                            getV().showMsg(model.getErrorMsg());
                        }
                    }

                    // Transport errors are passed to the view as a message.
                    @Override
                    protected void onFail(NetError error) {
                        if (getV() == null) {
                            return;
                        }
                        getV().showMsg(error.getMessage());
                    }
                });
    }
}
