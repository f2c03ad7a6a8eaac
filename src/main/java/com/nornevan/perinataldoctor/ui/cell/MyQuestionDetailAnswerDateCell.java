/*
 * Row whose only data is a Long timestamp, shown as year-month-day text in
 * item_recycler_answer_date.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

/**
 * The cell's data is the timestamp itself, not a model object.
 */
public class MyQuestionDetailAnswerDateCell extends RVBaseCell<Long> {
    public MyQuestionDetailAnswerDateCell(Long date) {
        super(date);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RVBaseViewHolder rvBaseViewHolder = new RVBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_answer_date, parent, false));
        return rvBaseViewHolder;
    }

    @Override
    public int getItemType() {
        return R.layout.item_recycler_answer_date;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder baseViewHolder, int position) {
        // longValue() unboxes the data, so a null Long throws NullPointerException here during
        // bind.
        baseViewHolder.setText(R.id.tv_date, DateUtil.getYearMonthDayByDate(mData.longValue()));
    }
}
