/*
 * Row for a question message showing date, title and content. A tap first routes to the module
 * named in the message. If the message is unread, the tap then reports it as read to the server.
 * The report goes through the Api message service with the user's ticket number and terminal user
 * id.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.MessageBean;
import com.nornevan.perinataldoctor.model.MessageTargetInfo;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.HandlePushMessageUtil;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

public class MessageQuestionCell extends RVBaseCell<MessageBean> {
    public MessageQuestionCell(MessageBean messageBean) {
        super(messageBean);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RVBaseViewHolder rvBaseViewHolder = new RVBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_question, parent, false));
        return rvBaseViewHolder;
    }

    @Override
    public int getItemType() {
        return R.layout.item_message_question;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {

        final Context context = viewHolder.itemView.getContext();

        // The date is set only for a positive create time. Otherwise the view is cleared.
        if (mData.getCreateTime() > 0){
            viewHolder.setText(R.id.tv_date, DateUtil.formatTimeString(context, mData.getCreateTime()));
        } else {
            viewHolder.setText(R.id.tv_date, "");
        }
        viewHolder.setText(R.id.tv_title, mData.getMessageTitle());
        // Title and content are set on every bind, so a recycled holder shows only the current
        // message.
        viewHolder.setText(R.id.tv_content, mData.getMessageContent());

        // Navigation happens before the read report. The report is sent only when isRead() returns
        // false.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPref.getInstance(context).getString("accountStatus", "DOCTOR_ACCOUNT_NORMAL");
                HandlePushMessageUtil.goModule(context,mData.getModuleName(),mData.getModuleParameters());
                if (!mData.isRead()) {
                    updateIsRead(context, mData.getMessageTargetId());
                }
            }
        });
    }

    /**
     * Wraps the target id in a MessageTargetInfo and sends it with the ticket number and terminal
     * user id that UserDao holds for this context. The XApi transformer and scheduler are applied
     * before subscribing.
     */
    private void updateIsRead(Context mContext, String messageTargetId) {
        MessageTargetInfo targetInfo = new MessageTargetInfo();
        targetInfo.messageTargetId = messageTargetId;
        Api.getMessageService().updateIsRead(UserDao.getInstance().getTicketNo(mContext), UserDao.getInstance().getTerminalUserId(mContext),targetInfo)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    // Both handlers are empty. Neither a NetError nor a reply changes the view,
                    // and mData's read flag is not changed here.
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseModel<Object> videoBaseModel) {

                    }
                });
    }

}
