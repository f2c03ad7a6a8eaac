/*
 * Lets the signed-in doctor view and edit their own profile. On creation it fetches the profile
 * from the server and fills the form; if the fetch fails, it falls back to a locally stored copy.
 * Pickers, a city-then-hospital activity chain, and title and department lists fetched on first
 * use update both the visible labels and the ID fields (titleKey, departmentId, hospitalId, sex)
 * that the save menu action sends. Avatar changes follow a separate path: a chosen or edited image
 * is compressed and uploaded straight away, apart from saving. Every network call shows the shared
 * progress HUD and dismisses it in both its success and failure callbacks.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.base.SwitchStatusConfig;
import com.nornevan.perinataldoctor.dao.PersonalInfoDao;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Department;
import com.nornevan.perinataldoctor.model.PersonalInfo;
import com.nornevan.perinataldoctor.model.TitleJob;
import com.nornevan.perinataldoctor.model.UpdateDoctorInfo;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.view.popup.TakePhotoCallback;
import com.nornevan.perinataldoctor.ui.view.popup.TakePhotoPopup;
import com.nornevan.perinataldoctor.utils.DataChecker;
import com.nornevan.perinataldoctor.utils.DateUtil;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.IDCardUtil;
import com.nornevan.perinataldoctor.utils.PickerUtils;
import com.nornevan.perinataldoctor.utils.RegexUtils;
import com.nornevan.perinataldoctor.utils.Retrofit2FileUploadUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.zaaach.citypicker.CityPickerActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * 个人信息界面
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    /**头像requestCode*/
    public static final int PERSONALINFO_REQUEST_CODE = 300;
    /**
     * Request code for the city picker; a successful result immediately launches the hospital list
     * under REQUEST_CODE_SELECT_HOSPITAL.
     */
    private static final int REQUEST_CODE_PICK_CITY = 101;
    /**
     * Request code for the hospital list; onActivityResult accepts its result only when resultCode
     * is 100, not RESULT_OK.
     */
    public static final int REQUEST_CODE_SELECT_HOSPITAL = 1;
    /**头像地址*/
    private String avatarPath;
    /**头像真实地址*/
    private File avatarFile;
    private ImageView iv_head;
    private EditText edit_name;
    private EditText edit_idNumber;
    private TextView tv_name;
    private TextView tv_idNumber;
    private TextView tv_jobTitle;
    private TextView tv_hospital;
    private TextView tv_department;
    private TextView tv_birthday;
    private TextView tv_sex;
    private TextView tv_phoneNumber;
    /**职称id*/
    private String titleKey;
    /**科室ID*/
    private String departmentId;
    /**医院ID*/
    private String hospitalId;
    /**
     * Sex code sent on save: "0" when the first picker entry is chosen, "1" for any other, and
     * seeded from the fetched profile by resetID.
     */
    private String sex;

    /**
     * Server title objects, kept in the same order as jobTitles so a picker index maps back to an
     * item key.
     */
    private List<TitleJob> titleJobs;
    /**
     * Server department objects, kept in the same order as departmentNames so a picker index maps
     * back to a department id.
     */
    private List<Department> departments;


    /**
     * One HUD shared by every request here; each call shows it first and dismisses it in both
     * callbacks.
     */
    private KProgressHUD hud;

    /**
     * Holds only the latest location-permission subscription; each tap on the hospital row
     * replaces it, and onDestroy disposes whatever is held.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // The HUD must exist before getDoctorPersonalInfo, which shows it at once.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        initToolbar();
        // Views must be bound before the profile request, because renderUI writes into them.
        initView();
        getDoctorPersonalInfo();
        setStatusBar(getStatusBarColor());
    }

    @Override
    protected void onDestroy() {
        // Disposing the permission request stops its callback from launching the city picker after
        // the activity is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //(1)使用xml方式加载
        getMenuInflater().inflate(R.menu.personal_info_toolbar, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        switch (menu.getItemId()) {
            case R.id.action_save:
                //保存个人信息
                createAndUpdateDoctorInfo();
                break;
        }
        // Every item id is reported as handled, whether or not it matched a case.
        return true;
    }

    /**
     * 初始化顶部栏
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, "个人信息");
    }

    /**
     * 组装参数并调用修改个人信息接口
     */
    private void createAndUpdateDoctorInfo() {
        // Only non-empty name and ID values are validated; empty ones skip the checks and are sent
        // as empty strings, and any failed check returns before a request is made.
        UpdateDoctorInfo updateDoctorInfo = new UpdateDoctorInfo();
        String name = edit_name.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            if(!DataChecker.checkName(this,name)){
                return;
            }
        }
        updateDoctorInfo.setDoctorName(name);
        String idNumber = edit_idNumber.getText().toString();
        if (!TextUtils.isEmpty(idNumber)) {
            // A non-empty ID number that fails IDCardUtil's check shows a toast and aborts the
            // save.
            boolean idNumberFlag = IDCardUtil.checkIdCard(idNumber);
            if(!idNumberFlag){
                ToastUtil.showToast("身份证格式错误");
                return;
            }
        }
        updateDoctorInfo.setIdCardNumber(idNumber);
        // IDs come from resetID or the pickers, never from the labels, so they stay null if
        // neither has set them.
        updateDoctorInfo.setTitleKey(titleKey);
        updateDoctorInfo.setHospitalId(hospitalId);
        updateDoctorInfo.setDepartmentId(departmentId);
        // Birthday is sent as the label text, in the form written by the date picker or renderUI.
        updateDoctorInfo.setBirthday(tv_birthday.getText().toString());
        updateDoctorInfo.setSex(sex);

        updateDoctorInfo(updateDoctorInfo);

    }

    private void updateDoctorInfo(UpdateDoctorInfo updateDoctorInfo) {
        // Sends the ticket and terminal user id from UserDao along with the assembled body; on
        // failure the form stays open with its edits.
        hud.show();
        Api.getUserService().updateDoctorInfo(UserDao.getInstance().getTicketNo(this),
                UserDao.getInstance().getTerminalUserId(this), updateDoctorInfo)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<Object> baseModel) {
                        hud.dismiss();
                        // The screen closes only after the server accepts the update.
                        finish();
                    }
                });
    }




    /**
     * 初始化views
     */
    private void initView() {
        findViewById(R.id.rl_edit_avator).setOnClickListener(this);
        findViewById(R.id.rl_pwd).setOnClickListener(this);
        iv_head = findViewById(R.id.iv_head);
        edit_name = findViewById(R.id.edit_name);
        // When the switch status is 1, the name field is disabled outright; handleStatusLogic may
        // also make it unfocusable later.
        if(SwitchStatusConfig.getSwitchStatus()==1){
            this.edit_name.setEnabled(false);
        }
        tv_name = findViewById(R.id.tv_name);
        // The tv_name hint is visible only while the name field is empty, and hidden as soon as
        // text appears.
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    tv_name.setVisibility(View.VISIBLE);
                } else {
                    tv_name.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edit_idNumber = findViewById(R.id.edit_idNumber);
        tv_idNumber = findViewById(R.id.tv_idNumber);
        // Same hint toggling as the name field, applied to tv_idNumber.
        edit_idNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    tv_idNumber.setVisibility(View.VISIBLE);
                } else {
                    tv_idNumber.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.rl_jobTitle).setOnClickListener(this);
        tv_jobTitle = findViewById(R.id.tv_jobTitle);
        findViewById(R.id.rl_hospital).setOnClickListener(this);
        tv_hospital = findViewById(R.id.tv_hospital);
        findViewById(R.id.rl_department).setOnClickListener(this);
        tv_department = findViewById(R.id.tv_department);
        findViewById(R.id.rl_birthday).setOnClickListener(this);
        tv_birthday = findViewById(R.id.tv_birthday);
        findViewById(R.id.rl_sex).setOnClickListener(this);
        findViewById(R.id.rl_pwd).setOnClickListener(this);
        tv_sex = findViewById(R.id.tv_sex);
        tv_phoneNumber = findViewById(R.id.tv_phoneNumber);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_edit_avator:
                editAvatar();
                break;
            case R.id.rl_jobTitle:
                // An empty jobTitles list means no titles are cached yet, so they are fetched and
                // the picker opens from the success callback; afterwards the cached list is reused
                // without a request.
                if (jobTitles.size() == 0) {
                    getTitleList();
                } else {
                    showJobTitlePicker();
                }
                break;
            case R.id.rl_hospital:
                // When the doctor status is 1, changing hospital is refused with a toast and
                // nothing is launched.
                if (SwitchStatusConfig.getDockerStatus() == 1) {
                    ToastUtil.showToast("已认证不可更换医院，如有需要请联系客服");
                } else {
                    // Coarse location permission is requested before the city picker; if it is
                    // denied, only a toast is shown.
                    disposable = getRxPermissions().request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                startActivityForResult(new Intent(PersonalInfoActivity.this, CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                            } else {
                                ToastUtil.showToast("请允许本应用获取位置的权限");
                            }
                        }
                    });
                }
                break;
            case R.id.rl_department:
                // Same lazy fetch-then-pick pattern as titles, using the department list.
                if (departmentNames.size() == 0) {
                    getDepartmentList();
                } else {
                    showDepartmentPicker();
                }
                break;
            case R.id.rl_birthday:
                PickerUtils.showBirthdayDatePicker(baseActivity, new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picked parts are joined with hyphens, so "1990", "05", "12" becomes
                        // "1990-05-12"; this text is what save sends as the birthday.
                        tv_birthday.setText(year + "-" + month + "-" + day);
                    }
                });
                break;
            case R.id.rl_sex:
                // The picker opens on index 1; position 0 stores "0" and any other position stores
                // "1", while the label shows the picked array text.
                PickerUtils.showSinglePicker(baseActivity,
                        getResources().getStringArray(R.array.sexArray),
                        1, new OnItemPickListener<String>() {
                            @Override
                            public void onItemPicked(int position, String item) {
                                tv_sex.setText(item);
                                sex = position == 0 ? "0" : "1";
                            }
                        });
                break;
            case R.id.rl_pwd:
                PasswordForgetActivity.start(this,"修改密码");
                break;
        }
    }

    /**
     * With an existing avatar path, the edit screen opens with that path and returns under
     * PERSONALINFO_REQUEST_CODE; otherwise the user chooses between album and camera.
     */
    private void editAvatar() {
        if (!TextUtils.isEmpty(avatarPath)) {
            Router.newIntent(this)
                    .to(PersonalAvatarEditActivity.class)
                    .requestCode(PERSONALINFO_REQUEST_CODE)
                    .putString("avatarPath",avatarPath)
                    .launch();
        } else {
            showPhotoPopup();
        }
    }

    private void showPhotoPopup() {
        // Both choices start PhotoPicker with request code 233 and cropping on; the album option
        // is limited to one photo with a 1:1 crop.
        TakePhotoPopup takePhotoPopup = new TakePhotoPopup(this);
        takePhotoPopup.setTakePhotoCallback(new TakePhotoCallback() {
            @Override
            public void album() {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setPreviewEnabled(false)
                        .setCrop(true)
                        .setCropXY(1,1)
                        .start(PersonalInfoActivity.this, 233);
            }

            @Override
            public void camere() {

                PhotoPicker.builder()
                        .setOpenCamera(true)
                        .setCrop(true)
                        .start(PersonalInfoActivity.this, 233);
            }
        });
        takePhotoPopup.showPopupWindow();
    }

    /**
     * On success, the IDs are reset, the form is rendered and the profile is cached locally. On
     * failure, the cached copy for this user is shown if one exists, and then checkLoginStatus
     * receives the error.
     */
    private void getDoctorPersonalInfo() {
        hud.show();

        Api.getUserService().getDoctorPersonalInfo(UserDao.getInstance().getTicketNo(this),
                UserDao.getInstance().getTerminalUserId(this))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<PersonalInfo>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                        PersonalInfo personalInfo = PersonalInfoDao.getInstance().getObjectByUserId(PersonalInfo.class, PersonalInfoActivity.this);
                        if (personalInfo != null) {
                            resetID(personalInfo);
                            renderUI(personalInfo);
                        }
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<PersonalInfo> personalInfoBaseModel) {
                        hud.dismiss();
                        resetID(personalInfoBaseModel.data);
                        renderUI(personalInfoBaseModel.data);
                        // Caching after rendering gives a later failed fetch something to show.
                        PersonalInfoDao.getInstance().saveAndSetUserId(personalInfoBaseModel.data, PersonalInfoActivity.this);
                    }
                });
    }

    /**
     * 重置ID值与性别
     */
    private void resetID(PersonalInfo personalInfo) {
        // Overwrites any picker choices with the server or cached values, so it must run before
        // the user edits.
        titleKey = personalInfo.getTitleKey();
        departmentId = personalInfo.getDepartmentId();
        hospitalId = personalInfo.getHospitalId();
        sex = personalInfo.getSex();
    }

    /**
     * 渲染界面
     */
    private void renderUI(PersonalInfo personalInfo) {
        // A non-empty avatar URL here makes editAvatar open the edit screen instead of the photo
        // popup.
        avatarPath = personalInfo.getImageUrl();
        GlideImageLoader.displayCircleImage(this, avatarPath, iv_head);
        edit_name.setText(personalInfo.getDoctorName());
        edit_idNumber.setText(personalInfo.getIdCardNumber());
        tv_jobTitle.setText(personalInfo.getJobTitle());
        tv_hospital.setText(personalInfo.getHospitalName());
        tv_department.setText(personalInfo.getDepartmentName());
        // The phone number is shown masked by RegexUtils and cannot be edited on this screen.
        tv_phoneNumber.setText(RegexUtils.hidePhoneNum(personalInfo.getPhoneNumber()));
        // A birthday of 0 is treated as unset and leaves the label unchanged.
        if (personalInfo.getBirthday() != 0) {
            tv_birthday.setText(DateUtil.getYearMonthDayByDate2(personalInfo.getBirthday()));
        }
        String sex = personalInfo.getSex();
        if (!TextUtils.isEmpty(sex)) {
            tv_sex.setText("0".equals(sex) ? "男" : "女");
        }
        // Runs after the text fields are filled, so its emptiness checks see the loaded values.
        handleStatusLogic();
    }

    private void handleStatusLogic() {
        // Maps the stored status string to a code from 0 to 3; a missing or unrecognized string
        // leaves it at -1.
        int authenticationStatus = -1;
        String authenticationStatusStr = SharedPref.getInstance(this).getString("authenticationStatus", "");
        switch (authenticationStatusStr) {
            case "DOCTOR_NOT_CERTIFIED":
                authenticationStatus = 3;
                break;
            case "DOCTOR_UNDER_REVIEW":
                authenticationStatus = 0;
                break;
            case "DOCTOR_AUTHENTICATED":
                authenticationStatus = 1;
                break;
            case "DOCTOR_AUTHENTICATION_FAILED":
                authenticationStatus = 2;
                break;
        }
        // While under review (0) or authenticated (1), a non-empty name and ID become unfocusable;
        // empty ones stay editable so they can still be filled in.
        if (authenticationStatus == 0 || authenticationStatus == 1) {
            if (!TextUtils.isEmpty(edit_name.getText())) {
                edit_name.setFocusable(false);
                edit_name.setFocusableInTouchMode(false);
            }
            if (!TextUtils.isEmpty(edit_idNumber.getText())) {
                edit_idNumber.setFocusable(false);
                edit_idNumber.setFocusableInTouchMode(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo picker results carry a list of selected photos; when there is none, the camera
        // path extra is used instead.
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data == null) {
                return;
            }
            ArrayList<String> photos =
                    data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null) {
                // Only the first selected photo is used, matching the photo count of 1.
                handleImage(photos.get(0));
            } else {
                handleImage(data.getStringExtra("CAMEAR_PATH"));
            }
        }
        // The avatar edit screen returns its path in the result extras.
        if (resultCode == RESULT_OK && requestCode == PERSONALINFO_REQUEST_CODE) {
            handleImage(data.getExtras().getString("avatarPath"));
        }
        // The hospital list returns both the id used on save and the name shown in the label.
        if (requestCode == REQUEST_CODE_SELECT_HOSPITAL && resultCode == 100) {
            hospitalId = data.getStringExtra("hospitalId");
            tv_hospital.setText(data.getStringExtra("hospitalName"));
        }
        // A picked city name is passed on to the hospital list, which then reports back under
        // REQUEST_CODE_SELECT_HOSPITAL.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == RESULT_OK) {
                String cityName = data.getStringExtra("picked_city");
                Router.newIntent(this)
                        .to(HospitalListActivity.class)
                        .putString("cityName",cityName)
                        .requestCode(REQUEST_CODE_SELECT_HOSPITAL)
                        .launch();
            }
        }

    }

    private void handleImage(String imagePath) {
        if (!imagePath.contains("http://") && !imagePath.contains("https://")) {
            avatarPath = imagePath;
            avatarFile = new File(imagePath);
            GlideImageLoader.displayCircleImage(this, imagePath, iv_head);
            // The preview is shown right away, and the upload starts only after compression
            // succeeds.
            compressAvatarFile();
        }
    }

    private void compressAvatarFile() {
        // On success, avatarFile is replaced by the compressed file and uploaded; on error, a
        // toast is shown and nothing is uploaded.
        Luban.compress(baseActivity, avatarFile)
                .putGear(3)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        avatarFile = file;
                        uploadAvatar(avatarFile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("未知错误，请重新选择图片");
                    }
                });
    }

    private void uploadAvatar(File avatarFile) {
        hud.show();
        // The image is sent as a multipart part named "imageFile", with the same ticket and user
        // id as the other calls.
        Api.getUserService().uploadAvatar(UserDao.getInstance().getTicketNo(this),
                UserDao.getInstance().getTerminalUserId(this),
                Retrofit2FileUploadUtil.fileToMultipartBody("imageFile", avatarFile))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        hud.dismiss();
                        // Success only shows a toast; avatarPath already points at the local
                        // image.
                        ToastUtil.showToast("修改成功");

                    }
                });
    }

    /**
     * Display names for the title picker, rebuilt from titleJobs in the same order.
     */
    private List<String> jobTitles = new ArrayList<>();

    /**
     * The HUD is dismissed in both callbacks; the picker opens only after a successful fetch.
     */
    private void getTitleList() {
        hud.show();
        Api.getUserService().getTitleList()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<TitleJob>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showToast(error.getMessage());
                        hud.dismiss();
                    }

                    @Override
                    public void onNext(BaseModel<List<TitleJob>> objectBaseModel) {
                        hud.dismiss();
                        saveJobTitles(objectBaseModel.data);
                        showJobTitlePicker();
                    }
                });
    }

    /**
     * Clearing first keeps a repeat fetch from appending duplicate names.
     */
    private void saveJobTitles(List<TitleJob> titleJobs) {
        this.titleJobs = titleJobs;
        jobTitles.clear();
        for (int i = 0; i < titleJobs.size(); i++) {
            jobTitles.add(titleJobs.get(i).getItemValue());
        }
    }

    private void showJobTitlePicker() {
        PickerUtils.showSinglePicker(baseActivity, jobTitles, 0, new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tv_jobTitle.setText(item);
                // Index lookup works because jobTitles and titleJobs were filled in the same loop
                // order.
                titleKey = titleJobs.get(index).getItemKey();
            }
        });
    }

    /**
     * Display names for the department picker, in the same order as departments.
     */
    private List<String> departmentNames = new ArrayList<>();

    /**
     * Same flow as getTitleList, using the department endpoint.
     */
    private void getDepartmentList() {
        hud.show();
        Api.getUserService().getDepartmentList()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<List<Department>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showToast(error.getMessage());
                        hud.dismiss();
                    }

                    @Override
                    public void onNext(BaseModel<List<Department>> objectBaseModel) {
                        hud.dismiss();
                        saveDeparments(objectBaseModel.data);
                        showDepartmentPicker();
                    }
                });
    }

    /**
     * Clears and rebuilds the names so they stay aligned by index with departments.
     */
    private void saveDeparments(List<Department> departments) {
        this.departments = departments;
        departmentNames.clear();
        for (int i = 0; i < departments.size(); i++) {
            departmentNames.add(departments.get(i).getName());
        }
    }

    private void showDepartmentPicker() {
        PickerUtils.showSinglePicker(baseActivity, departmentNames, 0, new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tv_department.setText(item);
                // Reads the id at the picked index, relying on departments and departmentNames
                // sharing the same order.
                departmentId = departments.get(index).getDepartmentId();
            }
        });
    }


}
