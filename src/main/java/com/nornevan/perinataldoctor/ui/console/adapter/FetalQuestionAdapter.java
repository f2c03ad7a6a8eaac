/*
 * Fills each row of a fetal-monitor question list from one FetalMonitorQuestion: reply status,
 * avatar, display name, hospital tag, high-risk marker, creation time, question text and monitor
 * readings, and it makes a tap open the consultation detail. convert does all the binding for a
 * row, and formatTestTime turns the test duration from seconds into minutes and seconds.
 */
package com.nornevan.perinataldoctor.ui.console.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.fetalMonitor.FetalMonitorQuestion;
import com.nornevan.perinataldoctor.ui.activity.fetalMonitor.FetalMonitorConsultDetailActivity;
import com.nornevan.perinataldoctor.ui.adapter.base.CommonAdapter;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.StringUtils;

import java.util.Date;

/**
 * Fetal-monitor questions on the console, drawn like the rows of FetalInquiryListFragment. A tap
 * opens the consultation detail.
 */
public class FetalQuestionAdapter extends CommonAdapter<FetalMonitorQuestion> {

    public FetalQuestionAdapter() {
        super(R.layout.item_fetal_inquiry);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FetalMonitorQuestion question, int position) {
        // The row's context supplies resources here and is cast to Activity in the click handler,
        // so the list must live in an Activity's view hierarchy.
        final Context context = helper.itemView.getContext();
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Exact, case-sensitive match; every other status, null included, shows as ended in grey.
        if ("QUESTION_STATUS_ANSWER".equals(question.questionStatus)) {
            tvStatus.setTextColor(Color.parseColor("#ED381D"));
            tvStatus.setText("待回复");
        } else {
            tvStatus.setTextColor(Color.parseColor("#999999"));
            tvStatus.setText("已结束");
        }
        GlideImageLoader.displayCircleImageWithDefault(context, question.userImageUrl,
                (ImageView) helper.getView(R.id.iv_logo), R.mipmap.img_def_avatar_pregnant_woman);
        // Name falls back from realName to userName to phoneNumber.
        String name = !TextUtils.isEmpty(question.realName) ? question.realName
                : !TextUtils.isEmpty(question.userName) ? question.userName : question.phoneNumber;
        helper.setText(R.id.tv_username, name);

        TextView tvHospital = helper.getView(R.id.tv_hospital);
        // Only the value 1 marks the patient's own hospital; any other number shows the
        // other-hospital tag.
        if (question.centralHospital == 1) {
            tvHospital.setText("本院");
            tvHospital.setBackground(context.getResources().getDrawable(R.drawable.shape_small_radius_yellow_border));
            tvHospital.setTextColor(Color.parseColor("#B38633"));
        } else {
            tvHospital.setText("外院");
            tvHospital.setBackground(context.getResources().getDrawable(R.drawable.shape_small_radius_grey_border));
            tvHospital.setTextColor(Color.parseColor("#656460"));
        }
        // Visibility is set in both directions on every bind, so a recycled row never keeps a
        // high-risk marker from its previous question.
        helper.getView(R.id.tv_preg_status).setVisibility(
                TextUtils.isEmpty(question.highRiskFactor) ? View.GONE : View.VISIBLE);

        // Today's questions show the time only; older ones add month and day.
        if (DateUtil.isToday(new Date(question.createTime))) {
            // createTime is epoch milliseconds, used both for the today check and for the
            // formatted time.
            helper.setText(R.id.tv_time, DateUtil.time2Str(question.createTime, "HH:mm"));
        } else {
            helper.setText(R.id.tv_time, DateUtil.time2Str(question.createTime, "MM-dd HH:mm"));
        }
        helper.setText(R.id.tv_question, question.content);
        helper.setText(R.id.tv_fetalHeartValue, question.fetalHeartValue);
        helper.setText(R.id.tv_fetalMovement, StringUtils.getStringNotNull(question.afmFlag, "-"));
        helper.setText(R.id.tv_uterineContraction, question.uterineContraction);
        helper.setText(R.id.tv_testTime, formatTestTime(question.testTime));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only fetalMonitorDataId goes to the detail screen, as a string extra.
                Router.newIntent((Activity) context)
                        .putString("fetalMonitorDataId", question.fetalMonitorDataId)
                        .to(FetalMonitorConsultDetailActivity.class)
                        .launch();
            }
        });
    }

    /**
     * testTime is a number of seconds, shown as minutes'seconds'' (e.g. "95" gives 01'35''); a
     * missing or non-numeric value shows as empty.
     */
    private static String formatTestTime(String testTime) {
        try {
            // Long.parseLong throws NumberFormatException for null as well as for non-numeric
            // text, so both cases land in the catch.
            long seconds = Long.parseLong(testTime);
            // Minutes are not capped at two digits: "95" gives 01'35'' and "6000" gives 100'00''.
            return String.format("%02d'%02d''", seconds / 60, seconds % 60);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
