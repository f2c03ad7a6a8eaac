/*
 * Loads the doctor's fetal-monitor message schedule from the server, shows it, and writes each
 * change straight back. initData fetches a DoctorSchedules of type 1. updateUI stores it in the
 * shared schedules field and only then wires the on/off switch. The switch, the two time pickers
 * and the weekday screen each change that same object and call updateSchedules, which uploads it
 * whole. No upload happens until the first fetch has returned data, because updateSchedules
 * returns early while schedules is null.
 */
package com.nornevan.perinataldoctor.ui.activity.fetalMonitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.addapp.pickers.listeners.OnMoreItemPickListener;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.DoctorSchedules;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.WeekSchedulesSettingActivity;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.PickerUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * 胎心监护消息设置
 */
public class FetalMonitorMessageSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the weekday screen; onActivityResult accepts a result only when this code
     * comes back together with RESULT_OK.
     */
    private static final int REQUEST_LOOP = 0x929;
    private Switch switch_message;
    private RelativeLayout rl_loop;
    private TextView tv_loop;
    private LinearLayout ll_reception_info;
    private TextView tv_begin_time;
    private TextView tv_end_time;
    /**
     * Shared state: the schedule last loaded from the server. Every control changes it in place
     * and updateSchedules sends it whole. It stays null until initData's request returns data.
     */
    private DoctorSchedules schedules;
    private RelativeLayout rl_start_time;
    private RelativeLayout rl_end_time;

    /**
     * Starts the screen with a plain intent and no extras; all content comes from the server in
     * initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FetalMonitorMessageSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetalmonitor_msg_setting);
        initView();
        initListener();
        useKProgressHUD();
        // Kept after useKProgressHUD, because the first thing initData does is call
        // showKProgressHUD.
        initData();
        setStatusBar(getStatusBarColor());
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolBar(toolbar, getString(R.string.message_notify));

        switch_message = (Switch) findViewById(R.id.switch_message);
        tv_begin_time = (TextView) findViewById(R.id.tv_begin_time);
        rl_start_time = (RelativeLayout) findViewById(R.id.rl_start_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        rl_end_time = (RelativeLayout) findViewById(R.id.rl_end_time);
        tv_loop = (TextView) findViewById(R.id.tv_loop);
        rl_loop = (RelativeLayout) findViewById(R.id.rl_loop);
        ll_reception_info = (LinearLayout) findViewById(R.id.ll_reception_info);
    }

    private void initListener() {
        rl_loop.setOnClickListener(this);
        rl_start_time.setOnClickListener(this);
        rl_end_time.setOnClickListener(this);

    }

    private void initData() {
        showKProgressHUD();
        // The trailing 1 selects the schedule type, and updateSchedules stamps the same type
        // before saving. A response without data leaves schedules null, so later changes on the
        // screen are never uploaded.
        Api.getUserService().getSchedules(UserDao.getInstance().getTicketNo(FetalMonitorMessageSettingActivity.this),
                UserDao.getInstance().getTerminalUserId(FetalMonitorMessageSettingActivity.this), 1)
                .compose(XApi.<BaseModel<DoctorSchedules>>getApiTransformer())
                .compose(XApi.<BaseModel<DoctorSchedules>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<DoctorSchedules>>() {
                    @Override
                    protected void onFail(NetError error) {
                        showErrorToast(error);
                    }

                    @Override
                    public void onNext(BaseModel<DoctorSchedules> model) {
                        hideKProgressHUD();
                        if (model != null && model.data != null) {
                            updateUI(model.data);
                        }
                    }
                });
    }

    private void updateUI(DoctorSchedules schedules) {
        this.schedules = schedules;

        // isOnline is compared with the string "1". Any other value, null included, shows the
        // switch off and hides the reception block.
        if ("1".equals(this.schedules.isOnline())) {
            switch_message.setChecked(true);
            updateReceptionInfo(true);
        } else {
            switch_message.setChecked(false);
            updateReceptionInfo(false);
        }
        // The listener is attached only after setChecked above, so showing the loaded state does
        // not fire an upload. Each later toggle stores "1" or "0", shows or hides the block, and
        // uploads.
        switch_message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (FetalMonitorMessageSettingActivity.this.schedules != null) {
                    FetalMonitorMessageSettingActivity.this.schedules.setOnline(isChecked ? "1" : "0");
                    ll_reception_info.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
                // Called even when schedules is null; updateSchedules then returns without making
                // a request.
                updateSchedules();
            }
        });
    }

    /**
     * Sends the whole schedules object rather than the changed field, so the server receives the
     * current switch, times and weekdays together. If the request fails, the local values keep the
     * new setting.
     */
    private void updateSchedules() {
        if (schedules == null) return;

        showKProgressHUD();
        // Type 1 matches the type requested in initData.
        schedules.setType(1);
        Api.getUserService().updateSchedules(UserDao.getInstance().getTicketNo(FetalMonitorMessageSettingActivity.this),
                UserDao.getInstance().getTerminalUserId(FetalMonitorMessageSettingActivity.this), schedules)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        showErrorToast(error);
                    }

                    @Override
                    public void onNext(BaseModel<Object> model) {
                        hideKProgressHUD();
                    }
                });
    }

    /**
     * Relies on schedules already being set, which holds because updateUI assigns it first. An
     * empty field leaves that TextView showing whatever the layout already had.
     */
    private void updateReceptionInfo(boolean checked) {
        if (checked) {
            ll_reception_info.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(schedules.getStartTime()))
                tv_begin_time.setText(schedules.getStartTime());
            if (!TextUtils.isEmpty(schedules.getEndTime()))
                tv_end_time.setText(schedules.getEndTime());
            if (!TextUtils.isEmpty(schedules.getWeekSchedule()))
                tv_loop.setText(getWeekSchedules(schedules.getWeekSchedule()));
        } else {
            ll_reception_info.setVisibility(View.GONE);
        }
    }

    /**
     * Turns comma-separated day codes into a display label. Only the exact strings "1,2,3,4,5" and
     * "7,1,2,3,4,5,6" collapse to single labels, so "1,2,3,4,5,6,7" is spelled out day by day.
     * Example: "1,3,7" appends 一， 三， 日， and the trailing comma is then dropped, giving "一，三，日".
     * Codes outside 1–7 are skipped, and if none match, the result is an empty string.
     */
    private String getWeekSchedules(String weekSchedules) {
        String weekSchedulesStr = weekSchedules;
        if ("1,2,3,4,5".equals(weekSchedules)) {
            weekSchedulesStr = "工作日";
        } else if ("7,1,2,3,4,5,6".equals(weekSchedules)) {
            weekSchedulesStr = "每天";
        } else {
            String[] arrSchedule = weekSchedules.split(",");
            if (arrSchedule.length > 0) {
                StringBuilder weeks = new StringBuilder();
                for (int i = 0; i < arrSchedule.length; i++) {
                    switch (arrSchedule[i]) {
                        case "1":
                            weeks.append("一").append("，");
                            break;
                        case "2":
                            weeks.append("二").append("，");
                            break;
                        case "3":
                            weeks.append("三").append("，");
                            break;
                        case "4":
                            weeks.append("四").append("，");
                            break;
                        case "5":
                            weeks.append("五").append("，");
                            break;
                        case "6":
                            weeks.append("六").append("，");
                            break;
                        case "7":
                            weeks.append("日").append("，");
                            break;
                    }
                }
                weekSchedulesStr = weeks.toString();
                // Each matched day appends a full-width comma after itself, so the last one is
                // removed here.
                if (weekSchedulesStr.length() > 1 && weekSchedulesStr.endsWith("，")) {
                    weekSchedulesStr = weekSchedulesStr.substring(0, weekSchedulesStr.length() - 1);
                }
            }
        }
        return weekSchedulesStr;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_loop) {
            // Sends the current day codes under "week_schedules"; onActivityResult reads the new
            // codes back under the same key.
            if (schedules != null)
                Router.newIntent(this)
                        .putString("week_schedules", schedules.getWeekSchedule())
                        .requestCode(REQUEST_LOOP)
                        .to(WeekSchedulesSettingActivity.class)
                        .launch();
        } else if (id == R.id.rl_start_time) {
            // The picker opens at 0 and 0. The chosen hour and minute are joined with a colon and
            // kept only if they come before the saved end time. In that case the field, the label
            // and the server copy are all updated.
            PickerUtils.showTimeMinPicker(FetalMonitorMessageSettingActivity.this, 0, 0, new OnMoreItemPickListener<String>() {
                @Override
                public void onItemPicked(String firstItem, String secondItem, String thirdItem) {
                    if (!TextUtils.isEmpty(firstItem) && !TextUtils.isEmpty(secondItem) && schedules != null) {
                        String time = firstItem + ":" + secondItem;
                        // When no end time is saved yet, startEarlierThanEnd returns true, so any
                        // start time is accepted.
                        if (startEarlierThanEnd(time, schedules.getEndTime())) {
                            schedules.setStartTime(time);
                            tv_begin_time.setText(time);
                            updateSchedules();
                        }
                    }
                }
            });
        } else if (id == R.id.rl_end_time) {
            PickerUtils.showTimeMinPicker(FetalMonitorMessageSettingActivity.this, 0, 0, new OnMoreItemPickListener<String>() {
                @Override
                public void onItemPicked(String firstItem, String secondItem, String thirdItem) {
                    if (!TextUtils.isEmpty(firstItem) && !TextUtils.isEmpty(secondItem) && schedules != null) {
                        String time = firstItem + ":" + secondItem;
                        // Checked against the saved start time. For example, with a start of 08:30
                        // an end of 17:00 passes, while 08:30 or 07:00 is refused with a toast and
                        // nothing changes.
                        if (startEarlierThanEnd(schedules.getStartTime(), time)) {
                            schedules.setEndTime(firstItem + ":" + secondItem);
                            tv_end_time.setText(time);
                            updateSchedules();
                        }
                    }
                }
            });
        }
    }

    /**
     * Both values are parsed as "HH:mm" on the same day, so an overnight range such as 22:00–06:00
     * is refused, and so are equal times. If either value is missing, true is returned. If either
     * string fails to parse, the toast is shown and false is returned.
     */
    private boolean startEarlierThanEnd(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return true;
        }
        Date start = null;
        Date end = null;
        try {
            start = new SimpleDateFormat("HH:mm").parse(startTime);
            end = new SimpleDateFormat("HH:mm").parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both strings parse onto the same base day, so the millisecond difference compares clock
        // times only. A failed parse leaves a null and falls through to the toast.
        if (start != null && end != null && start.getTime() - end.getTime() < 0) {
            return true;
        }
        ToastUtil.showToast(R.string.start_earlier_than_end);
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_LOOP == requestCode && RESULT_OK == resultCode && schedules != null) {
            // The raw day codes are stored and uploaded, and only the label shows the formatted
            // text.
            String weekSchedules = data.getStringExtra("week_schedules");

            schedules.setWeekSchedule(weekSchedules);
            updateSchedules();
            tv_loop.setText(getWeekSchedules(weekSchedules));
        }
    }
}
