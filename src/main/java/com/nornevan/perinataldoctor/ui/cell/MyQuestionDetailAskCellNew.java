/*
 * Shows the question header: the asker's name, masked when it is a mobile number, the question
 * text, any attached images in a nine-cell grid, and the question date. Title and text are bound
 * the same way as in the older ask cell; images and date are added here.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.QuestionDetail;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.RegexUtils;
import com.galsator.tnineplacegridviewlibrary.TNinePlaceGridView.TNinePlaceGridView;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

import java.util.List;

public class MyQuestionDetailAskCellNew extends RVBaseCell<QuestionDetail> {


    public MyQuestionDetailAskCellNew(QuestionDetail data) {
        super(data);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail_ask_new, parent, false);
        return new RVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // Emptiness is checked first so the mobile check only sees a non-empty name.
        if (!TextUtils.isEmpty(mData.getUserName()) && RegexUtils.checkMobile(mData.getUserName())) {
            //针对手机号中间部分隐藏
            holder.setText(R.id.tv_title, mData.getUserName().replaceAll("(?<=[\\d]{3})\\d(?=[\\d]{4})", "*") + "提问");
        } else {
            holder.setText(R.id.tv_title, mData.getUserName() + "提问");
        }
        holder.setText(R.id.tv_question, mData.getContent());
        List<String> originalImageList = mData.getOriginalImageList();
        // A null or empty image list skips the grid call and leaves the grid as the layout or an
        // earlier bind left it.
        if (originalImageList != null && originalImageList.size() > 0) {
            TNinePlaceGridView ningPlaceGridView = (TNinePlaceGridView) holder.getView(R.id.ninePlaceGridView);
            ningPlaceGridView.setImageUrls(originalImageList);
        }
        // The date is formatted as year-month-day from the question's creation time.
        holder.setText(R.id.tv_date, DateUtil.getYearMonthDayByDate(mData.getCreateTime()));
    }

    @Override
    public int getItemType() {
        return R.layout.item_question_detail_ask;
    }
}
