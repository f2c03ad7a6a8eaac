/*
 * Renders one doctor summary: end time, summary text, a bulleted list of advice items and a star
 * rating. The advice string is split on a '###' separator, and each piece becomes a bullet
 * TextView added to a container at bind time.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.QuestionSummarizeBean;
import com.nornevan.perinataldoctor.ui.view.CommentStarView;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

import java.util.Date;

/**
 * 总结cell
 */
public class MyQuestionDetailSummarizeCell extends RVBaseCell<QuestionSummarizeBean> {

    private Activity mActivity;
    private QuestionSummarizeBean QuestionSummarize;

    public MyQuestionDetailSummarizeCell(Activity mActivity, QuestionSummarizeBean mData) {
        super(mData);
        this.mActivity = mActivity;
        this.QuestionSummarize = mData;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail_summarize, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // A null holder or null data leaves the row unbound.
        if (null == holder || null == mData) {
            return;
        }
        // A non-positive time is treated as missing and shown as '--' instead of a formatted date.
        if (mData.getCreateTime() > 0) {
            holder.setText(R.id.tv_end_time, DateUtil.date2Str(new Date(mData.getCreateTime()), DateUtil.FORMAT_YMDHM));
        } else {
            holder.setText(R.id.tv_end_time, "--");
        }

        //回复内容 eg. 好的，胎心很好！轻松的心情，营养均衡的膳食
        holder.setText(R.id.tv_question_content, mData.getContent());
        //回复格式转换 eg. ● 好的，胎心很好！  ● 轻松的心情，营养均衡的膳食
        LinearLayout llAdvices = (LinearLayout) holder.getView(R.id.ll_advices);
        setDoctorAdvices(llAdvices, mData.getDoctorAdvice());
        CommentStarView commentStarView = (CommentStarView) holder.getView(R.id.star_view);
        commentStarView.selectStar(mData.getStar());
    }

    private void setDoctorAdvices(LinearLayout llAdvices, String s) {
        // An empty or null advice string hides the container entirely.
        if (TextUtils.isEmpty(s)) {
            llAdvices.setVisibility(View.GONE);
        } else {
            llAdvices.setVisibility(View.VISIBLE);
            // Cleared first, because a recycled row would otherwise keep the bullets from its
            // previous bind and add new ones after them.
            llAdvices.removeAllViews();
            // '#' has no regex meaning, so this splits on the literal text: 'rest###eat well'
            // gives two bullets, and String.split drops trailing empty pieces.
            String[] advices = s.split("###");
            for (int i = 0; i < advices.length; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Views are built with the activity given at construction, which must be non-null
                // here.
                TextView textView = new TextView(mActivity);
                textView.setText("● " + advices[i]);
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(mActivity.getResources().getColor(R.color.color_gray_666666));
                textView.setTextSize(14);
                llAdvices.addView(textView);
            }
        }
    }

    @Override
    public int getItemType() {
        return R.layout.item_question_detail_summarize;
    }

}
