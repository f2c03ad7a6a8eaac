/*
 * Drives the online consultation chat screen: it loads the consultation detail, marks which
 * messages need a date header, sends text or image replies, closes the consultation and keeps an
 * image key fetched from the server. Each method starts one request and reports to the attached
 * OnlineChatActivity through its show methods. The only shared state is the key field, which
 * getDiagnosisDetail refreshes through getKey each time it runs.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alibaba.fastjson.JSON;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.KeyBean;
import com.nornevan.perinataldoctor.model.inquiry.OnlineChatDetail;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.AnswerVO;
import com.nornevan.perinataldoctor.ui.activity.inquiry.OnlineChatActivity;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.RxUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OnlineChatPresenter extends XPresent<OnlineChatActivity> {
    /**
     * Set only by a successful getImageKay response. It stays null until one arrives and keeps its
     * previous value otherwise.
     */
    private String key;

    public void getKey() {
        // The response only updates key and never reaches the view, so callers read the result
        // later through getImageKey.
        Api.getOnlineService().getImageKay()
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<KeyBean>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseModel<KeyBean> keyBeanBaseModel) {
                        if (keyBeanBaseModel.isSuccess()) {
                            key = keyBeanBaseModel.data.getKey();
                        }
                    }
                });
    }

    /**
     * 关闭问诊
     *
     * @param inquiryId 问诊id
     */
    public void closeHealthInquiry(String inquiryId) {
        // The raw response model goes to the view whether or not it reports success, so
        // showCloseResult has to check isSuccess itself. Transport errors go to showMsg instead.
        Api.getQuestionService().closeOnlineInquiry(inquiryId)
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The view can be detached before the response arrives, so every callback
                        // here returns early when getV() is null.
                        if (getV() == null) {
                            return;
                        }
                        getV().showMsg(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (getV() == null) {
                            return;
                        }
                        getV().showCloseResult(baseModel);
                    }
                });
    }

    /**
     * 获取问诊详情
     *
     * @param inquiryId 问诊id
     */
    public void getDiagnosisDetail(String inquiryId) {
        // The key request runs alongside the detail request and is not chained to it, so the key
        // may arrive before or after the detail is shown.
        getKey();
        // The map step sets showTimeLabel on each answer before the model reaches onNext, so the
        // view receives an already marked list.
        Api.getQuestionService().getOnlineChatDetail(inquiryId)
                .map(new Function<BaseModel<OnlineChatDetail>, BaseModel<OnlineChatDetail>>() {
                    @Override
                    public BaseModel<OnlineChatDetail> apply(BaseModel<OnlineChatDetail> onlineChatDetailBaseModel) throws Exception {

                        // Only successful models are processed. An unsuccessful one, or one whose
                        // answer list is null or empty, is returned unchanged.
                        if (onlineChatDetailBaseModel.isSuccess()) {
                            List<OnlineChatDetail.AnswersBean> answers = onlineChatDetailBaseModel.data.getAnswers();

                            if (answers == null || answers.isEmpty()) {
                                return onlineChatDetailBaseModel;
                            }

                            for (int i = 0; i < answers.size(); i++) {
                                OnlineChatDetail.AnswersBean item = answers.get(i);

                                OnlineChatDetail.AnswersBean.CURRENTDOCTORBean doctorItem = item.getCURRENT_DOCTOR();
                                OnlineChatDetail.AnswersBean.DOCTORBean answerDoctor = item.getDOCTOR();
                                OnlineChatDetail.AnswersBean.PATIENTBean patientItem = item.getPATIENT();

                                // 0、第一条数据以上方日期显示
                                if (i == 0) {
                                    // The first answer always gets a date header because there is
                                    // no earlier message to compare it with.
                                    item.setShowTimeLabel(true);
                                } else {
                                    // The timestamp comes from whichever sender bean is present.
                                    // When several are non-null the later checks win, so PATIENT
                                    // overrides DOCTOR, which overrides CURRENT_DOCTOR. If all
                                    // three are null the time stays 0.
                                    long createTime = 0;
                                    if (doctorItem != null) {
                                        createTime = doctorItem.getCreateTime();
                                    }
                                    if (answerDoctor != null) {
                                        createTime = answerDoctor.getCreateTime();
                                    }
                                    if (patientItem != null) {
                                        createTime = patientItem.getCreateTime();
                                    }

                                    OnlineChatDetail.AnswersBean lastItem = answers.get(i - 1);

                                    OnlineChatDetail.AnswersBean.CURRENTDOCTORBean preDoctorItem = lastItem.getCURRENT_DOCTOR();
                                    OnlineChatDetail.AnswersBean.DOCTORBean preAnswerDoctor = lastItem.getDOCTOR();
                                    OnlineChatDetail.AnswersBean.PATIENTBean prePatientItem = lastItem.getPATIENT();

                                    // The previous answer's timestamp is picked with the same
                                    // precedence, so both sides of the comparison follow one rule.
                                    long preCreateTime = 0;
                                    if (preDoctorItem != null) {
                                        preCreateTime = preDoctorItem.getCreateTime();
                                    }
                                    if (preAnswerDoctor != null) {
                                        preCreateTime = preAnswerDoctor.getCreateTime();
                                    }
                                    if (prePatientItem != null) {
                                        preCreateTime = prePatientItem.getCreateTime();
                                    }

                                    // 1、当前消息日期
                                    String time = DateUtil.time2Str(createTime, "yyyy-MM-dd");

                                    // 2、上边消息日期
                                    String preTime = DateUtil.time2Str(preCreateTime, "yyyy-MM-dd");

                                    // Both times are formatted with the yyyy-MM-dd pattern, so
                                    // only a change of calendar day shows a header. For example,
                                    // messages at 09:10 and 21:40 on the same day format alike,
                                    // and the second gets false. A message at 23:50 followed by
                                    // one at 00:05 the next day differ, and the second gets true.
                                    if (!time.equalsIgnoreCase(preTime)) {
                                        item.setShowTimeLabel(true);
                                    } else {
                                        item.setShowTimeLabel(false);
                                    }
                                }

                            }
                        }
                        return onlineChatDetailBaseModel;

                    }
                })
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<OnlineChatDetail>>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (getV() == null) {
                            return;
                        }
                        getV().showMsg(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<OnlineChatDetail> chatDetailDataResult) {
                        if (getV() == null) {
                            return;
                        }
                        if (chatDetailDataResult.isSuccess()) {
                            getV().showDiagnosisDetail(chatDetailDataResult.data);
                        } else {
                            getV().showMsg(chatDetailDataResult.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 发送文字/图片
     *
     * @param message  文字内容/图片路径
     * @param consultId 咨询id
     * @param imageMessage 是否发送图片消息
     */
    public void sendMessage(final String message, final String consultId, final boolean imageMessage) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        String answerJson;

        if (imageMessage) {
            // For an image, message is a local file path. It serves as the part's file name and
            // opens the File sent as image/jpg, while the answer has empty text and type 2.
            builder.addFormDataPart("replyPicture", message, RequestBody.create(MediaType.parse("image/jpg"), new File(message)));
            answerJson = JSON.toJSONString(new AnswerVO("", consultId, 2));
        } else {
            // For text, message is the content itself and the type is 1.
            answerJson = JSON.toJSONString(new AnswerVO(message, consultId, 1));
        }
        // The answer metadata travels as a JSON string in the answerVO form field, next to the
        // picture part when there is one.
        builder.addFormDataPart("answerVO", answerJson);

        MultipartBody requestBody = builder.build();

        Api.getQuestionService().sendPersonalConsult(requestBody)
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        if (getV() == null) {
                            return;
                        }
                        getV().showSendMessageResult(baseModel, imageMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getV() == null) {
                            return;
                        }
                        getV().showMsg("发送出错，请重试");
                    }
                });
    }

    /**
     * Returns key as it stands, which is null until a getKey response has succeeded.
     */
    public String getImageKey() {
        return key;
    }
}
