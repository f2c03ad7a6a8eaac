/*
 * Shows one patient's record in a popup that slides down from above. Each constructor lets the
 * base window build the layout, then caches its child views and sets up the vital-sign list. A
 * caller then passes a PatientInfo to update, which fills three sections: medical history, fetal
 * monitoring and vital-sign results. The fetal and vital sections are hidden when their data is
 * missing. Most text fields are written only when a value is present, and otherwise keep whatever
 * they showed before.
 */
package com.nornevan.perinataldoctor.ui.view.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.PatientInfo;
import com.nornevan.perinataldoctor.ui.adapter.PatientInfoVitalDataAdapter;
import com.nornevan.perinataldoctor.utils.DPToPx;
import com.nornevan.perinataldoctor.utils.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 患者信息弹窗
 *
 */
public class PatientInfoPopup extends BasePopupWindow implements View.OnClickListener
{

    /**
     * Used only for the due date, which is shown as a day with no time part. SimpleDateFormat uses
     * the default locale and time zone.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private TextView tv_name;
    private TextView tv_age;
    private TextView tv_pregnant_state;
    private TextView tv_expected_date;
    private TextView tv_pregnant_weeks;
    private TextView tv_pregnant_count;
    private TextView tv_birth_count;
    private TextView tv_medical_history;
    private TextView tv_surgery_history;
    private TextView tv_medicine_eating;
    private TextView tv_fetal_monitor_time;
    private TextView tv_fetal_heart;
    private TextView tv_fetal_movement;

    private RelativeLayout rl_fetal_monitor;
    private RelativeLayout rl_vital_result;

    private RecyclerView rcv_vital;
    private Activity mContext;

    /**
     * init runs after super so that the layout from onCreatePopupView can be searched by
     * findViewById.
     */
    public PatientInfoPopup(Activity context) {
        super(context);
        mContext = context;
        init();
    }

    public PatientInfoPopup(Activity context, int width, int height) {
        super(context, width, height);
        mContext = context;
        init();
    }

    private void init()
    {
        // Back press does not close the popup, but a touch outside does. getClickToDismissView
        // names the whole popup view as the area that counts for dismissal.
        setBackPressEnable(false);
        setDismissWhenTouchOuside(true);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_age = (TextView) findViewById(R.id.tv_age);
        tv_pregnant_state = (TextView) findViewById(R.id.tv_pregnant_state);
        tv_expected_date = (TextView) findViewById(R.id.tv_expected_date);
        tv_pregnant_weeks = (TextView) findViewById(R.id.tv_pregnant_weeks);
        tv_pregnant_count = (TextView) findViewById(R.id.tv_pregnant_count);
        tv_birth_count = (TextView) findViewById(R.id.tv_birth_count);
        tv_medical_history = (TextView) findViewById(R.id.tv_medical_history);
        tv_surgery_history = (TextView) findViewById(R.id.tv_surgery_history);
        tv_medicine_eating = (TextView) findViewById(R.id.tv_medicine_eating);
        tv_fetal_monitor_time = (TextView) findViewById(R.id.tv_fetal_monitor_time);
        tv_fetal_heart = (TextView) findViewById(R.id.tv_fetal_heart);
        tv_fetal_movement = (TextView) findViewById(R.id.tv_fetal_movement);

        rl_fetal_monitor = (RelativeLayout) findViewById(R.id.rl_fetal_monitor);
        rl_vital_result = (RelativeLayout) findViewById(R.id.rl_vital_result);

        initRcvVital();
    }

