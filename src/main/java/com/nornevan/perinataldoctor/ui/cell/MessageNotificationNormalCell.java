/*
 * Plain notification row showing a relative date and a title. A tap forwards the message's module
 * name and parameters to HandlePushMessageUtil.goModule.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.MessageBean;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.HandlePushMessageUtil;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

public class MessageNotificationNormalCell extends RVBaseCell<MessageBean> {
    public MessageNotificationNormalCell(MessageBean messageBean) {
        super(messageBean);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RVBaseViewHolder rvBaseViewHolder = new RVBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_notification, parent, false));
        return rvBaseViewHolder;
    }

    @Override
    public int getItemType() {
        return R.layout.item_message_notification;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {

        final Context context = viewHolder.itemView.getContext();
        // Unlike the income and question cells, this cell formats the create time without first
        // checking that it is positive.
        viewHolder.setText(R.id.tv_date, DateUtil.formatTimeString(context, mData.getCreateTime()));
        viewHolder.setText(R.id.tv_title, mData.getMessageTitle());
        // The listener is reset on each bind, so a recycled holder routes to the module of the
        // message it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandlePushMessageUtil.goModule(context,mData.getModuleName(),mData.getModuleParameters());
            }
        });

    }

}
