/*
 * Shows one row for each vital-sign record. Each value gets a unit format string from resources,
 * or "/" when it is missing. The Activity is used both to inflate rows and to read those strings.
 * The list is kept as passed in, not copied.
 */
package com.nornevan.perinataldoctor.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.PatientInfo;
import com.nornevan.perinataldoctor.utils.DateUtil;

import java.util.Date;
import java.util.List;

public class PatientInfoVitalDataAdapter extends RecyclerView.Adapter<PatientInfoVitalDataAdapter.ViewHolder> {

    private Activity mActivity;
    private List<PatientInfo.VitalDataInfo> mDatas;

    public PatientInfoVitalDataAdapter(Activity mActivity, List<PatientInfo.VitalDataInfo> mDatas){
        this.mActivity =mActivity;
        this.mDatas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_patient_info_vital_data_ls,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PatientInfo.VitalDataInfo vitalData = mDatas.get(position);
        // A null record returns early and leaves the recycled row showing its previous record's
        // text.
        if(holder == null || vitalData == null){
            return;
        }

        // Timestamp is in milliseconds. With no timestamp the time text is set to "/".
        if (vitalData.getTimestamp() > 0) {
            holder.tv_vital_monitor_time.setText(DateUtil.date2Str(new Date(vitalData.getTimestamp()), DateUtil.FORMAT_YMDHM));
        } else {
            holder.tv_vital_monitor_time.setText("/");
        }
        // A reading of zero or less counts as missing. For example, heartrate 0 shows "/", and 80
        // is put into fetal_heart_with_unit as the string "80".
        if (vitalData.getHeartrate() > 0) {
            holder.tv_pulse_rate.setText(String.format(mActivity.getResources().getString(R.string.fetal_heart_with_unit), String.valueOf(vitalData.getHeartrate())));
        } else {
            holder.tv_pulse_rate.setText("/");
        }
        if (vitalData.getOximetry() > 0) {
            // Blood oxygen is shown as the bare number, with no unit string.
            holder.tv_blood_oxygen.setText(String.valueOf(vitalData.getOximetry()));
        } else {
            holder.tv_blood_oxygen.setText("/");
        }
        if (vitalData.getWeight() > 0) {
            holder.tv_weight.setText(String.format(mActivity.getResources().getString(R.string.with_unit_kg), String.valueOf(vitalData.getWeight())));
        } else {
            holder.tv_weight.setText("/");
        }
        // Blood pressure (getMap) is text, so TextUtils.isEmpty handles both null and "" as
        // missing.
        if (!TextUtils.isEmpty(vitalData.getMap())) {
            holder.tv_blood_pressure.setText(vitalData.getMap());
        } else {
            holder.tv_blood_pressure.setText("/");
        }
        if (vitalData.getGlucose() > 0) {
            holder.tv_blood_sugar.setText(String.format(mActivity.getResources().getString(R.string.blood_sugar_with_unit), String.valueOf(vitalData.getGlucose())));
        } else {
            holder.tv_blood_sugar.setText("/");
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return mDatas == null ? 0 : mDatas.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_vital_monitor_time;
        private TextView tv_pulse_rate;
        private TextView tv_blood_oxygen;
        private TextView tv_weight;
        private TextView tv_blood_pressure;
        private TextView tv_blood_sugar;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_vital_monitor_time = itemView.findViewById(R.id.tv_vital_monitor_time);
            tv_pulse_rate = itemView.findViewById(R.id.tv_pulse_rate);
            tv_blood_oxygen = itemView.findViewById(R.id.tv_blood_oxygen);
            tv_weight = itemView.findViewById(R.id.tv_weight);
            tv_blood_pressure = itemView.findViewById(R.id.tv_blood_pressure);
            tv_blood_sugar = itemView.findViewById(R.id.tv_blood_sugar);
        }
    }


}
