/*
 * SMS-code login screen for doctors: it prefills the phone number, shows a one-time agreement
 * dialog, and builds clickable links to the agreements and to password login. Edits to either
 * input field and the agreement checkbox run checkButtonEnable, which enables the send-code button
 * and restyles the login button. Sending a code and logging in go through SmsLoginPresenter, and
 * the view callbacks showSendSmsCodeResult and showSmsLoginResult handle the responses. A
 * successful login stores the user, phone, id and token, then fetches feature switches before
 * opening the profile-completion screen or the main screen. Agreement is kept both in
 * agreeProtocol and in the USER_AGREE_PROTOCOL preference: the checkbox toggle writes both, the
 * dialog only the preference.
 */
package com.nornevan.perinataldoctor.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.PublicParamCache;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.base.SwitchStatusConfig;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Login;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.CompleteInformationActivity;
import com.nornevan.perinataldoctor.ui.activity.LoginActivity;
import com.nornevan.perinataldoctor.ui.activity.MainActivity;
import com.nornevan.perinataldoctor.ui.activity.WebActivity;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.activity.login.presenter.SmsLoginPresenter;
import com.nornevan.perinataldoctor.ui.activity.login.view.SmsLoginView;
import com.nornevan.perinataldoctor.ui.view.countdown.VerificationCountDownButton;
import com.nornevan.perinataldoctor.ui.view.dialog.CommonDialog;
import com.nornevan.perinataldoctor.utils.AppSystemUtil;
import com.nornevan.perinataldoctor.utils.DataChecker;
import com.nornevan.perinataldoctor.utils.HeaderUtil;
import com.nornevan.perinataldoctor.utils.RxUtil;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.UmengPushUtils;

import java.util.Map;

