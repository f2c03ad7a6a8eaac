/*
 * Shows the asker's name and the question text, masking the middle digits of the name when it is a
 * mobile number.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.QuestionDetail;
import com.nornevan.perinataldoctor.utils.RegexUtils;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

public class MyQuestionDetailAskCell extends RVBaseCell<QuestionDetail> {


    public MyQuestionDetailAskCell(QuestionDetail data) {
        super(data);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail_ask, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // Emptiness is checked first so the mobile check only sees a non-empty name.
        if (!TextUtils.isEmpty(mData.getUserName())&& RegexUtils.checkMobile(mData.getUserName())){
            //针对手机号中间部分隐藏
            holder.setText(R.id.tv_title, mData.getUserName().replaceAll("(?<=[\\d]{3})\\d(?=[\\d]{4})", "*")+"提问");
        }else {
            holder.setText(R.id.tv_title, mData.getUserName() + "提问");
        }
        holder.setText(R.id.tv_question, mData.getContent());
    }

    @Override
    public int getItemType() {
        return R.layout.item_question_detail_ask;
    }
}
