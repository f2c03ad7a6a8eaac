/*
 * Shows one evaluation as a list row with avatar, display name, date, star rating, the question
 * text behind a label prefix, and the cost. Tapping the question area opens the question detail
 * screen for that evaluation's question. The row inflates its own holder from item_evaluate and
 * uses that layout id as its item type.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.Evaluation;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionDetailActiviNew;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

public class EvaluateCell extends RVBaseCell<Evaluation> {
    public EvaluateCell(Evaluation evaluation) {
        super(evaluation);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RVBaseViewHolder rvBaseViewHolder = new RVBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate, parent, false));
        return rvBaseViewHolder;
    }

    @Override
    public int getItemType() {
        return R.layout.item_evaluate;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder baseViewHolder, int position) {
        final Context context = baseViewHolder.itemView.getContext();
        GlideImageLoader.displayCircleImage(context, mData.getImageUrl(), baseViewHolder.getImageView(R.id.iv_head));
        // The display name falls back in order: name, then nick name, then phone number. The phone
        // number is set even when empty, so a recycled holder never keeps an earlier name.
        if (!TextUtils.isEmpty(mData.getName())) {
            baseViewHolder.setText(R.id.tv_name, mData.getName());
        } else if (!TextUtils.isEmpty(mData.getNickName())) {
            baseViewHolder.setText(R.id.tv_name, mData.getNickName());
        } else {
            baseViewHolder.setText(R.id.tv_name, mData.getPhoneNumbe());
        }

        baseViewHolder.setText(R.id.tv_date, DateUtil.getYearMonthDayByDate2(mData.getCreateTime()));
        RatingBar ratingBar = (RatingBar)baseViewHolder.getView(R.id.ratingBar);
        ratingBar.setRating(mData.getStar());

        // The prefix " 【问题】 " is six characters: a space, an opening bracket, two label
        // characters, a closing bracket and a space. The span therefore starts at index 6 and
        // colors only the content, while the prefix keeps the TextView's own color.
        SpannableString spannableString = new SpannableString(" 【问题】 " + mData.getContent());
        ForegroundColorSpan fontColor = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(fontColor, 6, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        TextView textView = baseViewHolder.getTextView(R.id.tv_question);
        textView.setText(spannableString);
        // The cost is appended as-is after a yen sign, with no number formatting.
        baseViewHolder.setText(R.id.tv_cost, "¥" + mData.getCost());

        // The listener is reset on every bind, so it always refers to this cell's mData.
        baseViewHolder.getView(R.id.ll_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the list must be hosted in an Activity. The
                // fixed status string QUESTION_STATUS_HAVE_BEEN_EVALUATED is passed along with the
                // question id.
                MyQuestionDetailActiviNew.goMyQuestionDetailActivityNew((Activity) context, mData.getQuestionId(), "QUESTION_STATUS_HAVE_BEEN_EVALUATED");
            }
        });
    }
}
