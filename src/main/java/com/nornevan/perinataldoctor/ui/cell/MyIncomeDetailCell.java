/*
 * Income detail row showing the entry's year-month-day date and its revenue amount with a leading
 * plus sign. It has no click handling.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.MyIncomeDetail;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

public class MyIncomeDetailCell extends RVBaseCell<MyIncomeDetail> {
    public MyIncomeDetailCell(MyIncomeDetail myIncomeDetail) {
        super(myIncomeDetail);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RVBaseViewHolder rvBaseViewHolder = new RVBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_income_detail, parent, false));
        return rvBaseViewHolder;
    }

    /**
     * Returns 0 as the item type rather than the layout id that most cells here use.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder baseViewHolder, int position) {
        baseViewHolder.setText(R.id.tv_date, DateUtil.getYearMonthDayByDate(mData.getCreateTime()));
        // The plus sign is added as text in front of the revenue value, which is shown
        // unformatted.
        baseViewHolder.setText(R.id.tv_money, "+" + mData.getRevenueMoney());
    }
}
