/*
 * Collects a doctor's name, job title, hospital and department and submits them as a
 * profile-completion request. On creation it starts loading the title and department lists. The
 * pickers for those lists turn a chosen index back into a key or id, which is held until submit.
 * Choosing a hospital chains two screens: a city picker opened after a location-permission
 * request, then a hospital list whose reply fills in the hospital id. On success it stores a
 * completion flag, opens the main screen and finishes; if the screen is destroyed any other way,
 * onDestroy removes the stored token.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.SinglePicker;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Department;
import com.nornevan.perinataldoctor.model.TitleJob;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.net.param.PerfectInfoVO;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.DataChecker;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.zaaach.citypicker.CityPickerActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CompleteInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the hospital list. onActivityResult only accepts that screen's reply when
     * its result code is this plus 99, i.e. 1 + 99 = 100.
     */
    public static final int REQUEST_CODE_SELECT_HOSPITAL = 1;
    /**
     * Request code for the city picker; its RESULT_OK reply is what opens the hospital list.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;

    /**
     * Set only after a successful submit; onDestroy keeps the stored token only when this is true.
     */
    private boolean isComplete;

    private EditText edit_name;
    private TextView tv_jobTitle;
    private TextView tv_hospital;
    private TextView tv_department;
    /**
     * Server title records and their display strings are kept in the same order, so a picker index
     * into jobTitles selects the matching record here. This stays null until the first successful
     * load.
     */
    private List<TitleJob> titleJobs;
    private List<String> jobTitles = new ArrayList<>();
    /**
     * Same pairing as the title lists: index i of departmentNames names departments index i.
     */
    private List<Department> departments;
    private List<String> departmentNames = new ArrayList<>();

    /**
     * One progress indicator shared by both list loads and the submit; every success and failure
     * callback dismisses it.
     */
    private KProgressHUD hud;
    private Disposable disposable;

    /**
     * Values sent in PerfectInfoVO. Each stays null until its picker or the hospital result sets
     * it.
     */
    private String titleKey;
    private String departmentId;
    private String hospitalId;

    public static void start(Context context) {
        Intent starter = new Intent(context, CompleteInformationActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complete_information);

        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f);

        initView();
        getTitleList();
        getDepartmentList();
        setStatusBar(getStatusBarColor());
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, "完善信息");

        edit_name = findViewById(R.id.edit_name);
        tv_jobTitle = findViewById(R.id.tv_jobTitle);
        tv_hospital = findViewById(R.id.tv_hospital);
        tv_department = findViewById(R.id.tv_department);
        TextView tv_commit = findViewById(R.id.tv_commit);

        tv_jobTitle.setOnClickListener(this);
        tv_hospital.setOnClickListener(this);
        tv_department.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    private void getTitleList() {

        hud.show();
        Api.getUserService()
                .getTitleList()
                .compose(XApi.<BaseModel<List<TitleJob>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<TitleJob>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<TitleJob>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        String message = error.getMessage();
                        ToastUtil.showToast(message);
                        hud.dismiss();
                    }

                    @Override
                    public void onNext(BaseModel<List<TitleJob>> model) {
                        hud.dismiss();
                        // A failed load leaves jobTitles empty, so the title picker then opens
                        // with no items.
                        saveJobTitles(model.data);
                    }
                });

    }

    /**
     * Clears and refills jobTitles from the same list it stores, so the index-to-record mapping
     * used in onItemPicked holds after every reload.
     */
    private void saveJobTitles(List<TitleJob> titleJobs) {
        this.titleJobs = titleJobs;
        jobTitles.clear();
        for (int i = 0; i < titleJobs.size(); i++) {
            jobTitles.add(titleJobs.get(i).getItemValue());
        }
    }

    private void getDepartmentList() {

        hud.show();
        Api.getUserService()
                .getDepartmentList()
                .compose(XApi.<BaseModel<List<Department>>>getApiTransformer())
                .compose(XApi.<BaseModel<List<Department>>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<Department>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        String message = error.getMessage();
                        ToastUtil.showToast(message);
                        hud.dismiss();
                    }

                    @Override
                    public void onNext(BaseModel<List<Department>> model) {
                        hud.dismiss();
                        saveDeparments(model.data);
                    }
                });

    }

    /**
     * Rebuilds departmentNames in step with the stored departments, for the same index mapping the
     * department picker relies on.
     */
    private void saveDeparments(List<Department> departments) {
        this.departments = departments;
        departmentNames.clear();
        for (int i = 0; i < departments.size(); i++) {
            departmentNames.add(departments.get(i).getName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jobTitle:
                showTitleJobPicker();
                break;
            case R.id.tv_hospital:
                chooseHospital();
                break;
            case R.id.tv_department:
                showDepartmentPicker();
                break;
            case R.id.tv_commit:
                // Submits only when checkData passes. checkData stops at the first field that
                // fails.
                boolean flag = checkData();
                if (flag) {
                    perfectInfo();
                }
                break;
        }
    }

    /**
     * Opens the city picker once the permission request answers, whether granted or denied. The
     * subscription is kept so onDestroy can dispose it.
     */
    private void chooseHospital() {
        disposable = getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        startActivityForResult(new Intent(CompleteInformationActivity.this, CityPickerActivity.class),
                                REQUEST_CODE_PICK_CITY);
                    }
                });
    }

    /**
     * Wheel picker over jobTitles. The picked index is mapped back to titleJobs to obtain the key
     * that is submitted.
     */
    private void showTitleJobPicker() {
        SinglePicker picker = new SinglePicker(this, jobTitles);
        picker.setCanLoop(false);
        picker.setLineVisible(true);//显示内部横线
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(1);

        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);//前景色
        picker.setUnSelectedTextColor(0xFF999999);//前景色
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {

                tv_jobTitle.setText(item);

                // index is valid in titleJobs because saveJobTitles built jobTitles from that list
                // in the same order.
                titleKey = titleJobs.get(index).getItemKey();
            }
        });
        picker.show();
    }

    private void showDepartmentPicker() {
        SinglePicker picker = new SinglePicker(this, departmentNames);
        picker.setCanLoop(false);
        picker.setLineVisible(true);//显示内部横线
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(1);

        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);//前景色
        picker.setUnSelectedTextColor(0xFF999999);//前景色
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {

                tv_department.setText(item);
                // index is valid in departments because saveDeparments built departmentNames from
                // it in order.
                departmentId = departments.get(index).getDepartmentId();
            }
        });
        picker.show();
    }

    /**
     * Checks run in screen order: name, then title, hospital and department. They test the
     * displayed text of the picker fields, not titleKey, departmentId or hospitalId.
     */
    private boolean checkData() {
        if (!DataChecker.checkName(this, edit_name.getText().toString())) return false;
        if (!DataChecker.checkDataIsEmpty(this, tv_jobTitle.getText().toString(), "请选择职称"))
            return false;
        if (!DataChecker.checkDataIsEmpty(this, tv_hospital.getText().toString(), "请选择医院"))
            return false;
        if (!DataChecker.checkDataIsEmpty(this, tv_department.getText().toString(), "请选择科室"))
            return false;
        return true;
    }

    private void perfectInfo() {

        hud.show();

        PerfectInfoVO vo = new PerfectInfoVO();
        vo.setHospitalId(hospitalId);
        vo.setDepartmentId(departmentId);
        // The name is trimmed before sending; checkData tested the untrimmed text.
        vo.setDoctorName(edit_name.getText().toString().trim());
        vo.setTitleKey(titleKey);

        Api.getUserService()
                .perfectInfo(vo)
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        String message = error.getMessage();
                        ToastUtil.showToast(message);
                        hud.dismiss();
                    }

                    @Override
                    public void onNext(BaseModel<Object> model) {
                        hud.dismiss();
                        // The flag is stored and isComplete set before finish(), so that the
                        // onDestroy that follows keeps the token.
                        SharedPref.getInstance(CompleteInformationActivity.this).putBoolean("isCompleteInformation",true);
                        Router.newIntent(CompleteInformationActivity.this).to(MainActivity.class).launch();
                        isComplete = true;
                        finish();
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hospital list reply: result code 100 carries the chosen hospital's id and its display
        // name.
        if (requestCode == REQUEST_CODE_SELECT_HOSPITAL && resultCode == REQUEST_CODE_SELECT_HOSPITAL + 99) {
            hospitalId = data.getStringExtra("hospitalId");
            tv_hospital.setText(data.getStringExtra("hospitalName"));
        }
        // A city was picked. The hospital list is opened for that city with request code 1, so its
        // reply lands in the branch above.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == RESULT_OK) {
                String cityName = data.getStringExtra("picked_city");
                Router.newIntent(this)
                        .to(HospitalListActivity.class)
                        .putString("cityName", cityName)
                        .requestCode(REQUEST_CODE_SELECT_HOSPITAL)
                        .launch();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending permission subscription so its callback cannot launch the city picker
        // after the screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Unless the submit succeeded, leaving this screen removes the stored token.
        if (!isComplete) {
            SharedPref.getInstance(this).remove("token");
        }

    }

}
