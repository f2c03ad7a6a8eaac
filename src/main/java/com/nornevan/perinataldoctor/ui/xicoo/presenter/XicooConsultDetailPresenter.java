/*
 * Loads a consult's detail and posts a doctor's reply through the question service, each request
 * showing the view's loading indicator when subscribed and dismissing it when a result or error
 * arrives. Both chains pass through RxUtil's flowable helper before subscribing, and results reach
 * the attached activity through getV(). The callbacks return early when getV() is null, because
 * the view can detach before the response arrives. The doOnSubscribe steps call getV() without
 * that check, so the presenter must be attached when either method is called.
 */
package com.nornevan.perinataldoctor.ui.xicoo.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.XicooConsultDetailBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.XicooReplyVo;
import com.nornevan.perinataldoctor.ui.xicoo.XicooConsultDetailActivity;
import com.nornevan.perinataldoctor.utils.RxUtil;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public class XicooConsultDetailPresenter extends XPresent<XicooConsultDetailActivity> {

    /**
     * Wraps the consult id and text in a XicooReplyVo for the reply call.
     */
    public void replyInquiry(String xicooConsultId,String content) {

        XicooReplyVo vo = new XicooReplyVo();
        vo.setXicooConsultId(xicooConsultId);
        vo.setContent(content);

        Api.getQuestionService().reply(vo)
                .compose(RxUtil.<BaseModel>rxFlowableHelper())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        getV().showLoading();
                    }
                })
                .subscribe(model -> {
                    if (getV() == null) return;
                    getV().showReplyResult(model);
                    getV().dismissLoading();
                }, e -> {
                    if (getV() == null) return;
                    getV().showMsg(e.getMessage());
                    getV().dismissLoading();
                });
    }

    public void getConsultDetail(String xicooConsultId) {
        Api.getQuestionService().getXicooConsultDetail(xicooConsultId)
                .compose(RxUtil.<BaseModel<XicooConsultDetailBean>>rxFlowableHelper())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        getV().showLoading();
                    }
                })
                .subscribe(new ApiSubscriber<BaseModel<XicooConsultDetailBean>>() {
                    @Override
                    public void onNext(BaseModel<XicooConsultDetailBean> model) {
                        if (getV() == null) return;
                        // Loading is dismissed before branching, so it closes whether the body
                        // reports success or an error message.
                        getV().dismissLoading();
                        if (model.isSuccess()) {
                            getV().showConsultDetail(model.data);
                        } else {
                            getV().showMsg(model.getErrorMsg());
                        }
                    }


                    @Override
                    protected void onFail(NetError e) {
                        if (getV() == null) return;
                        getV().dismissLoading();
                        getV().showMsg(e.getMessage());
                    }
                });

    }
}
