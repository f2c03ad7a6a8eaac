/*
 * Password login screen. It prefills the phone field from the launch extra, or else from the last
 * saved number. It restyles the login button as the phone and password fields and the agreement
 * checkbox change, and shows a first-run privacy dialog. Login sends the typed phone, the
 * AES-encrypted password and device details to the user service. On success it stores the user,
 * phone, doctor id and token, then requests the feature switch flags, and only after that reply or
 * its failure routes on to profile completion or the main screen. The progress HUD stays up across
 * both requests and is dismissed by whichever callback ends the chain.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.base.SwitchStatusConfig;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.Login;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.activity.login.SmsLoginActivity;
import com.nornevan.perinataldoctor.ui.view.dialog.CommonDialog;
import com.nornevan.perinataldoctor.ui.view.edittext.ViewPwdEditText;
import com.nornevan.perinataldoctor.utils.AppSystemUtil;
import com.nornevan.perinataldoctor.utils.DataChecker;
import com.nornevan.perinataldoctor.utils.RxUtil;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.UmengPushUtils;
import com.nornevan.perinataldoctor.utils.crypt.AESUtil;

import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for a phone number to prefill; start writes it and getIntentData reads it
     * back.
     */
    public static final String PHONE_NUM = "phone_num";
    private EditText edit_phoneNum;
    private ViewPwdEditText edit_pwd;
    private TextView tv_protocol, tv_login;
    private ImageView iv_select;
    /**
     * Checkbox state. It starts false on every creation and only onClick flips it, so initView
     * always begins with the unselected icon.
     */
    private boolean agreeProtocol;
    /**
     * Value placed in the phone field: the stored number, replaced by inputPhone when the launch
     * extra is non-empty.
     */
    private String phoneNumber;
    private String inputPhone;
    /**
     * Built in onCreate, before any click can reach login, and shared by the login and
     * switch-status callbacks.
     */
    private KProgressHUD hud;

    /**
     * NEW_TASK together with CLEAR_TASK makes this screen the root of a fresh task and drops every
     * activity already in it, so back cannot return to them. NEW_TASK also lets the caller pass a
     * non-activity context.
     */
    public static void start(Context context, String phoneNumber){
        Intent mIntent = new Intent(context, LoginActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mIntent.putExtra(PHONE_NUM, phoneNumber);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before the override below, because it fills inputPhone.
        getIntentData();
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("正在登录")
                .setDimAmount(0.5f);
        phoneNumber = SharedPref.getInstance(this).getString("phoneNumber", "");
        if (!TextUtils.isEmpty(inputPhone)) {
            phoneNumber = inputPhone;
        }
        // initView reads phoneNumber, so the override above must come first. initProtocolStyle
        // uses tv_protocol, which is assigned here, so it must come after.
        initView();
        transitionStatusBar();
        showPrivacy();
        initProtocolStyle();
    }

    private void getIntentData() {
        inputPhone = getIntent().getStringExtra(PHONE_NUM);
    }

    /**
     * Builds the footer sentence with two tappable links, each opening WebActivity on its own page
     * with the matching title.
     */
    private void initProtocolStyle(){
        String content  = "使用本平台服务意味着您同意并接受《用户协议》和《隐私政策》";
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan userAgreementClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.launch(LoginActivity.this,
                        "http://docs.example/agreement/doctor/registered_doctor_agreements.html",
                        "用户协议");
            }

            // Overriding without calling super replaces the default link styling, so the span
            // draws orange with no underline of its own; the UnderlineSpan below supplies it.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_orange));
            }
        };
        ClickableSpan privacyPolicyClick  = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.launch(LoginActivity.this, "http://docs.example/agreement/og-privacy.html", "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_orange));
            }
        };

        // Offsets are fixed against the 29-character content. 16..22 (end exclusive) covers 《用户协议》
        // including both brackets, and 23..29 covers 《隐私政策》. Changing the sentence means
        // recounting every constant here.
        ForegroundColorSpan color16d1ad1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange));
        ForegroundColorSpan color47b1b4 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange));
        spannableString.setSpan(color16d1ad1,16,22, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(color47b1b4,23,spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(),16,22,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(),23,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(userAgreementClick,16,22,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Same range as the line above: content.length() and spannableString.length() are both 29.
        spannableString.setSpan(privacyPolicyClick,23,content.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans never receive taps. tv_protocol also has a
        // click listener from initView that toggles the checkbox.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        tv_protocol.setText(spannableString);
    }

    /**
     * Binds the views, prefills the phone number and wires every click and text listener to this
     * activity.
     */
    private void initView(){
        edit_phoneNum = findViewById(R.id.edit_phoneNum);
        tv_protocol = findViewById(R.id.tv_protocol);
        iv_select = findViewById(R.id.iv_select);
        iv_select.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);
        TextView tvSwitchNetwork = findViewById(R.id.tv_switch_network);

        edit_phoneNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
        if (!TextUtils.isEmpty(phoneNumber)) {
            edit_phoneNum.setText(phoneNumber);
        }
        // Every edit to either field re-runs checkButtonEnable. The empty callbacks are only there
        // because TextWatcher requires them.
        edit_phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonEnable();
            }
        });
        edit_pwd = findViewById(R.id.edit_pwd);
        edit_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonEnable();
            }
        });
        tv_login = findViewById(R.id.tv_login);
        tv_login.setOnClickListener(this);

        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);

        Drawable selectDrawable;
        // agreeProtocol is still false at this point, so the unselected icon is the one used.
        if (agreeProtocol) {
            selectDrawable = getResources().getDrawable(R.mipmap.button_select);
        } else {
            selectDrawable = getResources().getDrawable(R.mipmap.registered_icon_notselected);
        }
        iv_select.setImageDrawable(selectDrawable);
        tvSwitchNetwork.setOnClickListener(this);
    }

    /**
     * Shows the agreement dialog until the user accepts it once. Only the positive button sets
     * have_shown_user_agreement, so declining exits and the dialog appears again on the next
     * launch.
     */
    private void showPrivacy() {
        boolean hasShown = SharedPref.getInstance(this)
                .getBoolean("have_shown_user_agreement", false);
        if (hasShown) {
            return;
        }
        SpannableString spannableString = new SpannableString("我们非常重视您的个人信息和隐私保护。为了更好的保障您的个人权益，您在" +
                "使用我们的产品前，请您认真阅读《用户协议》和《隐私政策》的全部内容。使用我们的产品、提交个" +
                "人信息之前，点按“同意”，即表示您接收全部条款。\n" +
                "若选择不同意，将无法使用我们的产品和服务，并会退出应用。");
        ClickableSpan userAgreementClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.launch(LoginActivity.this,
                        "http://docs.example/agreement/doctor/registered_doctor_agreements.html",
                        "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_orange));
            }
        };
        ClickableSpan privacyPolicyClick  = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.launch(LoginActivity.this, "http://docs.example/agreement/og-privacy.html",
                        "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_orange));
            }
        };
        // These offsets skip the brackets, unlike the footer. 50..54 covers 用户协议 and 57..61 covers
        // 隐私政策, counted from the start of the whole text including the first sentence. The links
        // get colour but no underline span.
        spannableString.setSpan(userAgreementClick,50,54,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacyPolicyClick,57,61,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan color1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange));
        ForegroundColorSpan color2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange));
        spannableString.setSpan(color1, 50,54, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(color2, 57,61, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        CommonDialog dialog = new CommonDialog(this, R.layout.dialog_user_agreement);
        // The user cannot dismiss the dialog by tapping outside it and must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_tips = (TextView) dialog.getView(R.id.tv_tips);
        tv_tips.setText(spannableString);
        tv_tips.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.setOnClickListener(R.id.tv_negative, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SharedPref.getInstance(LoginActivity.this).putBoolean("USER_AGREE_PROTOCOL", false);
                // The process ends here, so the have_shown flag stays unset.
                System.exit(0);
            }
        });
        dialog.setOnClickListener(R.id.tv_positive, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Accepting sets both flags, so later launches return early from showPrivacy.
                SharedPref.getInstance(LoginActivity.this).putBoolean("have_shown_user_agreement", true);
                SharedPref.getInstance(LoginActivity.this).putBoolean("USER_AGREE_PROTOCOL", true);
            }
        });
        dialog.show();
    }

    /**
     * Both the checkbox image and the protocol text toggle agreement. The login, register,
     * forgot-password and network-switch views each route to their own branch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_select:
            case R.id.tv_protocol:
                Drawable selectDrawable;
                // The icon and the persisted USER_AGREE_PROTOCOL value are chosen from the old
                // state, then the flag is flipped. Example: false gives the selected icon and
                // stores true, then agreeProtocol becomes true.
                if (agreeProtocol) {
                    selectDrawable = getResources().getDrawable(R.mipmap.registered_icon_notselected);
                    SharedPref.getInstance(this).putBoolean("USER_AGREE_PROTOCOL", false);
                } else {
                    selectDrawable = getResources().getDrawable(R.mipmap.button_select);
                    SharedPref.getInstance(this).putBoolean("USER_AGREE_PROTOCOL", true);
                }
                agreeProtocol = !agreeProtocol;
                iv_select.setImageDrawable(selectDrawable);
                checkButtonEnable();
                break;
            case R.id.tv_login:
                // The button is always clickable. Its colour from checkButtonEnable is visual
                // only, and this check, which also receives agreeProtocol, decides whether login
                // runs.
                if (DataChecker.checkLoginData(getApplicationContext(), edit_phoneNum.getText().toString(),
                        edit_pwd.getText().toString(), agreeProtocol)) {
                    login();
                }
                break;
            case R.id.tv_register:
                // Hands the trimmed number to the SMS screen and finishes this one.
                String inputPhone = edit_phoneNum.getText().toString().trim();
                SmsLoginActivity.start(this, inputPhone);
                finish();
                break;
            case R.id.tv_forget_password:
                Router.newIntent(LoginActivity.this).to(PasswordForgetActivity.class)
                        .launch();
                break;
            case R.id.tv_switch_network:
                Router.newIntent(LoginActivity.this).to(SwitchNetActivity.class)
                        .launch();
                break;
            default:
                break;
        }

    }

    /**
     * Changes only the background, never the enabled state. Orange needs a valid mobile number, at
     * least 6 trimmed password characters and agreement. Example: "12345 " trims to 5 characters,
     * so the button stays grey.
     */
    private void checkButtonEnable(){
        boolean phoneIsOk, pwdIsOk;
        phoneIsOk = DataChecker.checkMobile(edit_phoneNum.getText().toString().trim());
        pwdIsOk = edit_pwd.getText().toString().trim().length() >= 6;
        if ((phoneIsOk & pwdIsOk) && agreeProtocol){
            tv_login.setBackground(getResources().getDrawable(R.drawable.selector_btn_big_radius_orange_gradient));
        } else{
            tv_login.setBackground(getResources().getDrawable(R.drawable.shape_btn_disable_grey_big_radius));
        }
    }

    /**
     * Assembles the login payload from app and device details plus the form fields, and sends it.
     * The HUD is shown first so it covers the request.
     */
    private void login() {
        hud.show();
        Login login = new Login();
        login.setAppVersion(Kits.Package.getVersionName(this));
        login.setIdentificationNumber(AppSystemUtil.getAndroidOsSystemProperties("ro.boot.serialno"));
        login.setTerminalOsType("ANDROID");
        login.setOsVersion(AppSystemUtil.getOSVERSION());
        login.setPhoneNumber(edit_phoneNum.getText().toString());
        // Only the password is encrypted; the phone is sent as typed, without trimming.
        login.setPassword(AESUtil.Encrypt(edit_pwd.getText().toString(), "YOUR_AES_KEY_16B"));
        login.setDeviceVersion(AppSystemUtil.getDeviceName());
        // The API transformer runs before the scheduler is applied, and the subscriber handles
        // both transport errors and server-side failures.
        Api.getUserService().login(login)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Login>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<Login> loginBaseModel) {
                        // A reply the server marks as failed ends the flow with its message. On
                        // success the HUD is left up because getSwitchStatus is still to run.
                        if (!loginBaseModel.isSuccess()) {
                            hud.dismiss();
                            ToastUtil.showToast(loginBaseModel.getErrorMsg());
                            return;
                        }
                        // The user, phone, doctor id and token are all saved before the
                        // switch-status request is issued.
                        UserDao.getInstance().saveUser(loginBaseModel.data);
                        SharedPrefUtil.savePhoneNumber(LoginActivity.this,
                                edit_phoneNum.getText().toString());
                        SharedPrefUtil.saveDoctorId(LoginActivity.this, loginBaseModel.data.getTerminalUserId());
                        SharedPrefUtil.saveToken(LoginActivity.this, loginBaseModel.data.getAccessToken(),
                                loginBaseModel.data.getTokenType());
                        SharedPref.getInstance(LoginActivity.this).putBoolean("isBindPhone", true);
                        getSwitchStatus(loginBaseModel);

                        // Runs right after the switch-status request is issued, not after it
                        // completes.
                        UmengPushUtils.addAlias(LoginActivity.this);
                    }
                });
    }

    /**
     * An empty doctor name opens CompleteInformationActivity with request code 101 and keeps this
     * screen. Otherwise it marks the profile complete, opens MainActivity and finishes.
     */
    private void goNext(BaseModel<Login> loginBaseModel) {
        if (TextUtils.isEmpty(loginBaseModel.data.getDoctorName())) {
            Router.newIntent(LoginActivity.this).to(CompleteInformationActivity.class)
                    .requestCode(101).launch();
        } else {
            SharedPref.getInstance(LoginActivity.this).putBoolean("isCompleteInformation", true);
            Router.newIntent(LoginActivity.this).to(MainActivity.class)
                    .launch();
            finish();
        }
    }

    /**
     * Both callbacks go on to goNext, so a failure here never blocks a login that has succeeded;
     * it only leaves SwitchStatusConfig as it was.
     */
    public void getSwitchStatus(final BaseModel<Login> loginBaseModel) {
        Api.getUserService().getSwitchStatus()
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<Map<String, Integer>>>() {
                    @Override
                    public void onNext(BaseModel<Map<String, Integer>> mapBaseModel) {
                        hud.dismiss();
                        if (mapBaseModel.isSuccess()) {
                            // switchStatus and dockerStatus are read without checks.
                            // diagnosisConsultSwitch is optional and defaults to 0. MainActivity
                            // shows the home and patient tabs only when switchStatus is 1.
                            int status = mapBaseModel.data.get("switchStatus");
                            int dockerStatus = mapBaseModel.data.get("dockerStatus");
                            int diagnosisConsultSwitch = 0;
                            if (mapBaseModel.data.containsKey("diagnosisConsultSwitch") &&
                                    mapBaseModel.data.get("diagnosisConsultSwitch") != null) {
                                diagnosisConsultSwitch = mapBaseModel.data.get("diagnosisConsultSwitch");
                            }
                            SwitchStatusConfig.setDockerStatus(dockerStatus);
                            SwitchStatusConfig.setSwitchStatus(status);
                            SwitchStatusConfig.setDiagnosisConsultSwitch(diagnosisConsultSwitch);
                        }
                        goNext(loginBaseModel);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        goNext(loginBaseModel);
                    }
                });
    }
}
