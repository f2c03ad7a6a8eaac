/*
 * Hospital-picking row for HospitalListActivity. It shows the hospital name, and a tap sends the
 * name and id back with result code 100 and finishes the activity.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.Hospital;
import com.nornevan.perinataldoctor.ui.activity.HospitalListActivity;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

public class HospitalListCell extends RVBaseCell<Hospital> {
    public HospitalListCell(Hospital hospital) {
        super(hospital);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RVBaseViewHolder rvBaseViewHolder = new RVBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital_list, parent, false));
        return rvBaseViewHolder;
    }

    /**
     * Returns 0 as the item type instead of the layout id that most cells here return.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RVBaseViewHolder viewHolder, int position) {
        viewHolder.setText(R.id.tv_hospitalName, mData.getName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's context must be a HospitalListActivity; another host throws
                // ClassCastException on tap.
                HospitalListActivity context = (HospitalListActivity) viewHolder.itemView.getContext();
                Intent intent = new Intent();
                // These extras use the same keys and result code as HospitalCell, so one receiver
                // can read either.
                intent.putExtra("hospitalName", mData.getName());
                intent.putExtra("hospitalId", mData.getHospitalId());
                context.setResult(100, intent);
                context.finish();
            }
        });

    }
}
