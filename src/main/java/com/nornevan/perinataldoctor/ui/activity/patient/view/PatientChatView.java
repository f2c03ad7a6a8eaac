/*
 * Declares the result callbacks for the patient chat screen, matching the calls
 * PatientChatPresenter makes when opening, closing, loading and replying to an inquiry.
 */
package com.nornevan.perinataldoctor.ui.activity.patient.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.inquiry.DiagnosisDetailBean;
import com.nornevan.perinataldoctor.ui.activity.patient.presenter.PatientChatPresenter;

public interface PatientChatView extends IView<PatientChatPresenter> {

    /**
     * 是否开启问诊
     */
    void showOpenInquiryResult(BaseModel<String> result, String patientName);

    /**
     * Receives the raw result of closing an inquiry, whether it succeeded or not.
     */
    void showCloseResult(BaseModel result);

    /**
     * 显示问诊详情
     */
    void showDiagnosisDetail(DiagnosisDetailBean detail);

    /**
     * 消息回复结果
     */
    void showSendMessageResult(BaseModel result, boolean isImg);
}
