/*
 * Binds each consultation record to one row of item_my_inquiry. A row shows the group title, the
 * creation time, a preview of the last message, an optional package name, an avatar, the age, a
 * colour-coded status label and an unread badge. The avatar is built from the group members'
 * images, or is a gender icon when there are no members. convert runs once per bound row. Tapping
 * a row opens InquiryChatActivity with that record's consult id and IM group id.
 */
package com.nornevan.perinataldoctor.ui.activity.inquiry.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.ImMemberBean;
import com.nornevan.perinataldoctor.model.inquiry.ConsultBean;
import com.nornevan.perinataldoctor.ui.activity.inquiry.InquiryChatActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.StringUtils;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import java.util.Date;

/**
 * description: 健康咨询适配器
 */

public class HealthInquiryAdapter extends CommonAdapter<ConsultBean> {

    /**
     * Every row inflates item_my_inquiry, so each view id used in convert must exist in that
     * layout.
     */
    public HealthInquiryAdapter() {
        super(R.layout.item_my_inquiry);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultBean followUpBean, int position) {
        helper.setText(R.id.tv_name, followUpBean.getPatientName() + "-" + followUpBean.getDoctorName() + "医生会员服务群");
        // getCreateTime is wrapped in a Date as epoch milliseconds and shown to minute precision
        // with the pattern yyyy-MM-dd HH:mm.
        helper.setText(R.id.tv_time, DateUtil.date2Str(new Date(followUpBean.getCreateTime()), "yyyy-MM-dd HH:mm"));
        //显示最后一条消息。
        //如果消息类型是文件或者图片，那么显示标签
        if (followUpBean.getContentType() == 3) {
            // Content type 3 shows a file tag and 2 shows an image tag instead of the message
            // body; any other type falls through to the text preview.
            helper.setText(R.id.tv_description, "[文件]");
        } else if (followUpBean.getContentType() == 2){
            helper.setText(R.id.tv_description, "[图片]");
        } else {
            String content = StringUtils.getStringNotNull(followUpBean.getContent());
            //内容为空且配置项为健康包天，那么显示医生服务提示语;
            if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(followUpBean.getPackageOrderId()) && "HEALTH_CONSULT_DURATION".equals(followUpBean.getRightsType())) {
                // The service prompt replaces the preview only when all three hold: the text is
                // empty, a package order id is present, and the rights type is
                // HEALTH_CONSULT_DURATION. In any other case an empty preview stays empty.
                content = "医生您好，您有一个新的健康服务包用户等着您的服务，请您尽快去开始服务吧";
            }
            helper.setText(R.id.tv_description, content);
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing package name hides the label.
        // Otherwise the label is made visible and filled, which means both states are set on every
        // bind.
        if (!TextUtils.isEmpty(followUpBean.getOrderPackageName())){
            helper.setVisible(R.id.tv_package, true);
            helper.setText(R.id.tv_package, followUpBean.getOrderPackageName());
        } else {
            helper.setVisible(R.id.tv_package, false);
        }

        //用户性别，0=男，其他=女
        int localId = R.mipmap.patient_girl_ico;
        // Only the string "0" selects the male icon; null, empty or any other value keeps the
        // female default set just above.
        if ("0".equalsIgnoreCase(followUpBean.getSex())) {
            localId = R.mipmap.patient_man_ico;
        }

        TextView textView = helper.getView(R.id.tv_name);
        ImageView imageView = helper.getView(R.id.iv_logo);
        // With a non-empty member list, one URL is built per member in list order, and null image
        // URLs pass through getStringNotNull. The gender icon also serves as the placeholder
        // inside the 40-size grid with a gap of 1.
        if (!Kits.Empty.check(followUpBean.getImGroupMemberList())) {
            String[] urls = new String[followUpBean.getImGroupMemberList().size()];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = StringUtils.getStringNotNull(((ImMemberBean) followUpBean.getImGroupMemberList().get(i)).getImageUrl());
            }
            CombineBitmap.init(mContext)
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(40)
                    .setUrls(urls)
                    .setPlaceholder(localId)
                    .setGap(1)
                    .setGapColor(mContext.getResources().getColor(R.color.color_fafafa))
                    .setImageView(imageView)
                    .build();
        } else {
            // Without members the gender icon alone is shown, so a row never keeps the combined
            // image bound to a previous record.
            imageView.setImageResource(localId);
        }
        // The age is inserted with %s in front of the years suffix.
        helper.setText(R.id.tv_age, String.format("%s岁", followUpBean.getAge()));
        TextView tv_status = helper.getView(R.id.tv_status);
        // Statuses are compared case-insensitively. Four known values each set their own label and
        // colour; any other status sets neither.
        if ("QUESTION_STATUS_ANSWER".equalsIgnoreCase(followUpBean.getConsultStatus())) {
            tv_status.setTextColor(Color.parseColor("#F7B500"));
            tv_status.setText("待首复");
        } else if ("QUESTION_STATUS_SHUTDOWN".equalsIgnoreCase(followUpBean.getConsultStatus())) {
            tv_status.setTextColor(Color.parseColor("#FF5F57"));
            tv_status.setText("服务中");
        } else if ("QUESTION_STATUS_CLOSED".equalsIgnoreCase(followUpBean.getConsultStatus())) {
            tv_status.setTextColor(Color.parseColor("#222222"));
            tv_status.setText("已结束");
        } else if ("QUESTION_STATUS_REFUSAL_ANSWER".equalsIgnoreCase(followUpBean.getConsultStatus())) {
            tv_status.setTextColor(Color.parseColor("#999999"));
            tv_status.setText("已取消");
        }
        // A count of zero or less hides the badge entirely.
        if (followUpBean.getUnreadMsgNum() <= 0) {
            helper.setVisible(R.id.red_point, false);
        } else {
            helper.setVisible(R.id.red_point, true);
            int unreadCount = followUpBean.getUnreadMsgNum();
            // Counts of 99 and above collapse to "99+": 120 shows "99+", 99 shows "99+", 98 shows
            // "98".
            helper.setText(R.id.red_point, unreadCount >= 99 ? "99+" : String.valueOf(unreadCount));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind. It captures the record bound at that
                // moment, so a tap opens the chat for the row's current record.
                InquiryChatActivity.start(mContext, followUpBean.getDiagnosisConsultInfoId(), followUpBean.getImGroupId());
            }
        });
    }
}
