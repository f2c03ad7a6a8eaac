/*
 * Lets the doctor open a follow-up inquiry, close one, load one inquiry's reply history and send a
 * text or image reply, each as one network call through Api.getQuestionService() and
 * RxUtil.rxFlowableHelper(). Each callback checks getV() for null before touching the attached
 * PatientChatActivity. Open and close show a loading indicator when subscribed and dismiss it on
 * result or error. The detail load first runs a map step that marks which answers start a new
 * calendar day, so the view only renders the flags it receives.
 */
package com.nornevan.perinataldoctor.ui.activity.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.JSON;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.inquiry.DiagnosisDetailBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.AnswerVO;
import com.nornevan.perinataldoctor.ui.activity.patient.PatientChatActivity;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.RxUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

public class PatientChatPresenter extends XPresent<PatientChatActivity> {
    /**
     * 开启随访
     *
     * @param doctorId  医生id
     * @param patientId 患者id
     */
    public void openInquiry(String doctorId, String patientId, String patientName) {
        // The result model and the patientName argument go back to the view together, so the view
        // gets the name without the presenter holding any state.
        Api.getQuestionService().openInquiry(doctorId, patientId)
                .compose(RxUtil.rxFlowableHelper())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Runs when the request is subscribed, before any response, so the
                        // indicator covers the whole call.
                        getV().showLoading();
                    }
                })
                .subscribe(new Consumer<BaseModel<String>>() {
                    @Override
                    public void accept(BaseModel<String> result) throws Exception {
                        // The response can arrive after the view has been detached, so every
                        // callback returns early when getV() is null.
                        if (getV() == null) return;
                        getV().dismissLoading();
                        getV().showOpenInquiryResult(result, patientName);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getV() == null) return;
                        getV().dismissLoading();
                        // The Throwable is not shown; any error gives this one fixed message.
                        getV().showMsg("开启随访出错，请稍后重试~");
                    }
                });
    }

    /**
     * 结束问诊
     *
     * @param inquiryId 问诊ID
     */
    public void closeInquiry(String inquiryId) {
        // Unlike openInquiry, this uses ApiSubscriber, so failures arrive in onFail as a NetError
        // whose message is shown as is.
        Api.getQuestionService().closeInquiry(inquiryId)
                .compose(RxUtil.rxFlowableHelper())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        getV().showLoading();
                    }
                })
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (getV() == null) return;
                        getV().dismissLoading();
                        getV().showCloseResult(baseModel);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        if (getV() == null) return;
                        getV().dismissLoading();
                        getV().showMsg(error.getMessage());
                    }
                });
    }

    /**
     * 会诊详情
     */
    public void getDiagnosisDetail(String questionId) {
        // Loads the reply history of one question and, before delivery, sets a showTimeLabel flag
        // on each answer so the chat shows a date header only where the day changes from the
        // previous answer.
        Api.getQuestionService().getDiagnosisDetail(questionId)
                .map(new Function<BaseModel<DiagnosisDetailBean>, BaseModel<DiagnosisDetailBean>>() {
                    @Override
                    public BaseModel<DiagnosisDetailBean> apply(BaseModel<DiagnosisDetailBean> bean) throws Exception {

                        // Only successful results are annotated; a failed result passes through
                        // unchanged and onNext shows its error message.
                        if (bean.isSuccess()) {
                            List<DiagnosisDetailBean.AnswersBean> answers = bean.getData().getAnswers();
                            if (answers != null && !answers.isEmpty()) {
                                for (int i = 0; i < answers.size(); i++) {
                                    DiagnosisDetailBean.AnswersBean answersBean = answers.get(i);
                                    //获取回复人信息
                                    DiagnosisDetailBean.AnswersBean.CURRENTDOCTORBean currentdoctor = answersBean.getCURRENT_DOCTOR();
                                    DiagnosisDetailBean.AnswersBean.DOCTORBean doctorBean = answersBean.getDOCTOR();
                                    DiagnosisDetailBean.AnswersBean.PATIENTBean patientBean = answersBean.getPATIENT();
                                    // The first answer always gets a date label, since there is
                                    // nothing earlier to compare it with.
                                    if (i == 0) {
                                        //将第一条数据的时间，设置为可显示
                                        answersBean.setShowTimeLabel(true);
                                    } else {
                                        // If an answer has none of the three sender objects, its
                                        // time stays 0 and it is compared as that value.
                                        long time = 0L;
                                        long oldTime = 0L;
                                        if (currentdoctor != null) {

                                            time = currentdoctor.getCreateTime();
                                        }
                                        if (doctorBean != null) {

                                            time = doctorBean.getCreateTime();
                                        }
                                        // Each later if overwrites the time, so the patient's time
                                        // wins over the doctor's, which wins over the current
                                        // doctor's, when more than one is set.
                                        if (patientBean != null) {
                                            time = patientBean.getCreateTime();
                                        }
                                        //         获取上一条记录的数据
                                        DiagnosisDetailBean.AnswersBean oldAnswersBean = answers.get(i - 1);
                                        DiagnosisDetailBean.AnswersBean.CURRENTDOCTORBean oldCurrentdoctor = oldAnswersBean.getCURRENT_DOCTOR();
                                        DiagnosisDetailBean.AnswersBean.DOCTORBean oldDoctorBean = oldAnswersBean.getDOCTOR();
                                        DiagnosisDetailBean.AnswersBean.PATIENTBean oldPatientBean = oldAnswersBean.getPATIENT();
                                        if (oldCurrentdoctor != null) {

                                            oldTime = oldCurrentdoctor.getCreateTime();
                                        }
                                        if (oldDoctorBean != null) {

                                            oldTime = oldDoctorBean.getCreateTime();
                                        }
                                        if (oldPatientBean != null) {
                                            oldTime = oldPatientBean.getCreateTime();
                                        }
                                        //格式化两条消息的时间 精确到天
                                        String stringTime = DateUtil.time2Str(time, "yyyy-MM-dd");
                                        String stringOldTime = DateUtil.time2Str(oldTime, "yyyy-MM-dd");
                                        //判断两条消息的创建时间是不是同一天
                                        if (!stringTime.equalsIgnoreCase(stringOldTime)) {
                                            // Only the yyyy-MM-dd strings are compared: two
                                            // replies an hour apart on the same day give equal
                                            // strings and the label is hidden, while a reply late
                                            // one evening followed by one the next morning gives
                                            // different strings and the label is shown.
                                            answersBean.setShowTimeLabel(true);
                                        } else {
                                            answersBean.setShowTimeLabel(false);
                                        }
                                    }
                                }
                            }
                        }
                        // The list is changed in place, so the same model object goes downstream.
                        return bean;
                    }
                })
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<DiagnosisDetailBean>>() {
                    @Override
                    public void onNext(BaseModel<DiagnosisDetailBean> result) {
                        if (getV() == null) return;
                        // The result of the network call can still be a failure, so success is
                        // checked again here to choose between showing the detail and showing the
                        // server's error message.
                        if (result.isSuccess()) {
                            getV().showDiagnosisDetail(result.getData());
                        } else {
                            getV().showMsg(result.getErrorMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        if (getV() == null) return;
                        getV().showMsg(error.getMessage());
                    }
                });
    }

    /**
     * 回复消息
     *
     * @param content    回复内容
     * @param questionId 问题id
     * @param isImg      是否图片消息
     */
    public void sendMessage(String content, String questionId, final boolean isImg) {

        // Builds a multipart form request; for an image, content is a local file path, and for
        // text, content is the message itself.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String answerVO = "";
        if (isImg) {
            File file = new File(content);
            // The file at that path is sent as the replyPicture part with the image/jpg type, and
            // the full path is used as its filename.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            builder.addFormDataPart("replyPicture", content, requestBody);
            // For an image the answer text is empty, so the picture part carries the whole
            // message.
            answerVO = JSON.toJSONString(new AnswerVO(questionId, ""));
        } else {
            answerVO = JSON.toJSONString(new AnswerVO(questionId, content));
        }
        // The answerVO JSON part, holding the question id, is added for both kinds of message.
        builder.addFormDataPart("answerVO", answerVO);

        MultipartBody requestBody = builder.build();

        Api.getQuestionService().addAnswer(requestBody)
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel result) throws Exception {
                        if (getV() == null) return;
                        // isImg goes back with the result so the view can tell an image send from
                        // a text send; no loading indicator is shown for sends.
                        getV().showSendMessageResult(result, isImg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getV() == null) return;
                        // Any error gives this one fixed retry message.
                        getV().showMsg("发送出错，请重试");
                    }
                });

    }

}
