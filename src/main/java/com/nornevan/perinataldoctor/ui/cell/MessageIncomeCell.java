/*
 * Row for an income message showing date, title, amount, channel and reason. A tap is routed
 * through HandlePushMessageUtil to the module named in the message. Every field is set on each
 * bind, so recycled holders never show stale text.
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

public class MessageIncomeCell extends RVBaseCell<MessageBean> {
    public MessageIncomeCell(MessageBean messageBean) {
        super(messageBean);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RVBaseViewHolder rvBaseViewHolder = new RVBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_income, parent, false));
        return rvBaseViewHolder;
    }

    @Override
    public int getItemType() {
        return R.layout.item_message_income;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {

        // Captured as final so the click listener below can use it.
        final Context context = viewHolder.itemView.getContext();
        // A create time of zero or less clears the date view, so a recycled holder does not keep
        // the date of an earlier row.
        if (mData.getCreateTime() > 0){
            viewHolder.setText(R.id.tv_date, DateUtil.formatTimeString(context, mData.getCreateTime()));
        } else {
            viewHolder.setText(R.id.tv_date, "");
        }
        viewHolder.setText(R.id.tv_title, mData.getMessageTitle());
        // The amount is appended as-is after a full-width yen sign, with no formatting.
        viewHolder.setText(R.id.tv_money, "￥" + mData.getAmount());
        viewHolder.setText(R.id.tv_channel, mData.getChannel());
        viewHolder.setText(R.id.tv_reason, mData.getMessageContent());

        // A tap hands the message's module name and parameters to goModule, which chooses the
        // destination. The listener is reset on each bind so it follows the current message.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandlePushMessageUtil.goModule(context,mData.getModuleName(),mData.getModuleParameters());
            }
        });
    }

}