public class SmsLoginActivity extends BaseMvpActivity<SmsLoginPresenter> implements SmsLoginView {
    /**
     * Intent extra key written by start and read by getIntentData to prefill the phone field.
     */
    public static final String PHONE_NUM = "phone_num";
    @BindView(R.id.edit_phoneNum)
    EditText editPhoneNum;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_send_code)
    VerificationCountDownButton tvSendCode;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_account_login)
    TextView tvAccountLogin;
    /**
     * False on every new instance and changed only by the checkbox toggle; it feeds the login
     * button styling and DataChecker.checkRegisterData.
     */
    private boolean agreeProtocol;
    private String phoneNumber;
    /**
     * Phone passed in through the intent; when non-empty it takes precedence over the stored
     * number in initView.
     */
    private String inputPhone;

    /**
     * NEW_TASK with CLEAR_TASK clears the existing task, so this screen becomes its only activity
     * and back leaves the app rather than returning to the caller.
     */
    public static void start(Context context, String phoneNum) {
        Intent starter = new Intent(context, SmsLoginActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        starter.putExtra(PHONE_NUM, phoneNum);

        context.startActivity(starter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getIntentData must run before initView, which prefers the intent phone over the stored
        // one.
        getIntentData();
        transitionStatusBar();
        initLoginText();
        showPrivacy();

        initView();
        initProtocolStyle();
    }


    private void initProtocolStyle() {
        final String protocol = "使用本平台服务意味着您同意并接受"; //长度16
        final String provacy = "《用户协议》";//长度6
        final String provacyPolicy = "《隐私政策》";

        SpannableString protocolString = new SpannableString(protocol + provacy + "和" + provacyPolicy);
        // updateDrawState sets only the color without calling super, so ClickableSpan's default
        // underline is not drawn; the underline comes from the separate UnderlineSpan ranges
        // below.
        ClickableSpan userProtocol = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.launch(SmsLoginActivity.this,
                        "http://portal.example/agreement/doctor/registered_doctor_agreements.html", "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(SmsLoginActivity.this, R.color.color_orange));
            }
        };
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.launch(SmsLoginActivity.this, "http://portal.example/agreement/og-privacy.html"
                        , "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(SmsLoginActivity.this, R.color.color_orange));
            }
        };

        ForegroundColorSpan protocolForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange));
        ForegroundColorSpan provacyForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange));

        // the second link starts after the "和" between both titles
        int policyStart = protocol.length() + provacy.length() + 1;
        // With lengths 16 and 6 the text is 16 + 6 + 1 + 6 = 29 characters: the first title covers
        // 16..22, policyStart is 23 and the second title covers 23..29, end indices exclusive.
        // Each range gets a color, an underline and a click span.
        protocolString.setSpan(protocolForegroundColorSpan, protocol.length(), protocol.length() + provacy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        protocolString.setSpan(provacyForegroundColorSpan, policyStart, protocolString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        protocolString.setSpan(new UnderlineSpan(), protocol.length(), protocol.length() + provacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolString.setSpan(new UnderlineSpan(), policyStart, protocolString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolString.setSpan(userProtocol, protocol.length(), protocol.length() + provacy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        protocolString.setSpan(policySpan, policyStart, protocolString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(protocolString);
    }

    private void getIntentData() {
        inputPhone = getIntent().getStringExtra(PHONE_NUM);
    }
    private void initView() {
        // agreeProtocol is still false here on a new instance, so the checkbox always starts
        // unselected, even if the agreement dialog was accepted earlier.
        Drawable selectRes = agreeProtocol ? getResources().getDrawable(R.mipmap.button_select) : getResources().getDrawable(R.mipmap.registered_icon_notselected);
        ivSelect.setImageDrawable(selectRes);
        // The stored number is replaced by the intent phone when that is non-empty; if both are
        // empty the field is left as it is.
        phoneNumber = SharedPref.getInstance(this).getString("phoneNumber", "");
        if (!TextUtils.isEmpty(inputPhone)){

            phoneNumber = inputPhone;
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            editPhoneNum.setText(phoneNumber);
        }
    }

    @OnTextChanged({R.id.edit_phoneNum, R.id.et_sms_code})
    public void onTextChange(CharSequence s, int start, int before, int count) {
        checkButtonEnable();
    }

    /**
     * 用户协议
     */
    private void showPrivacy() {
        // Once the user accepts, the flag is stored true and the dialog never shows again;
        // declining exits without setting it, so the dialog returns on the next launch.
        boolean shown = SharedPref.getInstance(this).getBoolean("have_shown_user_agreement", false);
        if (shown) {
            return;
        }

        final String tips = "我们非常重视您的个人信息和隐私保护。为了更好的保障您的个人权益，您在使用我们的产品前，请您" +
                "认真阅读《用户协议》和《隐私政策》的全部内容。使用我们的产品、提交个人信息之前，点按“同意”，即表示您" +
                "接收全部条款。\n" +
                "若选择不同意，将无法使用我们的产品和服务，并会退出应用。";
        SpannableString tipsStyle = new SpannableString(tips);
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.launch(SmsLoginActivity.this, "https://portal.example/agreement/user/terminal_user_agreements.html", "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(SmsLoginActivity.this, R.color.color_orange));
            }
        };
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.launch(SmsLoginActivity.this, "https://portal.example/agreement/app-privacy.html", "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(SmsLoginActivity.this, R.color.color_orange));
            }
        };
        // 50..54 and 57..61 are the titles inside the brackets of the tips text
        tipsStyle.setSpan(userAgreement, 50, 54, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tipsStyle.setSpan(policySpan, 57, 61, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange));
        ForegroundColorSpan secondForegroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange));
        tipsStyle.setSpan(foregroundColorSpan, 50, 54, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tipsStyle.setSpan(secondForegroundColorSpan, 57, 61, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        final CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_user_agreement);
        // Touching outside the dialog does not dismiss it, so the user has to pick one of its two
        // buttons.
        commonDialog.setCanceledOnTouchOutside(false);

        TextView tvTips = (TextView) commonDialog.getView(R.id.tv_tips);
        tvTips.setText(tipsStyle);
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        commonDialog.setOnClickListener(R.id.tv_negative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                SharedPref.getInstance(SmsLoginActivity.this).putBoolean("USER_AGREE_PROTOCOL",false);
                // The refusal is stored first, then the whole process is terminated.
                System.exit(0);
            }
        });
        commonDialog.setOnClickListener(R.id.tv_positive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                // agreeProtocol is not changed here, so the checkbox and the login button styling
                // still need a separate tap on the checkbox.
                SharedPref.getInstance(SmsLoginActivity.this).putBoolean("have_shown_user_agreement", true);
                SharedPref.getInstance(SmsLoginActivity.this).putBoolean("USER_AGREE_PROTOCOL",true);
            }
        });
        commonDialog.show();
    }


    private void initLoginText() {
        final String loginTip = "已有账号，用户可选择密码登录";
        SpannableString loginTipStyle = new SpannableString(loginTip);
        ClickableSpan loginSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Passes the trimmed phone to password login and finishes so this screen does not
                // stay behind it.
                LoginActivity.start(SmsLoginActivity.this,editPhoneNum.getText().toString().trim());
                finish();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(SmsLoginActivity.this, R.color.color_orange));
            }
        };
        // The tip has 14 characters, so range 10..14 colors and links the last four, "密码登录".
        loginTipStyle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange)), 10, loginTipStyle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        loginTipStyle.setSpan(loginSpan, 10, loginTipStyle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAccountLogin.setMovementMethod(LinkMovementMethod.getInstance());
        tvAccountLogin.setText(loginTipStyle);
    }

    @Override
    public SmsLoginPresenter newP() {
        return new SmsLoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_login;
    }


    @OnClick({R.id.tv_send_code, R.id.iv_select, R.id.tv_protocol, R.id.tv_login, R.id.tv_account_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                sendSmsCode();
                break;
            case R.id.iv_select:
            // The icon and the protocol text share one toggle that flips the field and the stored
            // preference together; checkButtonEnable runs again because the login button styling
            // depends on agreement.
            case R.id.tv_protocol:
                Drawable selectRes;
                if (agreeProtocol) {
                    selectRes = getResources().getDrawable(R.mipmap.registered_icon_notselected);
                    SharedPref.getInstance(this).putBoolean("USER_AGREE_PROTOCOL",false);

                } else {
                    selectRes = getResources().getDrawable(R.mipmap.button_select);
                    SharedPref.getInstance(this).putBoolean("USER_AGREE_PROTOCOL",true);
                }
                agreeProtocol = !agreeProtocol;
                ivSelect.setImageDrawable(selectRes);
                checkButtonEnable();
                break;
            case R.id.tv_login:
                smsLogin();
                break;
            case R.id.tv_account_login:
                LoginActivity.start(SmsLoginActivity.this,editPhoneNum.getText().toString().trim());
                finish();
                break;

        }
    }

    private void smsLogin() {
        final String phoneNum = editPhoneNum.getText().toString().trim();
        final String smsCode = etSmsCode.getText().toString().trim();

        // No request is built unless checkRegisterData accepts the trimmed phone, the code and the
        // agreement flag.
        if (DataChecker.checkRegisterData(SmsLoginActivity.this, phoneNum, smsCode, agreeProtocol)) {
            Login login = new Login();
            login.setAppVersion(HeaderUtil.getApiVersion());
            login.setDeviceVersion(AppSystemUtil.getDeviceName());
            login.setOsVersion(AppSystemUtil.getOSVERSION());
            login.setPhoneNumber(phoneNum);
            // Terminal OS type is a fixed string for this platform.
            login.setTerminalOsType("ANDROID");
            login.setVerificationCode(smsCode);
            getP().registerOrLogin(login);
        }
    }

    private void sendSmsCode() {
        // The cached access token is emptied before the code request; the phone is not checked
        // here, since the send button is enabled only while checkButtonEnable finds the number
        // valid.
        PublicParamCache.setAccessToken("");
        String phoneNum = editPhoneNum.getText().toString().trim();
        getP().getSmsCode(phoneNum);
    }

    @Override
    public void showSendSmsCodeResult(BaseModel model) {
        // The model is not inspected, so the countdown starts on every call; the button receives a
        // disabled-style and an enabled-style drawable.
        tvSendCode.startCountWithCustomRes(R.drawable.shape_btn_disable_orange_big_radius, R.drawable.selector_btn_big_radius_orange_horizontal_gradient);
        ToastUtil.showToast("验证码短信已发送至您的手机，请查收");
    }

    @Override
    public void showSmsLoginResult(BaseModel<Login> model) {
        if (model.isSuccess()) {
            ToastUtil.showToast("登录成功");
            // registeredDoctorId is copied into doctorId before the user is saved, so the stored
            // Login carries it under both fields.
            model.data.setDoctorId(model.data.getRegisteredDoctorId());
            UserDao.getInstance().saveUser(model.data);
            // The stored phone is the untrimmed field text, unlike the trimmed value sent in the
            // request.
            SharedPrefUtil.savePhoneNumber(SmsLoginActivity.this, editPhoneNum.getText().toString());
            // The saved doctor id is the terminalUserId, not the registeredDoctorId copied above.
            SharedPrefUtil.saveDoctorId(SmsLoginActivity.this, model.data.getTerminalUserId());
            SharedPrefUtil.saveToken(this, model.data.getAccessToken(), model.data.getTokenType());
            // getSwitchStatus is asynchronous, so addAlias runs before the navigation it triggers.
            getSwitchStatus(model);
            UmengPushUtils.addAlias(this);
        } else {
            ToastUtil.showToast(model.getErrorMsg());
        }
    }

    /**
     * Where the user goes depends only on the login result's doctor name, whether the switch
     * request succeeds, returns an unsuccessful model or fails. SwitchStatusConfig is updated only
     * on a successful response; otherwise navigation goes ahead with its previous values.
     */
    public void getSwitchStatus(final BaseModel<Login> model) {
        Api.getUserService().getSwitchStatus()
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<Map<String, Integer>>>() {
                    @Override
                    public void onNext(BaseModel<Map<String, Integer>> model1) {
                        if (model1.isSuccess()) {
                            int switchStatus = model1.data.get("switchStatus");
                            int dockerStatus = model1.data.get("dockerStatus");
                            // diagnosisConsultSwitch falls back to 0 when the key is absent or
                            // maps to null.
                            int diagnosisConsultSwitch = 0;
                            if (model1.data.containsKey("diagnosisConsultSwitch") && model1.data.get("diagnosisConsultSwitch") != null) {
                                diagnosisConsultSwitch = model1.data.get("diagnosisConsultSwitch");
                            }
                            SwitchStatusConfig.setDockerStatus(dockerStatus);
                            SwitchStatusConfig.setDiagnosisConsultSwitch(diagnosisConsultSwitch);

                            SwitchStatusConfig.setSwitchStatus(switchStatus);
                        }
                        // An empty or null doctor name leads to CompleteInformationActivity; any
                        // other name opens MainActivity.
                        if (TextUtils.isEmpty(model.data.getDoctorName())) {
                            CompleteInformationActivity.start(SmsLoginActivity.this);
                        } else {
                            MainActivity.start(SmsLoginActivity.this);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        if (TextUtils.isEmpty(model.data.getDoctorName())) {
                            CompleteInformationActivity.start(SmsLoginActivity.this);
                        } else {
                            MainActivity.start(SmsLoginActivity.this);
                        }
                    }
                });
    }

    /**
     * The send-code button is enabled exactly when the phone passes checkMobile; the login button
     * is only restyled, never disabled, and smsLogin validates again. For example, a valid phone,
     * a six-character code and agreement give the gradient; a five-character code gives grey.
     */
    private void checkButtonEnable() {
        String phoneNumStr = editPhoneNum.getText().toString().trim();
        boolean checkPhone = DataChecker.checkMobile(phoneNumStr);
        tvSendCode.setEnabled(checkPhone);
        // Java binds == tighter than & and & tighter than &&, so this reads (checkPhone & (length
        // == 6)) && agreeProtocol, with & evaluating both sides.
        boolean loginEnable = checkPhone&etSmsCode.getText().toString().trim().length()==6&&agreeProtocol;
        if (loginEnable){
            tvLogin.setBackground(getResources().getDrawable(R.drawable.selector_btn_big_radius_orange_horizontal_gradient));
        }else {
            tvLogin.setBackground(getResources().getDrawable(R.drawable.shape_btn_disable_grey_big_radius));
        }

    }
}
