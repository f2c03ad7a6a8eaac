/*
 * Launch screen that decides where the app goes next. On first open it hands off to the guide
 * screen. Otherwise it makes the status bar transparent, loads the public feature switches into
 * SwitchStatusConfig and, when a token is stored, the user's own switches, then enters
 * startNextActivity. startNextActivity steps through the privacy dialog until it is accepted, then
 * one update check whose callbacks call it again, then a three-second timer that ends in
 * handleLogic. handleLogic opens the login or main screen and finishes this one. The pending timer
 * is released in onDestroy.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.base.SwitchStatusConfig;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.SwitchBean;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.login.SmsLoginActivity;
import com.nornevan.perinataldoctor.ui.view.dialog.CommonDialog;
import com.nornevan.perinataldoctor.ui.view.dialog.CompatDialog;
import com.nornevan.perinataldoctor.utils.AppStatusManager;
import com.nornevan.perinataldoctor.utils.HeaderUtil;
import com.nornevan.perinataldoctor.utils.RxUtil;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.UmengHelper;
import com.nornevan.perinataldoctor.utils.update.AppUpdateHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Becomes true once the update check has been started, so the next startNextActivity call
     * schedules the delay instead of checking again.
     */
    private boolean haveCheckNewVersion;
    /**
     * Set by handleLogic; the update error callback reads it so it does not restart the flow after
     * navigation has begun.
     */
    private boolean haveGoNext;
    /**
     * Set when the user is sent to the system settings page; from then on, onResume re-enters
     * startNextActivity.
     */
    private boolean goSetting;
    /**
     * The pending three-second timer; it is disposed in onDestroy so handleLogic cannot run on a
     * destroyed activity.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // first_open defaults to true, so a fresh install goes to the guide screen, and this
        // activity finishes before any layout or network work.
        if (SharedPref.getInstance(this).getBoolean("first_open", true)) {
            startActivity(new Intent(this, WelcomeGuideActivity.class));
            finish();
            return;
        }
        transitionStatusBar();
        setContentView(R.layout.activity_welcome);
        getSwitchStatus();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a timer that has not fired yet, so no navigation happens after this
        // screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 设置状态栏字体黑色
     */
    protected void setStatusBarFontDark(boolean dark) {
        // for MIUI
        try {
            // This block and the next set vendor-specific dark-icon flags through reflection. Each
            // failure is caught and only printed, so on devices without those classes or fields
            // they change nothing, and the platform flag below still applies.
            Window window = getWindow();
            Class clazz = getWindow().getClass();
            @SuppressLint("PrivateApi")
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // for Flyme
        try {
            // The flag constant is static, hence getInt(null). Its bit is OR-ed into or masked out
            // of the window's current value, which is written back through setAttributes.
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // for android 6.0+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && dark) {
            // setSystemUiVisibility replaces the whole flag set, so the result is exactly these
            // two flags: dark icons, and content laid out under the bar. When dark is false, this
            // branch leaves the flags untouched.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 透明状态栏
     */
    public void transitionStatusBar() {
        // Only on API 23 and above; older versions keep the default status bar.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = getWindow();
            // 清除状态栏半透明标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 内容延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 允许绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置透明
            window.setStatusBarColor(Color.TRANSPARENT);
            // 设置字体颜色黑色
            setStatusBarFontDark(true);
        }
    }

    /**
     * Each call builds a new RxPermissions bound to this activity, with logging turned on.
     */
    protected RxPermissions getRxPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        return rxPermissions;
    }

    public void getSwitchStatus() {
        // This request does not block navigation. Its result only updates SwitchStatusConfig,
        // failures are ignored, and the code below runs without waiting for it.
        Api.getOnlineService().getSwitchStatus()
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<SwitchBean>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseModel<SwitchBean> baseModel) {
                        if (baseModel.isSuccess()) {
                            SwitchStatusConfig.setAndroidOgHealthConsultSwitch(baseModel.data.getANDROID_OG_HEALTH_CONSULT_SWITCH());
                            SwitchStatusConfig.setAndroidOgFollowUpSwitch(baseModel.data.getANDROID_OG_FOLLOW_UP_SWITCH());
                            SwitchStatusConfig.setAndroidOgAutographSwitch(baseModel.data.getANDROID_OG_AUTOGRAPH_SWITCH());
                            SwitchStatusConfig.setAndroidDoctorCancelSwitch(baseModel.data.getANDROID_DOCTOR_CANCEL_SWITCH());
                        }

                    }
                });

        // Without a stored token there are no user switches to fetch, so the flow continues at
        // once.
        if (TextUtils.isEmpty(SharedPrefUtil.getToken(this))) {
            startNextActivity();
            return;
        }
        // With a token, navigation waits for this request. Success and failure both reach
        // startNextActivity; a failure shows its message first.
        Api.getUserService().getSwitchStatus()
                .compose(RxUtil.rxFlowableHelper())
                .subscribe(new ApiSubscriber<BaseModel<Map<String, Integer>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showToast(error.getMessage());
                        startNextActivity();
                    }

                    @Override
                    public void onNext(BaseModel<Map<String, Integer>> baseModel) {
                        Log.i("mapBaseModel", baseModel.toString());
                        if (baseModel.isSuccess()) {
                            // switchStatus and dockerStatus are unboxed directly, so a successful
                            // response must contain both keys. diagnosisConsultSwitch is optional
                            // and stays 0 when it is absent or null.
                            int weChatSwitch = baseModel.data.get("switchStatus");
                            int dockerStatus = baseModel.data.get("dockerStatus");
                            int diagnosisConsultSwitch = 0;
                            if (baseModel.data.containsKey("diagnosisConsultSwitch") && baseModel.data.get("diagnosisConsultSwitch") != null) {
                                diagnosisConsultSwitch = baseModel.data.get("diagnosisConsultSwitch");
                            }

                            SwitchStatusConfig.setDockerStatus(dockerStatus);
                            SwitchStatusConfig.setSwitchStatus(weChatSwitch);
                            SwitchStatusConfig.setDiagnosisConsultSwitch(diagnosisConsultSwitch);
                        }
                        startNextActivity();
                    }
                });

    }


    private void startNextActivity() {


        // Each call moves one step: the agreement dialog while it is not yet accepted, otherwise
        // the update check the first time, otherwise the delayed handleLogic. For a user who has
        // already agreed, the first call starts checkUpdate. When its onNoUpdate calls back here,
        // haveCheckNewVersion is true and the timer is scheduled.
        if (!SharedPref.getInstance(this).getBoolean("have_shown_user_agreement", false)) {
            showPrivacy();
        } else {
            if (!haveCheckNewVersion) {
                checkUpdate();
                haveCheckNewVersion = true;
            } else {
                // Only the single onNext after 3000 ms on the main thread acts; errors and
                // completion are ignored.
                disposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                handleLogic();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // After returning from the settings page opened by manualPermission, the startup flow
        // resumes.
        if (goSetting) {
            startNextActivity();
        }
    }

    /**
     * Explains that storage permission is missing. "暂不" continues startup; "去授权" sets goSetting
     * and opens this app's system details page, so onResume continues the flow when the user comes
     * back.
     */
    private void manualPermission() {
        final CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_common_two_btn_with_title);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setText(R.id.tv_tips, "您未允许应用获取存储权限，可能会导致部分功能不可用，请到设置中心手动授权");
        commonDialog.setText(R.id.tv_negative, "暂不");
        commonDialog.setText(R.id.tv_positive, "去授权");
        commonDialog.setOnClickListener(R.id.tv_negative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                startNextActivity();
            }
        });
        commonDialog.setOnClickListener(R.id.tv_positive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                goSetting = true;
                goAPPDetail();
            }
        });
        commonDialog.show();
    }

    private void goAPPDetail() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own entry.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar(@ColorInt int color) {
        // Picks the icon colour by luminance. A colour at or above 0.5, e.g. white at 1.0, gets
        // dark icons; a darker colour clears all flags, which gives light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(color);
            if (ColorUtils.calculateLuminance(color) >= 0.5) {
                //StatusBar 为白色，设置为黑色字体
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                //StatusBar 为黑色，设置为白色字体
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    //==============Logic===========================

    private void handleLogic() {
        // Set first, so a late update error callback cannot restart the flow.
        haveGoNext = true;

        // One-time token clear. When the API version equals this value and the clear has not run
        // yet, the stored token is removed and clearBeforeToken is saved as true. The user must
        // then log in once, and later launches keep their token.
        boolean clearBeforeToken = SharedPref.getInstance(this).getBoolean("clearBeforeToken",false);
        if (HeaderUtil.getApiVersion().equals("1.5.5") && !clearBeforeToken) {
            SharedPref.getInstance(this).remove("token");
            SharedPref.getInstance(this).putBoolean("clearBeforeToken",true);
        }
        // The token is read after that possible removal, so a cleared token leads to the login
        // screen.
        String token = SharedPrefUtil.getToken(this);
        AppStatusManager.getInstance().setAppStatus(1);
        if (TextUtils.isEmpty(token)) {
            SmsLoginActivity.start(this, "");
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finished in both branches, so Back from the next screen does not return here.
        finish();

    }

    private void checkUpdate() {
        AppUpdateHelper.Builder builder = new AppUpdateHelper.Builder();
        // onNoUpdate and a non-forced cancel re-enter startNextActivity. startNextActivity sets
        // haveCheckNewVersion right after this method returns, so a later callback schedules the
        // timer. A forced-update cancel and onNewUpdate do not move on. onError moves on only if
        // handleLogic has not run.
        builder.setOnNoUpdateListener(new AppUpdateHelper.OnNoUpdateListener() {
            @Override
            public void onNoUpdate() {
                startNextActivity();
            }

            @Override
            public void onCancel(boolean isForceUpdate) {
                if (!isForceUpdate) {
                    startNextActivity();
                }
            }

            @Override
            public void onError() {
                if (!haveGoNext) startNextActivity();
            }

            @Override
            public void onNewUpdate() {

            }
        });

        // The listener callbacks, not this call's return, drive the rest of the flow.
        new AppUpdateHelper().start(this, builder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 skips the remaining steps and goes straight to navigation.
        if (requestCode == 0) {
            handleLogic();
        }
    }

    private void showPrivacy() {
        // Returns at once if the agreement was already accepted. Otherwise it builds the agreement
        // text with two tappable, orange ranges and shows it in a dialog that cannot be dismissed
        // by touching outside.
        boolean agree = SharedPref.getInstance(this).getBoolean("have_shown_user_agreement", false);

        if (agree) {
            return;
        }
        SpannableString spanString = new SpannableString("我们非常重视您的个人信息和隐私保护。为了更好的保障您的个人权益，您在使用我们的产品前，请您认真阅读《用户协议》和《隐私政策》的全部内容。使用我们的产品、提交个人信息之前，点按“同意”，即表示您接收全部条款。\n若选择不同意，将无法使用我们的产品和服务，并会退出应用。");
        // Opens the agreement page in WebActivity, calling setAppStatus(1) before leaving, as
        // handleLogic does. updateDrawState draws the range orange without the default link
        // styling.
        ClickableSpan clickYouHui = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AppStatusManager.getInstance().setAppStatus(1);
                WebActivity.launch(WelcomeActivity.this, "http://docs.example/agreement/doctor/registered_doctor_agreements.html", "用户协议");

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(WelcomeActivity.this, R.color.color_orange));
            }
        };

        ClickableSpan clickXieYi = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                AppStatusManager.getInstance().setAppStatus(1);
                WebActivity.launch(WelcomeActivity.this, "http://docs.example/agreement/og-privacy.html", "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(WelcomeActivity.this, R.color.color_orange));
            }
        };

        // 50 to 54 and 57 to 61 are character offsets into the message above, so any edit to that
        // text means recounting them. Each range gets both a ClickableSpan and a
        // ForegroundColorSpan.
        spanString.setSpan(clickYouHui, 50, 54, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(clickXieYi, 57, 61, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_orange));
        spanString.setSpan(colorSpan, 50, 54, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(colorSpan2, 57, 61, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        final CompatDialog commonDialog = new CompatDialog(this, R.layout.dialog_user_agreement);
        commonDialog.setCanceledOnTouchOutside(false);
        TextView tv = (TextView) commonDialog.getView(R.id.tv_tips);
        tv.setText(spanString);
        // LinkMovementMethod is what makes the ClickableSpans react to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        commonDialog.setOnClickListener(R.id.tv_negative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining saves USER_AGREE_PROTOCOL as false and ends the process.
                // have_shown_user_agreement stays false, so the dialog appears again on the next
                // launch.
                commonDialog.dismiss();
                SharedPref.getInstance(WelcomeActivity.this).putBoolean("USER_AGREE_PROTOCOL", false);
                System.exit(0);
            }
        });
        commonDialog.setOnClickListener(R.id.tv_positive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //初始化友盟统计
                UmengHelper.getInstance(getApplication()).initUMeng();

                commonDialog.dismiss();
                // Both flags are saved before startNextActivity runs, because its agreement check
                // would otherwise reopen this dialog. The next step it takes is the update check.
                SharedPref.getInstance(WelcomeActivity.this).putBoolean("have_shown_user_agreement", true);
                SharedPref.getInstance(WelcomeActivity.this).putBoolean("USER_AGREE_PROTOCOL", true);
                startNextActivity();
            }
        });
        commonDialog.show();
    }

}
