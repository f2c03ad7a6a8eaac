/*
 * Resets a forgotten password: the user enters a phone number, requests an SMS code, and types the
 * new password twice. Text watchers on all four fields enable the code button only for a valid
 * mobile number. They enable the confirm button only when every field passes a quick check.
 * Tapping confirm runs DataChecker's full check and then forgotPassword, which sends the code,
 * phone and encrypted password. On success the screen closes, first opening SMS login when no
 * token is stored.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.activity.login.SmsLoginActivity;
import com.nornevan.perinataldoctor.ui.view.countdown.VerificationCountDownButton;
import com.nornevan.perinataldoctor.utils.DataChecker;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.VerifyCodeHelper;
import com.nornevan.perinataldoctor.utils.crypt.AESUtil;

public class PasswordForgetActivity extends BaseActivity implements View.OnClickListener {

    //验证码服务
    private VerifyCodeHelper verifyCodeHelper;
    /**
     * Intent extra key for the toolbar title; start puts it and getIntentData reads it.
     */
    public static final String TITLE = "title";
    private String title;
    private EditText edit_phoneNum;
    private EditText edit_pwd;
    private EditText edit_pwd_second;
    /**
     * Package-private so PasswordForgetVerificationSubscriber can start its countdown.
     */
    VerificationCountDownButton btn_verification;
    private TextView tv_sure;
    private KProgressHUD hud;
    private EditText edit_code;

    /**
     * Launches this screen with a toolbar title; a null or empty title becomes the default in
     * initView.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, PasswordForgetActivity.class);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        verifyCodeHelper = VerifyCodeHelper.newInstance(this);
        // 请求对话框
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        // getIntentData must run before initView, which reads title.
        getIntentData();
        initView();
        setStatusBar(getStatusBarColor());
    }

    private void getIntentData() {
        title = getIntent().getStringExtra(TITLE);
    }

    private void initView() {
        if (TextUtils.isEmpty(title)) {
            title = "忘记密码";
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, title);
        edit_phoneNum = findViewById(R.id.edit_phoneNum);
        edit_code = findViewById(R.id.edit_code);
        // Both the phone and code fields use the phone keypad.
        edit_phoneNum.setInputType(InputType.TYPE_CLASS_PHONE);
        edit_code.setInputType(InputType.TYPE_CLASS_PHONE);
        edit_pwd = findViewById(R.id.edit_pwd);
        edit_pwd_second = findViewById(R.id.edit_pwd_second);
        btn_verification = findViewById(R.id.btn_verification);
        btn_verification.setOnClickListener(this);
        tv_sure = findViewById(R.id.tv_sure);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        ((EditText) findViewById(R.id.edit_phoneNum)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                boolean result = DataChecker.checkMobile(edit_phoneNum.getText().toString().trim());
                btn_verification.setEnabled(result);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkButtonEnable();
            }
        });

        ((EditText) findViewById(R.id.edit_code)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkButtonEnable();
            }
        });

        ((EditText) findViewById(R.id.edit_pwd)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkButtonEnable();
            }
        });

        ((EditText) findViewById(R.id.edit_pwd_second)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkButtonEnable();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_verification:
                // Re-checks the untrimmed phone text with checkPhoneNum before any code is
                // requested.
                if (DataChecker.checkPhoneNum(getApplicationContext(), edit_phoneNum.getText().toString())) {
                    getVerificationCode();
                }
                break;
            case R.id.tv_sure:
                // Checks all four raw, untrimmed values; the reset is sent only when this passes.
                if (DataChecker.checkForgotPasswordData(getApplicationContext(), edit_phoneNum.getText().toString(),
                        edit_pwd.getText().toString(), edit_pwd_second.getText().toString(), edit_code.getText().toString())) {
                    forgotPassword();
                }
                break;
        }
    }

    // 确认忘记密码
    private void forgotPassword() {
        // Shows the HUD until a reply arrives. The new password is encrypted with AESUtil and a
        // fixed key string, while the code and phone go as typed.
        hud.show();
        Api.getUserService()
                .modifyPassword(edit_code.getText().toString(), edit_phoneNum.getText().toString(), AESUtil.Encrypt(edit_pwd.getText().toString(), "AES_KEY_16_BYTES"))
                .compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<Object> baseModel) {
                        hud.dismiss();
                        ToastUtil.showToast("修改密码成功");
                        // The SMS login screen opens only when no token is stored; the activity
                        // finishes either way.
                        if(TextUtils.isEmpty(SharedPrefUtil.getToken(PasswordForgetActivity.this))){
                            SmsLoginActivity.start(PasswordForgetActivity.this,"");
                        }
                        finish();
                    }
                });

    }

    private void getVerificationCode() {
        // Requests a code of type VALIDATE_TYPE_UPDATE_PASSWORD for the typed number. The toast
        // shows and the button counts down only when the helper's callback runs, with the button
        // switching between the disabled and gradient backgrounds.
        verifyCodeHelper.getCode(edit_phoneNum.getText().toString(), "VALIDATE_TYPE_UPDATE_PASSWORD", () -> {
            ToastUtil.showToast("验证码短信已发送至您的手机，请查收");
            btn_verification.startCountWithCustomRes(R.drawable.shape_btn_disable_orange_big_radius, R.drawable.selector_btn_big_radius_orange_horizontal_gradient);
        });
    }

    private void checkButtonEnable() {
        String phoneNum = edit_phoneNum.getText().toString().trim();
        String code = edit_code.getText().toString().trim();
        String pwd = edit_pwd.getText().toString().trim();
        String pwd_second = edit_pwd_second.getText().toString().trim();
        // Enables confirm only when the trimmed phone is a valid mobile number, the code passes
        // checkVerificationCode, and both passwords are non-empty. Nothing here compares the two
        // passwords.
        if (DataChecker.checkMobile(phoneNum) && DataChecker.checkVerificationCode(code)
                && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwd_second)) {
            tv_sure.setEnabled(true);
        } else {
            tv_sure.setEnabled(false);
        }
    }
}
