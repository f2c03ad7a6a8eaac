/*
 * Registers a new account by phone number. The user asks for a verification code for the entered
 * number, then enters the code and the password twice; on submit the form is checked, the password
 * is encrypted and a Login record is posted together with the code. A successful reply is stored
 * as the current user, with phone number, doctor ID and token written to shared preferences, and
 * the profile-completion screen is then started with request code 101. When that screen returns
 * result 102, this screen hands result 103 to its own caller and closes, so the whole chain
 * unwinds. Tapping the agreement text fetches the agreement and opens it in the in-app web screen.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Login;
import com.nornevan.perinataldoctor.model.Verification;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.view.AgentWeb.AgentWebActivity;
import com.nornevan.perinataldoctor.ui.view.countdown.VerificationCountDownButton;
import com.nornevan.perinataldoctor.utils.AppSystemUtil;
import com.nornevan.perinataldoctor.utils.DataChecker;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.crypt.AESUtil;

/**
 * 注册（已废弃）
 */
@Deprecated
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText edit_phoneNum;
    private EditText edit_code;
    private EditText edit_pwd;
    private EditText edit_pwd_second;
    private VerificationCountDownButton btn_verification;

    /**
     * One spinner shared by the register and agreement requests, whose callbacks dismiss it; the
     * verification-code request never shows it.
     */
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Built before initView wires the click handlers, so any handler that shows it finds it
        // already set.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        initView();
        setStatusBar(getStatusBarColor());
    }

    private void initView() {
        setToolBar((Toolbar) findViewById(R.id.toolbar), "注册新用户");

        edit_phoneNum = findViewById(R.id.edit_phoneNum);
        edit_code = findViewById(R.id.edit_code);
        // The code field also gets the phone keypad, so both fields open the same numeric-style
        // input.
        edit_phoneNum.setInputType(InputType.TYPE_CLASS_PHONE);
        edit_code.setInputType(InputType.TYPE_CLASS_PHONE);

        edit_pwd = findViewById(R.id.edit_pwd);
        edit_pwd_second = findViewById(R.id.edit_pwd_second);
        btn_verification = findViewById(R.id.btn_verification);
        btn_verification.setOnClickListener(this);
        TextView tv_user_agreements = findViewById(R.id.tv_user_agreements);
        // The link color starts at the fixed character index 38 and runs to the end of the text.
        // It therefore covers only the agreement title while the sentence keeps its current
        // wording, and any edit to the text means recounting that offset. The whole TextView is
        // the click target, not just the colored part.
        SpannableString spannable = new SpannableString("“Dr默”仅供医生使用，此处的手机号只用于账号登录，不对患者公开，注册即同意《Dr默用户协议》");
        //设置指定位置文字的颜色
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4a90e2")),
                38, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_user_agreements.setOnClickListener(this);
        tv_user_agreements.setText(spannable);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verification://发送验证码
                // A code is requested only when DataChecker accepts the number; otherwise nothing
                // further happens here.
                if (DataChecker.checkPhoneNum(getApplicationContext(), edit_phoneNum.getText().toString())) {
                    getVerificationCode();
                }
                break;
            case R.id.tv_user_agreements:
                getAgreement();
                break;
            case R.id.tv_sure:
                // All four fields are checked together before any network call, passed in the
                // order phone, password, repeat password, code; register runs only when
                // DataChecker returns true.
                if (DataChecker.checkRegisterData(getApplicationContext(),
                        edit_phoneNum.getText().toString(),
                        edit_pwd.getText().toString(),
                        edit_pwd_second.getText().toString(),
                        edit_code.getText().toString())) {
                    register();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // The request sends the number with the fixed type VALIDATE_TYPE_REGISTER. The button
        // countdown starts only in onNext, so a failed request leaves the button ready to press
        // again.
        Api.getUserService().getVerificationCode(edit_phoneNum.getText().toString(), "VALIDATE_TYPE_REGISTER")
                .compose(XApi.<BaseModel<Verification>>getApiTransformer())
                .compose(XApi.<BaseModel<Verification>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Verification>>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<Verification> model) {
                        ToastUtil.showToast("请查收验证码");
                        btn_verification.startCount();
                    }
                });
    }

    /**
     * 注册
     */
    private void register() {
        // The spinner goes up before the device details are gathered and the password is
        // encrypted; both callbacks below take it down.
        hud.show();
        Login login = new Login();
        login.setAppVersion(Kits.Package.getVersionName(this));//Dr默版本
        // The device serial is read from the ro.boot.serialno system property and sent as the
        // identification number.
        login.setIdentificationNumber(AppSystemUtil.getAndroidOsSystemProperties("ro.boot.serialno"));//设备唯一编码
        login.setTerminalOsType("ANDROID");
        login.setOsVersion(AppSystemUtil.getOSVERSION());//手机系统版本号
        login.setPhoneNumber(edit_phoneNum.getText().toString());//账户用手机号
        // Only the encrypted password goes into the request; the repeat field is used only for
        // validation and is never sent.
        String encryptPW = AESUtil.Encrypt(edit_pwd.getText().toString(), "PLACEHOLDER_KEY!");//账户密码
        login.setPassword(encryptPW);
        login.setDeviceVersion(AppSystemUtil.getDeviceName());//手机型号
        // The verification code travels as a separate argument, not inside the Login body.
        Api.getUserService().register(edit_code.getText().toString(), login)
                .compose(XApi.<BaseModel<Login>>getApiTransformer())
                .compose(XApi.<BaseModel<Login>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Login>>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showToast(error.getMessage());
                        hud.dismiss();
                    }

                    @Override
                    public void onNext(BaseModel<Login> model) {
                        // The spinner is dismissed before the success check, so it also goes away
                        // when the server answers with a failure flag.
                        hud.dismiss();
                        if (!model.isSuccess()) {
                            ToastUtil.showToast(model.getErrorMsg());
                            return;
                        }
                        // The server puts the new ID in registeredDoctorId; copying it into
                        // doctorId before saving means code that reads doctorId from the stored
                        // user finds it.
                        model.data.setDoctorId(model.data.getRegisteredDoctorId());
                        UserDao.getInstance().saveUser(model.data);
                        SharedPrefUtil.savePhoneNumber(RegisterActivity.this, edit_phoneNum.getText().toString());
                        // The preference saved as the doctor ID takes terminalUserId, while the
                        // stored user's doctorId came from registeredDoctorId.
                        SharedPrefUtil.saveDoctorId(RegisterActivity.this, model.data.getTerminalUserId());
                        SharedPrefUtil.saveToken(RegisterActivity.this, model.data.getAccessToken(), model.data.getTokenType());
                        // Started for a result with request code 101, the code that
                        // onActivityResult checks for.
                        Router.newIntent(RegisterActivity.this)
                                .to(CompleteInformationActivity.class)
                                .requestCode(101)
                                .launch();
                    }
                });
    }

    /**
     * 查看用户协议
     */
    private void getAgreement() {
        hud.show();
        // The spinner covers the fetch, and model.data from the reply is passed straight to
        // AgentWebActivity.launch.
        Api.getUserService().getAgreement()
                .compose(XApi.<BaseModel<String>>getApiTransformer())
                .compose(XApi.<BaseModel<String>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showToast(error.getMessage());
                        hud.dismiss();
                    }

                    @Override
                    public void onNext(BaseModel<String> model) {
                        hud.dismiss();
                        AgentWebActivity.launch(RegisterActivity.this, model.data, "用户协议");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 102 for request 101 counts; any other return, such as backing out of the
        // profile screen, leaves the user on this form.
        if (requestCode == 101 && resultCode == 102) {
            setResult(103);
            finish();
        }
    }
}
