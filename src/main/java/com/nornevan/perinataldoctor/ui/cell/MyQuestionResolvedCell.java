/*
 * Shows one Question as a list row in the RVBaseCell adapter library. The adapter first calls
 * onCreateViewHolder to inflate item_wait_to_resolved. It then calls onBindViewHolder to fill in
 * the content and creation date and to add a click handler. That handler opens
 * MyQuestionDetailActiviNew with the question's id and status.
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

public class MyQuestionResolvedCell extends RVBaseCell<Question> {
    public MyQuestionResolvedCell(Question question) {
        super(question);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wait_to_resolved, parent, false));
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // The context comes from the row view, not from a constructor argument, so the click
        // handler's cast to Activity requires the list to be hosted in an Activity.
        final Context context = holder.itemView.getContext();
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
        // The layout id also serves as the view type, so cells with different layouts get
        // different types and onCreateViewHolder can ignore viewType.
        return R.layout.item_wait_to_resolved;
    }
}
