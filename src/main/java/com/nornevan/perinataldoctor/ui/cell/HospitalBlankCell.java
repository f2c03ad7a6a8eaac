/*
 * Row that shows only the static item_hospital_blank layout. The object passed in is never read,
 * and binding does nothing.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nornevan.perinataldoctor.R;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

public class HospitalBlankCell extends RVBaseCell<Object> {
    public HospitalBlankCell(Object o) {
        super(o);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RVBaseViewHolder rvBaseViewHolder = new RVBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital_blank, parent, false));
        return rvBaseViewHolder;
    }

    @Override
    public int getItemType() {
        // The layout id serves as this cell's item type key.
        return R.layout.item_hospital_blank;
    }

    /**
     * Nothing to bind: the inflated layout is static, so a recycled holder needs no reset.
     */
    @Override
    public void onBindViewHolder(RVBaseViewHolder baseViewHolder, int position) {

    }
}
