/*
 * Shows one Question as a row of item_wait_to_answer, with a red dot marking questions whose
 * isRevert() is false. The Activity is supplied by whoever builds the cell and is used to open
 * MyQuestionDetailActiviNew with the question's id and status when the row is tapped. Binding runs
 * each time the adapter shows the row, so the dot visibility is set on every bind.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.Question;
import com.nornevan.perinataldoctor.ui.activity.MyQuestionDetailActiviNew;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

public class MyQuestionWaitToAnswerCell extends RVBaseCell<Question> {
    /**
     * Held for the click handler, so no cast from the row view's context is needed here.
     */
    private Activity context;
    private KProgressHUD hud;

    public MyQuestionWaitToAnswerCell(Activity context, Question question) {
        super(question);
        this.context = context;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wait_to_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // Both branches set the visibility because recycled holders keep the state from their
        // previous row: GONE when isRevert() is true, VISIBLE otherwise.
        holder.getView(R.id.v_red_dot).setVisibility(mData.isRevert() ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_content, " 【问题】 " + mData.getContent());
        holder.setText(R.id.tv_date, DateUtil.getYearMonthDayByDate(mData.getCreateTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyQuestionDetailActiviNew.goMyQuestionDetailActivityNew(context, mData.getQuestionId(), mData.getQuestionStatus());
            }
        });
    }

    @Override
    public int getItemType() {
        // Using the layout id as the item type keeps this cell's view type apart from other cells
        // that use other layouts.
        return R.layout.item_wait_to_answer;
    }
}
