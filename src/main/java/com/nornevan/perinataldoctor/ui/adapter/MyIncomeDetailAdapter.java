/*
 * Binds income records to rows showing the record's date and its amount with a leading plus sign.
 * onCreateViewHolder() inflates the row and lets the holder find its two text views once.
 * onBindViewHolder() formats each record from the adapter's data list.
 */
package com.nornevan.perinataldoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.MyIncomeDetail;
import com.nornevan.perinataldoctor.utils.DateUtil;

/**
 * Income detail rows: the date and the amount with a plus sign, as in MyIncomeDetailCell.
 */
public class MyIncomeDetailAdapter extends RecyclerAdapter<MyIncomeDetail, MyIncomeDetailAdapter.ViewHolder> {

    public MyIncomeDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_income_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // data is the list held by the RecyclerAdapter base class; position is assumed to be
        // within it.
        MyIncomeDetail detail = data.get(position);
        holder.tvDate.setText(DateUtil.getYearMonthDayByDate(detail.getCreateTime()));
        // The amount is simply concatenated after the plus sign, so 12.5 shows "+12.5" and a
        // negative value would show "+-5".
        holder.tvMoney.setText("+" + detail.getRevenueMoney());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvMoney;

        /**
         * The two views are looked up once per holder and then reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
