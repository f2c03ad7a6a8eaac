/*
 * Row for choosing a hospital. It shows the hospital name, and a tap returns the hospital's name
 * and id to the hosting HospitalActivity as an activity result, then closes that activity. A
 * progress HUD field is rebuilt on every bind.
 */
package com.nornevan.perinataldoctor.ui.cell;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.Hospital;
import com.nornevan.perinataldoctor.ui.activity.HospitalActivity;
import com.zhouwei.rvadapterlib.base.RVBaseCell;
import com.zhouwei.rvadapterlib.base.RVBaseViewHolder;

public class HospitalCell extends RVBaseCell<Hospital> {
    public HospitalCell(Hospital hospital) {
        super(hospital);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RVBaseViewHolder rvBaseViewHolder = new RVBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital, parent, false));
        return rvBaseViewHolder;
    }

    /**
     * Replaced on every bind with a new indeterminate spinner HUD that uses a 0.5 dim amount. It
     * is tied to the context of the holder bound last.
     */
    private KProgressHUD hud;

    @Override
    public void onBindViewHolder(final RVBaseViewHolder viewHolder, int position) {
        hud = KProgressHUD.create(viewHolder.itemView.getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        viewHolder.setText(R.id.tv_hospitalName, mData.getName());
        if (mData.getMedicalInsurance() == 1) {
            viewHolder.getView(R.id.tv_medicalInsurance).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.tv_medicalInsurance).setVisibility(View.GONE);
        }

        // The context is cast to HospitalActivity, so the row works only inside that activity; any
        // other host throws ClassCastException on tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HospitalActivity context = (HospitalActivity) viewHolder.itemView.getContext();
                Intent intent = new Intent();
                intent.putExtra("hospitalName", mData.getName());
                intent.putExtra("hospitalId", mData.getHospitalId());
                // Result code 100 carries the extras hospitalName and hospitalId. A receiver must
                // use these exact keys. finish() then returns control to the caller.
                context.setResult(100, intent);
                context.finish();
            }
        });

    }

    /**
     * The layout id doubles as the item type key.
     */
    @Override
    public int getItemType() {
        return R.layout.item_hospital;
    }
}
