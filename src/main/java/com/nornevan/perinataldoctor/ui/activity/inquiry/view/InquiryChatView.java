/*
 * Callbacks through which InquiryChatPresenter reports the results of chat actions and loaded
 * detail back to its screen.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.inquiry.ConsultDetailBean;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.InquiryChatPresenter;

public interface InquiryChatView extends IView<InquiryChatPresenter> {
    /**
     * Receives the server reply to a close request.
     */
    void showCloseResult(BaseModel baseModel);

    /**
     * Receives the loaded consult detail for display.
     */
    void showDiagnosisDetail(ConsultDetailBean data);

    /**
     * isImage tells the screen whether the message that was sent was an image, so it can react to
     * each kind.
     */
    void showSendMessageResult(BaseModel baseModel, boolean isImage);
}
