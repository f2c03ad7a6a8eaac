/*
 * Lets the doctor turn health-consultation reminders on or off and set the daily start time, end
 * time and weekdays. initData loads the schedule from the server and updateUI binds it to the
 * switch and the time and weekday rows. Each change is written into the shared schedules object
 * and sent by updateSchedules. Its success calls initData, so the screen redraws from server data.
 * Time picks are checked with startEarlierThanEnd before sending. The weekday list is edited in
 * WeekSchedulesSettingActivity and comes back through onActivityResult.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.DoctorSchedules;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.DoubleClickUtil;
import com.nornevan.perinataldoctor.utils.PickerUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

//接受健康提醒
public class ReceptionPeriodSettingActivity extends BaseActivity implements View.OnClickListener {

    private Switch switch_open;
    private TextView tv_begin_time,tv_end_time,tv_loop,tv_reception;
    /**
     * Request code used to match the weekday screen's result in onActivityResult.
     */
    private static final int REQUEST_LOOP = 1234;
    /**
     * Null until the first load succeeds; every edit path checks it and does nothing while it is
     * null.
     */
    private DoctorSchedules schedules;
    private KProgressHUD hud;
    private LinearLayout ll_reception_info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reception_period);
        initView();
        initData();
        setStatusBar(getStatusBarColor());
    }

    private void initView(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar,"健康咨询提醒");
        switch_open = findViewById(R.id.switch_message);
        tv_begin_time = findViewById(R.id.tv_begin_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_loop = findViewById(R.id.tv_loop);
        tv_reception = findViewById(R.id.tv_reception);
        ll_reception_info = findViewById(R.id.ll_reception_info);

        findViewById(R.id.rl_start_time).setOnClickListener(this);
        findViewById(R.id.rl_end_time).setOnClickListener(this);
        findViewById(R.id.rl_loop).setOnClickListener(this);

        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
    }

    private void initData(){
        hud.show();
        // The same value 2 is passed here and set as the type in updateSchedules, so reads and
        // writes use one schedule type.
        Api.getUserService()
                .getSchedules(UserDao.getInstance().getTicketNo(this), UserDao.getInstance().getTerminalUserId(this),2)
                .compose(XApi.<BaseModel<DoctorSchedules>>getApiTransformer())
                .compose(XApi.<BaseModel<DoctorSchedules>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<DoctorSchedules>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<DoctorSchedules> doctorSchedulesBaseModel) {
                        hud.dismiss();
                        // A reply without data leaves schedules null and the screen in its layout
                        // state, so edits are ignored.
                        if (doctorSchedulesBaseModel != null) {
                            if (doctorSchedulesBaseModel.data != null) {
                                updateUI(doctorSchedulesBaseModel.data);
                            }
                        }
                    }
                });
    }

    private void updateUI(DoctorSchedules schedules) {
        this.schedules = schedules;
        // "1" means on; this matches the "1"/"0" mapping that the switch listener writes back.
        if ("1".equals(this.schedules.isOnline())) {
            switch_open.setChecked(true);
            updateReceptionInfo(true);
        } else {
            switch_open.setChecked(false);
            updateReceptionInfo(false);
        }

        // The listener is attached after setChecked, so setting the state loaded from the server
        // does not send an update on first load.
        switch_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ReceptionPeriodSettingActivity.this.schedules!=null){
                    // The new state is written into schedules before the update is sent; both the
                    // on and off branches send the full schedule.
                    ReceptionPeriodSettingActivity.this.schedules.setOnline(isChecked?"1":"0");
                }
                if (isChecked) {
                    updateSchedules();
                } else {
                    updateSchedules();
                }
            }
        });
    }

    // 更新提醒信息
    private void updateReceptionInfo(boolean isOpen) {
        // When off, the time and weekday block is hidden rather than cleared, so its old values
        // come back if it is turned on again.
        if (isOpen) {
            ll_reception_info.setVisibility(View.VISIBLE);
            tv_reception.setText("接受健康咨询提醒");
            // Empty server values leave whatever the view already shows.
            if (!TextUtils.isEmpty(schedules.getStartTime()))
                tv_begin_time.setText(schedules.getStartTime());
            if (!TextUtils.isEmpty(schedules.getEndTime()))
                tv_end_time.setText(schedules.getEndTime());
            if (!TextUtils.isEmpty(schedules.getWeekSchedule()))
                tv_loop.setText(getWeekSchedules(schedules.getWeekSchedule()));
        } else {
            tv_reception.setText("接受健康咨询提醒");
            ll_reception_info.setVisibility(View.GONE);
        }
    }

    // 将数字转成文本
    private String getWeekSchedules(String weekSchedule) {
        // Two exact strings get whole-word labels. Any other list is mapped day by day: "1,3,6"
        // gives 一，三，六 and "7,6" gives 日，六. A different order such as "1,2,3,4,5,6,7" does not
        // match 每天 and is spelled out day by day.
        String result = weekSchedule;
        if ("1,2,3,4,5".equals(result)) {
            result = "工作日";
        } else if ("7,1,2,3,4,5,6".equals(result)) {
            result = "每天";
        } else {
            String[] weeks = weekSchedule.split(",");
            if (weeks.length > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < weeks.length; i++) {
                    // Tokens other than 1 to 7, including spaces or empty parts, add nothing. A
                    // list with no valid token therefore yields an empty string.
                    switch (weeks[i]) {
                        case "7":
                            builder.append("日");
                            builder.append("，");
                            break;
                        case "1":
                            builder.append("一");
                            builder.append("，");
                            break;
                        case "2":
                            builder.append("二");
                            builder.append("，");
                            break;
                        case "3":
                            builder.append("三");
                            builder.append("，");
                            break;
                        case "4":
                            builder.append("四");
                            builder.append("，");
                            break;
                        case "5":
                            builder.append("五");
                            builder.append("，");
                            break;
                        case "6":
                            builder.append("六");
                            builder.append("，");
                            break;
                    }
                }

                result = builder.toString();
                // Each day appends a full-width comma, so the last one is cut off. For "1,3", 一，三，
                // becomes 一，三.
                if (result.length()>1&& result.endsWith("，")) {
                    result = result.substring(0, builder.length() - 1);
                }
            }
        }
        return result;
    }

    private void updateSchedules() {
        // Edits made before the first successful load are dropped here without a message.
        if (schedules == null)
            return;
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        // The type is forced before each send so the write matches the type used by the load in
        // initData.
        schedules.setType(2);
        Api.getUserService()
                .updateSchedules(UserDao.getInstance().getTicketNo(this), UserDao.getInstance().getTerminalUserId(this), schedules)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        // After a successful write the schedule is fetched again, so the screen
                        // shows what the server stored, not the local edit.
                        initData();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after a previous one are ignored, which keeps a second picker or
        // a second weekday screen from opening.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_start_time: {//选择开始时间
                // The picker returns hour and minute strings, joined as HH:mm. For example, "08"
                // and "30" give "08:30". The third value is not used.
                PickerUtils.showTimeMinPicker(this, 0, 0, new OnMoreItemPickListener<String>() {
                    @Override
                    public void onItemPicked(String first, String second, String third) {
                        if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second) && schedules != null) {
                            String time = first + ":" + second;
                            // A new start time is sent only if it is earlier than the current end
                            // time; otherwise a toast is shown and nothing changes.
                            if (startEarlierThanEnd(time, schedules.getEndTime())) {
                                schedules.setStartTime(time);
                                updateSchedules();
                            }

                        }
                    }
                });
                break;
            }
            case R.id.rl_end_time: {
                PickerUtils.showTimeMinPicker(this, 0, 0, new OnMoreItemPickListener<String>() {
                    @Override
                    public void onItemPicked(String first, String second, String third) {
                        if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second) && schedules != null) {
                            String time = first + ":" + second;
                            // The end time is checked against the current start time, in the same
                            // way as a new start time.
                            if (startEarlierThanEnd(schedules.getStartTime(), time)) {
                                schedules.setEndTime(time);
                                updateSchedules();
                            }
                        }
                    }
                });
                break;
            }
            case R.id.rl_loop:
                if (schedules != null) { //选择循环 周末、工作日
                    // The current weekday string is passed in so the next screen can show the
                    // existing selection.
                    Router.newIntent(this)
                            .putString("week_schedules", schedules.getWeekSchedule())
                            .requestCode(REQUEST_LOOP)
                            .to(WeekSchedulesSettingActivity.class)
                            .launch();
                }
                break;
            default:
                break;
        }
    }

    // 检测开始时间是否早于结束时间
    private boolean startEarlierThanEnd(String startTime, String endTime) {
        // 未设置的时间不比较
        if (startTime == null || endTime == null)
            return true;
        // Both dates stay null if parsing fails, and that case then falls through to the rejection
        // toast below.
        Date startDate = null;
        Date endDate = null;
        try {
            // 未设置的时间不解析
            if (startTime != null && endTime != null) {
                startDate = new SimpleDateFormat("HH:mm").parse(startTime);
                endDate = new SimpleDateFormat("HH:mm").parse(endTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (startDate != null && endDate != null) {
            // Only a strictly earlier start passes. Start 08:30 with end 17:00 gives a negative
            // difference and returns true. 17:00 with 08:30, or equal times, show the toast and
            // return false.
            long diff = startDate.getTime() - endDate.getTime();
            if (diff < 0)
                return true;
        }
        ToastUtil.showToast(R.string.start_earlier_than_end);
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOOP: {//循环选择返回
                if (Activity.RESULT_OK == resultCode) {
                    // After the screen is recreated this result can arrive before the reload
                    // finishes, so schedules may still be null.
                    String weekSchedule = data.getStringExtra("week_schedules");
                    if (schedules != null) {
                        // The picked weekdays replace the old ones and are sent right away, and
                        // the server's reply then refreshes the screen.
                        schedules.setWeekSchedule(weekSchedule);
                        updateSchedules();
                    }
                }
                break;
            }
        }

    }

}
