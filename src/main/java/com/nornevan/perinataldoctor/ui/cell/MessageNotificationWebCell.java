/*
 * Row for a message backed by a web page. It shows a relative date, the title, a second
 * month-and-day date and an optional image. A tap opens the message's web URL in AgentWebActivity,
 * with the message title as the page title.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.MessageBean;
import com.nornevan.perinataldoctor.ui.view.AgentWeb.AgentWebActivity;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

import java.util.Date;

public class MessageNotificationWebCell  extends RVBaseCell<MessageBean> {
    public MessageNotificationWebCell(MessageBean messageBean) {
        super(messageBean);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RVBaseViewHolder rvBaseViewHolder = new RVBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_web, parent, false));
        return rvBaseViewHolder;
    }

    @Override
    public int getItemType() {
        return R.layout.item_message_web;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {

        final Context context = viewHolder.itemView.getContext();
        // The same create time is shown twice: once as relative text through formatTimeString, and
        // once below as a two-digit month and day.
        viewHolder.setText(R.id.tv_date, DateUtil.formatTimeString(context, mData.getCreateTime()));
        viewHolder.setText(R.id.tv_title, mData.getMessageTitle());
        // new Date treats the create time as epoch milliseconds, and the MM月dd日 pattern gives a
        // zero-padded month and day with their unit characters.
        viewHolder.setText(R.id.tv_date2, DateUtil.date2Str(new Date(mData.getCreateTime()), "MM月dd日"));
        // With no image URL the image view is cleared, so a recycled holder does not keep an
        // earlier image.
        if (!TextUtils.isEmpty(mData.getImageUrl())) {
            GlideImageLoader.displayNormalImage(context, mData.getImageUrl(), viewHolder.getImageView(R.id.iv_image));
        } else {
            viewHolder.getImageView(R.id.iv_image).setImageDrawable(null);
        }
        // The context is cast to Activity for launch, so the host must be an Activity. The URL and
        // title are read from mData at tap time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentWebActivity.launch((Activity) context, mData.getMessageWebUrl(), mData.getMessageTitle());
            }
        });

    }

}
