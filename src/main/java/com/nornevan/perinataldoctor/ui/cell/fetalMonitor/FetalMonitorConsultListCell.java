/*
 * Binds one FetalMonitorQuestion into a consultation list row. The row shows the patient avatar
 * and name, status badges, creation time, the question text, the first doctor reply, fetal
 * monitoring values and test duration. Every view is set on each bind, in both branches, because
 * holders are recycled between rows. Tapping the row opens FetalMonitorConsultDetailActivity
 * through the Router, passing fetalMonitorDataId.
 */
package com.nornevan.perinataldoctor.ui.cell.fetalMonitor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.droidlover.xdroidmvp.router.Router;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorQuestion;
import com.nornevan.perinataldoctor.ui.activity.fetalMonitor.FetalMonitorConsultDetailActivity;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

import java.util.Date;

public class FetalMonitorConsultListCell extends RVBaseCell<FetalMonitorQuestion> {
    public FetalMonitorConsultListCell(FetalMonitorQuestion data) {
        super(data);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fetal_monitor_consult_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        GlideImageLoader.displayCircleImageWithDefault(context, mData.userImageUrl, holder.getImageView(R.id.iv_avator),
                R.mipmap.img_def_avatar_pregnant_woman);
        // The name falls back from realName to userName to phoneNumber. phoneNumber is shown even
        // when it is empty.
        holder.setText(R.id.tv_name, !TextUtils.isEmpty(mData.realName) ? mData.realName :
                !TextUtils.isEmpty(mData.userName) ? mData.userName : mData.phoneNumber);
        // A refused question shows only the overtime badge. The location and high-risk badges are
        // hidden.
        if ("QUESTION_STATUS_REFUSAL_ANSWER".equals(mData.questionStatus)) {
            holder.getView(R.id.rtv_inner).setVisibility(View.GONE);
            holder.getView(R.id.rtv_outter).setVisibility(View.GONE);
            holder.getView(R.id.rtv_overTime).setVisibility(View.VISIBLE);
            holder.getView(R.id.rtv_danger).setVisibility(View.GONE);
        } else {
            // A centralHospital value of exactly 1 shows the inner badge; any other value shows
            // the outer badge.
            if (mData.centralHospital == 1) {
                holder.getView(R.id.rtv_inner).setVisibility(View.VISIBLE);
                holder.getView(R.id.rtv_outter).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.rtv_inner).setVisibility(View.GONE);
                holder.getView(R.id.rtv_outter).setVisibility(View.VISIBLE);
            }
            holder.getView(R.id.rtv_overTime).setVisibility(View.GONE);
            // The danger badge appears whenever highRiskFactor has any text.
            if (TextUtils.isEmpty(mData.highRiskFactor)) {
                holder.getView(R.id.rtv_danger).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.rtv_danger).setVisibility(View.VISIBLE);
            }
        }
        // createTime is treated as epoch milliseconds. A question from today shows only the time,
        // such as 09:05; an earlier one also shows the date, such as 03-14 09:05.
        if (DateUtil.isToday(new Date(mData.createTime))) {
            holder.setText(R.id.tv_createTime, DateUtil.time2Str(mData.createTime, "HH:mm"));
        } else {
            holder.setText(R.id.tv_createTime, DateUtil.time2Str(mData.createTime, "MM-dd HH:mm"));
        }
        holder.setText(R.id.tv_content, mData.content);
        // Only the first answer is considered. The reply block shows only if that answer has a
        // doctor with non-empty content.
        if (mData.answers != null && mData.answers.size() != 0 && mData.answers.get(0).doctor != null && !TextUtils.isEmpty(mData.answers.get(0).doctor.content)) {
            holder.getView(R.id.ll_doctorReply).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mData.answers.get(0).doctor.doctorName)) {
                // The doctor's name is followed by a full-width colon. An empty name clears the
                // field so a recycled row does not keep an old name.
                holder.setText(R.id.tv_doctorName, String.format("%s：", mData.answers.get(0).doctor.doctorName));
            } else {
                holder.setText(R.id.tv_doctorName, "");
            }
            holder.setText(R.id.tv_reply, mData.answers.get(0).doctor.content);
        } else {
            holder.getView(R.id.ll_doctorReply).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_fetalHeartValue, mData.fetalHeartValue);
        holder.setText(R.id.tv_fetalMovement, mData.fetalMovement);
        holder.setText(R.id.tv_uterineContraction, mData.uterineContraction);
        try {
            // testTime holds seconds as a string. For example, "754" becomes 754000 ms, which is
            // under one hour and is shown as 12’34’’.
            long timeMillis = Long.parseLong(mData.testTime) * 1000;
            // At an hour or more, the mm pattern would wrap at 60, so minutes come from
            // DateUtil.getMinStr and seconds from getSecond instead.
            if (timeMillis < 3600000) {
                holder.setText(R.id.tv_testTime, DateUtil.date2Str(new Date(timeMillis), "mm’ss’’"));
            } else {
                String time = String.format("%1$s’%2$s’’", DateUtil.getMinStr(timeMillis), DateUtil.getSecond(new Date(timeMillis)));
                holder.setText(R.id.tv_testTime, time);
            }
        } catch (Exception e) {
            // A null or non-numeric testTime makes parseLong throw. The duration is then left
            // blank instead of breaking the bind.
            holder.setText(R.id.tv_testTime, "");
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the row's context to be an Activity.
                Router.newIntent((Activity) context)
                        .putString("fetalMonitorDataId", mData.fetalMonitorDataId)
                        .to(FetalMonitorConsultDetailActivity.class)
                        .launch();
            }
        });
    }

    @Override
    public int getItemType() {
        return R.layout.item_fetal_monitor_consult_list;
    }
}
