/*
 * Lets the user choose which days of the week a schedule repeats on. It starts from a
 * comma-separated day-code string passed in as the "week_schedules" extra and returns the edited
 * string as the activity result when Back is pressed. dealWithSchedules turns the incoming codes
 * into the seven items' selected states and the results array. onClick then toggles one day at a
 * time and refuses to clear the last selected day. checkItems and onSaveInstanceState both rebuild
 * the string from results, so that array must stay in step with the items' selected states.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.view.item.ItemSelectWeekDay;
import com.nornevan.perinataldoctor.utils.ToastUtil;

/**
 * 设置一周中哪几天需要排班
 */
public class WeekSchedulesSettingActivity extends BaseActivity implements View.OnClickListener {
    private ItemSelectWeekDay item_sunday;
    private ItemSelectWeekDay item_monday;
    private ItemSelectWeekDay item_tuesday;
    private ItemSelectWeekDay item_wednesday;
    private ItemSelectWeekDay item_thursday;
    private ItemSelectWeekDay item_friday;
    private ItemSelectWeekDay item_saturday;

    /**
     * Comma-separated day codes received at start, from the launching intent or from saved state;
     * only dealWithSchedules reads it.
     */
    private String weekSchedules;
    // results数组按照周日，周一，周二 ,周三，周四，周五，周六 的顺序排列
    //结果可能是“7”，也可能“1,2,3,4,5,6”,也可能“2,3,5”（必须按照这种顺序排列）
    private String[] results = new String[7];
    /**
     * Day items indexed like results, from 0 for Sunday to 6 for Saturday. checkIsLastDay counts
     * selections through this array, so initView must fill it before any click can arrive.
     */
    private ItemSelectWeekDay[] items = new ItemSelectWeekDay[7];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh launch reads the caller's codes. After recreation, the codes saved by
        // onSaveInstanceState are used instead, so edits in progress survive a configuration
        // change.
        if (savedInstanceState == null) {
            weekSchedules = getIntent().getStringExtra("week_schedules");
        } else {
            weekSchedules = savedInstanceState.getString("week_schedules");
        }
        // The layout must be set before initView looks up the items, and weekSchedules must
        // already be read because dealWithSchedules parses it during initView.
        setContentView(R.layout.activity_weekschedule_setting);
        initView();
        setStatusBar(getStatusBarColor());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Joins the non-empty slots of results in index order with commas, e.g. results {"7",
        // null, "2", "", ...} gives "7,2". Empty strings left by deselecting are skipped the same
        // way as null slots.
        StringBuilder current = new StringBuilder();
        for (String result : results) {
            if (!TextUtils.isEmpty(result)) {
                if (current.length() > 0) {
                    current.append(",");
                }
                current.append(result);
            }
        }
        // Nothing is stored when no slot is filled; onCreate then reads null and every day starts
        // unselected.
        if (current.length() > 0) {
            outState.putString("week_schedules", current.toString());
        }
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, "循环");

        item_sunday = findViewById(R.id.item_sunday);
        item_monday = findViewById(R.id.item_monday);
        item_tuesday = findViewById(R.id.item_tuesday);
        item_wednesday = findViewById(R.id.item_wednesday);
        item_thursday = findViewById(R.id.item_thursday);
        item_friday = findViewById(R.id.item_friday);
        item_saturday = findViewById(R.id.item_saturday);

        // Array position matches the results index, so Sunday sits at 0 even though its day code
        // is "7".
        items[0] = item_sunday;
        items[1] = item_monday;
        items[2] = item_tuesday;
        items[3] = item_wednesday;
        items[4] = item_thursday;
        items[5] = item_friday;
        items[6] = item_saturday;

