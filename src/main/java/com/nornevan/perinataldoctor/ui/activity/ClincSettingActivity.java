/*
 * Loads the doctor's clinic info from the server and shows its cost, specialty labels, description
 * and authentication status, with each row opening its own editing screen. Four request codes
 * route the edited values back through onActivityResult, which updates just the matching view
 * without fetching again. The authentication status is cached in SharedPref: it is read at startup
 * to set whether the row is enabled before the server answers, and it is overwritten by renderUI
 * and by AuthenticationActivity. The authentication row is enabled only for the failed and
 * not-certified states.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.ClincInfo;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import java.util.List;

/**
 * describe：诊所设置界面
 */
public class ClincSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each request code matches one case in onActivityResult; the reception period screen is
     * started without one because its result is not read.
     */
    public static final int REQUEST_CODE_COST = 1;
    public static final int REQUEST_CODE_MAJOR = 2;
    public static final int REQUEST_CODE_PROFILE = 3;
    public static final int REQUEST_CODE_AUTHENTICATION = 4;
    private TextView tv_cost;
    private TextView tv_good_at;
    private TextView tv_description;
    private ImageView iv_authentication_status;
    private KProgressHUD hud;
    /**
     * Latest server response, kept so the description click can pass the current text to
     * ProfileActivity; it stays null until getClinicInfo succeeds.
     */
    protected BaseModel<ClincInfo> model;
    private RelativeLayout rl_authentication;

    public static void start(Context context) {
        Intent starter = new Intent(context, ClincSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinc_setting);
        initLoading();
        initView();
        getClinicInfo();
        setStatusBar(getStatusBarColor());

    }

    private void initLoading() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolBar(toolbar, "诊所设置");
        tv_cost = (TextView) findViewById(R.id.tv_cost);
        tv_good_at = (TextView) findViewById(R.id.tv_good_at);
        tv_description = (TextView) findViewById(R.id.tv_description);
        iv_authentication_status = (ImageView) findViewById(R.id.iv_authentication_status);
        findViewById(R.id.rl_cost_setting).setOnClickListener(this);
        findViewById(R.id.tv_good_at).setOnClickListener(this);
        findViewById(R.id.tv_description).setOnClickListener(this);
        findViewById(R.id.rl_reception_period).setOnClickListener(this);
        rl_authentication = (RelativeLayout) findViewById(R.id.rl_authentication);
        rl_authentication.setOnClickListener(this);
        // With nothing cached the default is DOCTOR_AUTHENTICATED, so the row stays disabled until
        // the server reply; any status not listed leaves the enabled state as the layout set it.
        String status = SharedPref.getInstance(this).getString("authenticationStatus", "DOCTOR_AUTHENTICATED");
        switch (status) {
            case "DOCTOR_UNDER_REVIEW":
                rl_authentication.setEnabled(false);
                break;
            case "DOCTOR_AUTHENTICATED":
                rl_authentication.setEnabled(false);
                break;
            case "DOCTOR_AUTHENTICATION_FAILED":
                rl_authentication.setEnabled(true);
                break;
            case "DOCTOR_NOT_CERTIFIED":
                rl_authentication.setEnabled(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cost_setting:
                Router.newIntent(this).to(CostSettingActivity.class).requestCode(REQUEST_CODE_COST).launch();
                break;
            case R.id.tv_good_at:
                Router.newIntent(this).to(MajorSettingActivity.class).requestCode(REQUEST_CODE_MAJOR).launch();
                break;
            case R.id.tv_description:
                // Before the data loads, an empty string is sent so ProfileActivity always gets
                // the extra.
                String description = model != null && model.data != null ? model.data.getDescription() : "";
                Router.newIntent(this).to(ProfileActivity.class).putString("description", description).requestCode(REQUEST_CODE_PROFILE).launch();
                break;
            case R.id.rl_reception_period:
                Router.newIntent(this).to(ReceptionPeriodSettingActivity.class).launch();
                break;
            case R.id.rl_authentication:
                Router.newIntent(this).to(AuthenticationActivity.class).requestCode(REQUEST_CODE_AUTHENTICATION).launch();
                break;
        }
    }

    /**
     * 获取诊所信息
     */
    private void getClinicInfo() {
        hud.show();
        Api.getUserService().getClinicInfo(UserDao.getInstance().getTicketNo(this),
                UserDao.getInstance().getTerminalUserId(this))
                .compose(XApi.<BaseModel<ClincInfo>>getApiTransformer())
                .compose(XApi.<BaseModel<ClincInfo>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<ClincInfo>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                        // On failure the authentication row loses its click listener, so it cannot
                        // open AuthenticationActivity, though its enabled state is unchanged.
                        findViewById(R.id.rl_authentication).setOnClickListener(null);
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<ClincInfo> model) {
                        hud.dismiss();
                        renderUI(model);
                    }
                });
    }

    /**
     * 更新诊所信息
     * 如：费用，擅长的病种，诊所描述，认证信息
     */
    private void renderUI(BaseModel<ClincInfo> model) {
        // Stored before rendering so later clicks use this response; if the label list is null,
        // the specialty text keeps its previous value.
        this.model = model;
        renderCost(model.data.getCost());
        if (model.data.getDoctorLabelVos() != null)
            renderGoodAt(model.data.getDoctorLabelVos());
        tv_description.setText(model.data.getDescription());
        renderAuthenticationStatus(model.data.getStatus());
        // The server status replaces whatever the cache held, including the under-review value
        // written by AuthenticationActivity.
        SharedPref.getInstance(this).putString("authenticationStatus", model.data.getStatus());
    }

    private void renderCost(String costValue) {
        if (!TextUtils.isEmpty(costValue)) {
            // Zero or negative shows 免费 in the color_free color, for example "0" or "-5"; "50"
            // shows "￥50" in red; an empty or null string leaves the text unchanged.
            if (Double.parseDouble(costValue) <= 0) {
                tv_cost.setText("免费");
                tv_cost.setTextColor(Color.parseColor(getResources().getString(R.string.color_free)));
            } else {
                tv_cost.setText("￥" + costValue);
                tv_cost.setTextColor(Color.parseColor("#e31519"));
            }
        }
    }

    private void renderGoodAt(List<ClincInfo.DoctorLabelVosBean> doctorLabelVos) {
        String labels = "";
        // Labels are joined with a space after each one, so ["A", "B"] shows as "A B ".
        for (int i = 0; i < doctorLabelVos.size(); i++) {
            labels = labels + doctorLabelVos.get(i).getContext() + " ";
        }
        tv_good_at.setText(labels);
    }

    private void renderAuthenticationStatus(String status) {
        switch (status) {
            case "DOCTOR_UNDER_REVIEW":
                iv_authentication_status.setImageResource(R.mipmap.icon_under_review);
                rl_authentication.setEnabled(false);
                break;
            case "DOCTOR_AUTHENTICATED":
                iv_authentication_status.setImageResource(R.mipmap.icon_verified);
                rl_authentication.setEnabled(false);
                break;
            case "DOCTOR_AUTHENTICATION_FAILED":
                iv_authentication_status.setImageResource(R.mipmap.icon_not_pass);
                rl_authentication.setEnabled(true);
                break;
            case "DOCTOR_NOT_CERTIFIED":
                iv_authentication_status.setImageResource(R.mipmap.icon_not_certified);
                rl_authentication.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled, and each case reads the one extra key its screen
        // sends; the authentication case receives DOCTOR_UNDER_REVIEW from AuthenticationActivity.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_COST:
                    String cost = data.getExtras().getString("cost");
                    // The returned cost goes through the same formatting as the server value, so
                    // free and paid display stay consistent.
                    renderCost(cost);
                    break;
                case REQUEST_CODE_MAJOR:
                    String labels = data.getExtras().getString("specialtyLabel");
                    tv_good_at.setText(labels);
                    break;
                case REQUEST_CODE_PROFILE:
                    String profile = data.getExtras().getString("profile");
                    tv_description.setText(profile);
                    break;
                case REQUEST_CODE_AUTHENTICATION:
                    String status = data.getExtras().getString("authenticationStatus");
                    renderAuthenticationStatus(status);
                    break;
            }
        }
    }
}