    private void initRcvVital()
    {
        rcv_vital = (RecyclerView) findViewById(R.id.rcv_vital);
        // Only the layout manager is set here. update attaches a fresh adapter each time it has
        // data.
        rcv_vital.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * patientInfo must not be null, since its getters are called without a check. Each of the
     * three sections handles its own missing data independently.
     */
    public void update(PatientInfo patientInfo)
    {
        updateMedicalHistory(patientInfo.getMedicalHistoryVo());
        updateFetalMonitorInfo(patientInfo.getFetalMonitorInfoVO());
        updateVitalDataList(patientInfo.getList());
    }

    private void updateVitalDataList(List<PatientInfo.VitalDataInfo> list)
    {
        // For a null or empty list the block is hidden and the old adapter stays attached but
        // unseen.
        if(list == null || list.size() <= 0)
        {
            rl_vital_result.setVisibility(View.GONE);
            return;
        }
        rl_vital_result.setVisibility(View.VISIBLE);
        // A new adapter is built on every call, so the list shows exactly the list passed in, with
        // nothing merged from earlier calls.
        PatientInfoVitalDataAdapter adapter = new PatientInfoVitalDataAdapter(mContext, list);
        rcv_vital.setAdapter(adapter);
    }

    private void updateFetalMonitorInfo(PatientInfo.FetalMonitorInfo fetalMonitorInfo)
    {
        if (fetalMonitorInfo == null) {
            rl_fetal_monitor.setVisibility(View.GONE);
            return;
        } else {
            rl_fetal_monitor.setVisibility(View.VISIBLE);
        }

        // The time is epoch milliseconds, and zero or less means unset. In that case the label
        // keeps its previous text.
        if (fetalMonitorInfo.getExamineTime() > 0) {
            String monitorTime = DateUtil.date2Str(new Date(fetalMonitorInfo.getExamineTime()), DateUtil.FORMAT_YMDHM);
            tv_fetal_monitor_time.setText(monitorTime);
        }

        String fetalHeart = fetalMonitorInfo.getFetalHeartRate();
        // An empty heart rate shows three dashes, while an empty movement value below shows two. A
        // present rate is inserted into the format string resource as its single argument.
        if (!TextUtils.isEmpty(fetalHeart)) {
            tv_fetal_heart.setText(String.format(mContext.getResources().getString(R.string.fetal_heart_with_unit), fetalHeart));
        } else {
            tv_fetal_heart.setText("---");
        }

        String fetalMv = fetalMonitorInfo.getFetalMovement();
        if (!TextUtils.isEmpty(fetalMv)) {
            tv_fetal_movement.setText(fetalMv);
        } else {
            tv_fetal_movement.setText("--");
        }
    }

    private void updateMedicalHistory(PatientInfo.MedicalHistory medicalHistory)
    {
        // With no history, every header field keeps its earlier content.
        if (medicalHistory == null) {
            return;
        }
        if (!TextUtils.isEmpty(medicalHistory.getRealName())) {
            tv_name.setText(medicalHistory.getRealName());
        }
        // Age is written even when it is zero, so a missing age shows as "0". The pregnancy and
        // birth counts below are written the same way.
        tv_age.setText(String.valueOf(medicalHistory.getAge()));

        if (!TextUtils.isEmpty(medicalHistory.getPhase())) {

            // Each known phase code maps to a string resource. An unknown code leaves the state
            // label unchanged.
            switch (medicalHistory.getPhase()) {
                case "PREGNANCY_STATE_PREPARE_PREGNANT":
                    tv_pregnant_state.setText(mContext.getResources().getString(R.string.preprae_pregnant));
                    break;
                case "PREGNANCY_STATE_PREGNANT":
                    tv_pregnant_state.setText(mContext.getResources().getString(R.string.pregnant));
                    break;
                case "PREGNANCY_STATE_ALREADY_BABY":
                    tv_pregnant_state.setText(mContext.getResources().getString(R.string.have_baby));
                    break;
            }
        }

        // A due date of zero means unset. Any other value is read as epoch milliseconds and shown
        // as yyyy-MM-dd.
        if (0 != medicalHistory.getDueDate()) {
            tv_expected_date.setText(dateFormat.format(new Date(medicalHistory.getDueDate())));
        }

        if (!TextUtils.isEmpty(medicalHistory.getDateOfPregnancy())) {
            tv_pregnant_weeks.setText(medicalHistory.getDateOfPregnancy());
        }

        tv_pregnant_count.setText(String.valueOf(medicalHistory.getPregnancyNum()));
        tv_birth_count.setText(String.valueOf(medicalHistory.getBearNum()));

        if (!TextUtils.isEmpty(medicalHistory.getPersonalMedicalHistory())) {
            tv_medical_history.setText(medicalHistory.getPersonalMedicalHistory());
        }

        if (!TextUtils.isEmpty(medicalHistory.getSurgeryHistory())) {
            tv_surgery_history.setText(medicalHistory.getSurgeryHistory());
        }

        if (!TextUtils.isEmpty(medicalHistory.getUseDrug())) {
            tv_medicine_eating.setText(medicalHistory.getUseDrug());
        }
    }

    @Override
    protected Animation initShowAnimation()
    {
        // Starts 350 dp above its final place and drops in over 450 ms. An overshoot tension of 1
        // makes it pass its resting point slightly before settling.
        TranslateAnimation anim_show = new TranslateAnimation(0, 0, -DPToPx.dp2px(getContext(), 350),0);
        anim_show.setDuration(450);
        anim_show.setInterpolator(new OvershootInterpolator(1));
        return anim_show;
    }

    @Override
    protected Animation initExitAnimation() {
        // Moves back up by the same 350 dp over 450 ms, reversing the show path.
        TranslateAnimation anim_exit = new TranslateAnimation(0, 0, 0, -DPToPx.dp2px(getContext(), 350));
        anim_exit.setDuration(450);
        anim_exit.setInterpolator(new OvershootInterpolator(-4));
        return anim_exit;
    }

    @Override
    public View getClickToDismissView()
    {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView()
    {
        return createPopupById(R.layout.popup_patient_info);
    }

    @Override
    public View initAnimaView()
    {
        // Only the popup_anima child runs the show and exit animations.
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

        }
    }
}