        // 处理传过来的排班记录
        dealWithSchedules();
        // 为每个item设置点击事件
        item_sunday.setOnItemclickListener(this);
        item_monday.setOnItemclickListener(this);
        item_tuesday.setOnItemclickListener(this);
        item_wednesday.setOnItemclickListener(this);
        item_thursday.setOnItemclickListener(this);
        item_friday.setOnItemclickListener(this);
        item_saturday.setOnItemclickListener(this);
    }

    /**
     * 处理传过来的排班记录
     */
    private void dealWithSchedules() {

        // 处理传过来的排班数组，设置相应的item选中，没有的就不用操作了，已经初始为非选中状态
        if (!TextUtils.isEmpty(weekSchedules)) {
            // Tokens are matched exactly, so anything other than "1" to "7" (for example " 2" with
            // a space) is ignored. A repeated code only selects the same day again. For "2,7",
            // Tuesday gets results[2] = "2" and Sunday gets results[0] = "7".
            String[] schedulesArray = weekSchedules.split(",");
            for (int i = 0; i < schedulesArray.length; i++) {
                switch (schedulesArray[i]) {
                    case "1":
                        item_monday.setSelected(true);
                        results[1] = schedulesArray[i];
                        break;
                    case "2":
                        item_tuesday.setSelected(true);
                        results[2] = schedulesArray[i];
                        break;
                    case "3":
                        item_wednesday.setSelected(true);
                        results[3] = schedulesArray[i];
                        break;
                    case "4":
                        item_thursday.setSelected(true);
                        results[4] = schedulesArray[i];
                        break;
                    case "5":
                        item_friday.setSelected(true);
                        results[5] = schedulesArray[i];
                        break;
                    case "6":
                        item_saturday.setSelected(true);
                        results[6] = schedulesArray[i];
                        break;
                    case "7":
                        item_sunday.setSelected(true);
                        results[0] = schedulesArray[i];
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 检查item，将结果返回
     */
    private void checkItems() {
        // 处理用户点击的排班记录，使用拼接的方法
        String finalWeekSchedules;
        // Each filled slot is appended with a trailing comma, and the final comma is trimmed
        // below. Sunday and Tuesday selected gives "7,2," and then "7,2"; with nothing selected,
        // the result is an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        while (index < results.length) {
            if (!TextUtils.isEmpty(results[index])) {
                stringBuilder.append(results[index]).append(",");
            }
            index++;
        }
        finalWeekSchedules = stringBuilder.toString();
        if (finalWeekSchedules.endsWith(",")) {
            // 去掉尾部的逗号
            finalWeekSchedules = finalWeekSchedules.substring(0, finalWeekSchedules.length() - 1);
        }
        // The string goes back under the same "week_schedules" key it was received with, and the
        // activity then closes itself.
        Intent data = new Intent();
        data.putExtra("week_schedules", finalWeekSchedules);
        setResult(RESULT_OK, data);
        finish();
    }


    @Override
    public void onClick(View v) {
        // Each case toggles one day. Selecting writes that day's code into its results slot;
        // deselecting writes an empty string, which both join loops skip. Deselecting is refused
        // with a toast when checkIsLastDay reports at most one selected day, so clicks alone
        // cannot clear every day.
        switch (v.getId()) {
            case R.id.item_monday:
                if (item_monday.isSelected()) {
                    if (!checkIsLastDay(item_monday)) {
                        item_monday.setSelected(false);
                        results[1] = "";
                    } else {
                        ToastUtil.showToast(R.string.at_least_one_day);
                    }
                } else {
                    item_monday.setSelected(true);
                    results[1] = "1";
                }
                break;
            case R.id.item_tuesday:
                if (item_tuesday.isSelected()) {
                    if (!checkIsLastDay(item_tuesday)) {
                        item_tuesday.setSelected(false);
                        results[2] = "";
                    } else {
                        ToastUtil.showToast(R.string.at_least_one_day);
                    }
                } else {
                    item_tuesday.setSelected(true);
                    results[2] = "2";
                }
                break;
            case R.id.item_wednesday:
                if (item_wednesday.isSelected()) {
                    if (!checkIsLastDay(item_wednesday)) {
                        item_wednesday.setSelected(false);
                        results[3] = "";
                    } else {
                        ToastUtil.showToast(R.string.at_least_one_day);
                    }
                } else {
                    item_wednesday.setSelected(true);
                    results[3] = "3";
                }
                break;
            case R.id.item_thursday:
                if (item_thursday.isSelected()) {
                    if (!checkIsLastDay(item_thursday)) {
                        item_thursday.setSelected(false);
                        results[4] = "";
                    } else {
                        ToastUtil.showToast(R.string.at_least_one_day);
                    }
                } else {
                    item_thursday.setSelected(true);
                    results[4] = "4";
                }
                break;
            case R.id.item_friday:
                if (item_friday.isSelected()) {
                    if (!checkIsLastDay(item_friday)) {
                        item_friday.setSelected(false);
                        results[5] = "";
                    } else {
                        ToastUtil.showToast(R.string.at_least_one_day);
                    }
                } else {
                    item_friday.setSelected(true);
                    results[5] = "5";
                }
                break;
            case R.id.item_saturday:
                if (item_saturday.isSelected()) {
                    if (!checkIsLastDay(item_saturday)) {
                        item_saturday.setSelected(false);
                        results[6] = "";
                    } else {
                        ToastUtil.showToast(R.string.at_least_one_day);
                    }
                } else {
                    item_saturday.setSelected(true);
                    results[6] = "6";
                }
                break;
            case R.id.item_sunday:
                if (item_sunday.isSelected()) {
                    if (!checkIsLastDay(item_sunday)) {
                        item_sunday.setSelected(false);
                        results[0] = "";
                    } else {
                        ToastUtil.showToast(R.string.at_least_one_day);
                    }
                } else {
                    item_sunday.setSelected(true);
                    // Sunday uses slot 0 but code "7", the same pairing dealWithSchedules uses
                    // when parsing.
                    results[0] = "7";
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检查是否只剩最后一天被选中
     */
    private boolean checkIsLastDay(ItemSelectWeekDay itemSelectWeekDay) {
        // Counts the selected items over all seven days. Callers only ask while the clicked day is
        // still selected, so a count of 1 means that day is the only one left.
        int index = 0;
        int resultCount = 0;

        while (index < this.items.length) {
            if (this.items[index].isSelected()) {
                resultCount++;
            }
            index++;
        }
        // A count of 0 also returns true; that happens only if no day is selected at all.
        if (resultCount <= 1) {
            return true;
        }
        return false;
    }

    /**
     * 返回时将选择结果回传
     */
    @Override
    public void onBackPressed() {
        // Back skips the default handling. checkItems sets RESULT_OK and finishes, so every exit
        // by Back hands the current selection to the caller.
        checkItems();
    }
}
