/*
 * Callbacks through which OnlineChatPresenter reports the results of chat actions and loaded
 * detail back to its screen.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.inquiry.OnlineChatDetail;
import com.nornevan.perinataldoctor.ui.activity.inquiry.presenter.OnlineChatPresenter;

public interface OnlineChatView extends IView<OnlineChatPresenter> {
    /**
     * Receives the server reply to a close request.
     */
    void showCloseResult(BaseModel baseModel);

    /**
     * Receives the loaded chat detail for display.
     */
    void showDiagnosisDetail(OnlineChatDetail data);

    /**
     * isImage tells the screen whether the message that was sent was an image, so it can react to
     * each kind.
     */
    void showSendMessageResult(BaseModel baseModel, boolean isImage);
}
