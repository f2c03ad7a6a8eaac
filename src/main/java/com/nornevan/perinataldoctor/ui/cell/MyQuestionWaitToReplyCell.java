/*
 * Shows one Question as a row of item_wait_to_reply: a red dot while isRevert() is false, the
 * content with a fixed prefix, and the creation date. Tapping the row opens
 * MyQuestionDetailActiviNew with the question's id and status. The Activity for that launch is
 * taken from the row view's context at bind time.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.Question;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionDetailActiviNew;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

public class MyQuestionWaitToReplyCell extends RVBaseCell<Question> {
    public MyQuestionWaitToReplyCell(Question question) {
        super(question);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wait_to_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // Captured for the click listener; the cast to Activity there fails if the RecyclerView
        // was inflated with a non-Activity context.
        final Context context = holder.itemView.getContext();
        // Set in both branches so a recycled holder never keeps the dot from a previous question.
        holder.getView(R.id.v_red_dot).setVisibility(mData.isRevert() ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_content, " 【问题】 " + mData.getContent());
        holder.setText(R.id.tv_date, DateUtil.getYearMonthDayByDate(mData.getCreateTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyQuestionDetailActiviNew.goMyQuestionDetailActivityNew((Activity) context, mData.getQuestionId(), mData.getQuestionStatus());
            }
        });
    }

    @Override
    public int getItemType() {
        // The layout id doubles as the view type that the adapter uses to choose this cell's
        // holder.
        return R.layout.item_wait_to_reply;
    }
}
