/*
 * Backs the consultation chat screen: it fetches an image key, loads the consultation detail,
 * sends text or image replies as multipart forms, and closes a consultation. getDiagnosisDetail
 * starts getKey and then reshapes the detail before any view sees it. It makes sure the answer
 * list is non-null, prepends a tip message for duration health packages, and marks which messages
 * need a date label. The key field is written by an asynchronous callback, so getImageKey returns
 * null until a key request has succeeded.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.JSON;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.KeyBean;
import com.nornevan.perinataldoctor.model.inquiry.ConsultDetailBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.AnswerVO;
import com.nornevan.perinataldoctor.ui.activity.inquiry.InquiryChatActivity;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.RxUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description: 健康服务会话界面
 */

public class InquiryChatPresenter extends XPresent<InquiryChatActivity> {
    /**
     * Holds the image key, set only by getKey's success callback; it is null until then and keeps
     * its old value if a later request fails.
     */
    private String key;

    /**
     * The key request runs on its own. Failures are ignored, and each successful response
     * overwrites the stored key.
     */
    public void getKey() {
        Api.getOnlineService().getImageKay()
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<KeyBean>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseModel<KeyBean> model) {
                        if (model.isSuccess()) {
                            key = model.data.getKey();
                        }
                    }
                });
    }

    /**
     * 关闭会话
     */
    public void closeHealthInquiry(String closeParam) {
        // closeParam is sent as given. The whole response, successful or not, goes to
        // showCloseResult, which decides what to show.
        Api.getQuestionService().closeHealthInquiry(closeParam)
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel>() {

                    @Override
                    protected void onFail(NetError error) {
                        if(getV() == null) {
                            return;
                        }
                        getV().showMsg(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel baseModelModel) {
                        if(getV() == null) {
                            return;
                        }
                        getV().showCloseResult(baseModelModel);
                    }
                });
    }

    /**
     * 获取健康咨询详情
     */
    public void getDiagnosisDetail(String consultId) {
        // getKey is only started here. The detail request below does not wait for it, so the key
        // may arrive before or after the detail.
        getKey();
        Api.getQuestionService().getConsultDetail(consultId)
                .map(new Function<BaseModel<ConsultDetailBean>, BaseModel<ConsultDetailBean>>() {

                    @Override
                    public BaseModel<ConsultDetailBean> apply(BaseModel<ConsultDetailBean> baseModel) throws Exception {
                        if (baseModel.isSuccess()) {
                            List<ConsultDetailBean.AnswersBean> answers = baseModel.getData().getAnswers();
                            // A missing answer list is replaced with an empty one and written back
                            // to the data. Later code, including the view, can then rely on a
                            // non-null list.
                            if (answers == null) {
                                answers = new ArrayList<>();
                                baseModel.getData().setAnswers(answers);
                            }

                            if ("HEALTH_CONSULT_DURATION".equals(baseModel.getData().getRightsType())) {
                                // The tip is built as a patient-side text message (content type 1)
                                // flagged with setTips. It is inserted at index 0 so it renders
                                // first.
                                ConsultDetailBean.AnswersBean tipBean = new ConsultDetailBean.AnswersBean();
                                ConsultDetailBean.AnswersBean.PATIENTBean patientTipBean = new ConsultDetailBean.AnswersBean.PATIENTBean();
                                patientTipBean.setContent("医生您好，您有一个新的健康服务包用户等着您的服务，请您尽快去开始服务吧");
                                tipBean.setTips(true);
                                patientTipBean.setContentType(1);
                                tipBean.setPATIENT(patientTipBean);
                                answers.add(0, tipBean);

                                // After the insert, index 1 holds the first real message, and the
                                // tip copies its timestamp. For example, if that message was
                                // created at time T, the tip is also at T. The date check at i = 1
                                // then sees the same day and gives that message no extra label.
                                // With no real messages, the tip's time is left unset.
                                if (answers.size() > 1) {
                                    ConsultDetailBean.AnswersBean.PATIENTBean answerPatient = answers.get(1).getPATIENT();
                                    ConsultDetailBean.AnswersBean.DOCTORBean answerDoctor = answers.get(1).getDOCTOR();
                                    ConsultDetailBean.AnswersBean.CURRENTDOCTORBean answerCurrentDoctor = answers.get(1).getCURRENT_DOCTOR();
                                    // Here the last non-null side wins, in the same order as the
                                    // label loop: current doctor first, then doctor, then patient.
                                    long time = 0;
                                    if (answerCurrentDoctor != null) {
                                        time = answerCurrentDoctor.getCreateTime();
                                    }
                                    if (answerDoctor != null) {
                                        time = answerDoctor.getCreateTime();
                                    }
                                    if (answerPatient != null) {
                                        time = answerPatient.getCreateTime();
                                    }
                                    patientTipBean.setCreateTime(time);
                                }
                            }

                            if (!answers.isEmpty()) {
                                ConsultDetailBean.AnswersBean mAnswersBean;
                                //检查是否显示时间label,规则 1.如果是第一条消息,默认显示时间 2.如果不是第一条消息,当前消息和上一条消息不是同一天,那么显示时间标签
                                for (int i = 0; i < answers.size(); i++) {
                                    mAnswersBean = answers.get(i);
                                    ConsultDetailBean.AnswersBean.CURRENTDOCTORBean currentDoctor = mAnswersBean.getCURRENT_DOCTOR();
                                    ConsultDetailBean.AnswersBean.DOCTORBean doctor = mAnswersBean.getDOCTOR();
                                    ConsultDetailBean.AnswersBean.PATIENTBean patient = mAnswersBean.getPATIENT();
                                    // The first entry, whether the tip or a real message, always
                                    // shows a date label.
                                    if (i == 0) {
                                        mAnswersBean.setShowTimeLabel(true);
                                    } else {
                                        //当前时间戳
                                        long currentTime = 0;
                                        // Each message takes the timestamp of its last non-null
                                        // side, checked as current doctor, then doctor, then
                                        // patient. A message with no sides keeps 0.
                                        if (currentDoctor != null) {
                                            currentTime = currentDoctor.getCreateTime();
                                        }
                                        if (doctor != null) {
                                            currentTime = doctor.getCreateTime();
                                        }
                                        if (patient != null) {
                                            currentTime = patient.getCreateTime();
                                        }
                                        // The previous message's timestamp is resolved with the
                                        // same precedence, so both sides of the comparison are
                                        // chosen the same way.
                                        ConsultDetailBean.AnswersBean mLAnswersBean = answers.get(i - 1);
                                        ConsultDetailBean.AnswersBean.CURRENTDOCTORBean lCurrentDoctor = mLAnswersBean.getCURRENT_DOCTOR();
                                        ConsultDetailBean.AnswersBean.DOCTORBean lDoctor = mLAnswersBean.getDOCTOR();
                                        ConsultDetailBean.AnswersBean.PATIENTBean lPatient = mLAnswersBean.getPATIENT();
                                        //上一条时间戳
                                        long lastAskTime = 0;
                                        if (lCurrentDoctor != null) {
                                            lastAskTime = lCurrentDoctor.getCreateTime();
                                        }

                                        if (lDoctor != null) {
                                            lastAskTime = lDoctor.getCreateTime();
                                        }

                                        if (lPatient != null) {
                                            lastAskTime = lPatient.getCreateTime();
                                        }
                                        // Dates are compared as yyyy-MM-dd strings, not by elapsed
                                        // time. Messages at 23:59 and 00:01 on the next day get a
                                        // label, while two messages ten hours apart on the same
                                        // day do not.
                                        if (!DateUtil.time2Str(currentTime, "yyyy-MM-dd").equalsIgnoreCase(DateUtil.time2Str(lastAskTime, "yyyy-MM-dd"))) {
                                            mAnswersBean.setShowTimeLabel(true);
                                        } else {
                                            mAnswersBean.setShowTimeLabel(false);
                                        }
                                    }
                                }

                            }
                            return baseModel;
                        } else {
                            return baseModel;
                        }
                    }
                })
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<ConsultDetailBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        if(getV() == null) {
                            return;
                        }
                        getV().showMsg(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<ConsultDetailBean> baseModel) {
                        if(getV() == null) {
                            return;
                        }

                        if (baseModel.isSuccess()) {
                            getV().showDiagnosisDetail(baseModel.getData());
                        } else {
                            getV().showMsg(baseModel.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 发送咨询消息
     */
    public void sendMessage(String answer, String questionId, boolean isImage) {
        // The FORM type makes the body multipart/form-data, with one file part for images and an
        // answerVO part in every case.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String answerStr;
        if (isImage) {
            // For images, answer is a local file path. It is used both as the part's file name and
            // as the file read into the body, and AnswerVO is built from 2, an empty string and
            // questionId.
            builder.addFormDataPart("replyPicture", answer, RequestBody.create(MediaType.parse("image/jpg"),
                    new File(answer)));
            answerStr = JSON.toJSONString(new AnswerVO(2, "", questionId));
        } else {
            // For text, AnswerVO is built from 1, the message text and questionId, and no file
            // part is added.
            answerStr = JSON.toJSONString(new AnswerVO(1, answer, questionId));
        }
        builder.addFormDataPart("answerVO", answerStr);
        MultipartBody multipartBody = builder.build();
        Api.getQuestionService().sendConsult(multipartBody)
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        if(getV() == null) {
                            return;
                        }
                        getV().showSendMessageResult(baseModel, isImage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(getV() == null) {
                            return;
                        }

                        // Every error, whatever its cause, produces the same fixed retry message.
                        getV().showMsg("发送出错，请重试");
                    }
                });
    }

    /**
     * Returns whatever getKey last stored, or null if no key request has succeeded yet.
     */
    public String getImageKey() {
        return key;
    }
}
