/*
 * Renders one follow-up message from the asker: its text, the asker's round avatar with a fixed
 * fallback image, and its creation date as year-month-day. The answered cell creates one of these
 * for each user entry in the merged thread.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.AnswerUser;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

public class MyQuestionDetailAnswerSickerCell extends RVBaseCell<AnswerUser> {

    public MyQuestionDetailAnswerSickerCell(AnswerUser data) {
        super(data);
    }


    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_zhuiwen, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        holder.setText(R.id.tv_zhuiwen, mData.getContent());
        // The fallback avatar resource is passed to the loader alongside the URL.
        GlideImageLoader.displayCircleImageWithDefault(holder.getItemView().getContext(), mData.getUserImageUrl(), holder.getImageView(R.id.iv_head),R.mipmap.icon_avatar_hide);
        holder.setText(R.id.tv_date, DateUtil.getYearMonthDayByDate(mData.getCreateTime()));
    }

    @Override
    public int getItemType() {
        return R.layout.item_recycler_zhuiwen;
    }
}
