package com.nornevan.perinataldoctor.ui.activity.bases;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import cn.droidlover.xdroidmvp.net.LoginErrorEvent;
import cn.droidlover.xdroidmvp.net.NetError;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.ui.activity.login.SmsLoginActivity;
import com.nornevan.perinataldoctor.ui.view.dialog.CommonDialog;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the plain screens: they call setContentView themselves and use the helpers here for the
 * toolbar, the status bar, the progress HUD, permissions and the way back to login.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This screen, for code that needs the activity inside listeners.
     */
    protected BaseActivity baseActivity;

    /**
     * Created by useKProgressHUD; null until then.
     */
    private KProgressHUD kProgressHUD;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = this;
    }

    @Override
    protected void onDestroy() {
        hideKProgressHUD();
        super.onDestroy();
    }

    /**
     * Makes the toolbar the action bar (so menus show in it) and puts the title in its centred
     * tv_title when it has one, else in the toolbar's own title. The navigation icon goes back.
     */
    protected void setToolBar(Toolbar toolbar, String title) {
        setToolBar(toolbar, title, true);
    }

    /**
     * showBack false leaves the navigation icon without a click action.
     */
    protected void setToolBar(Toolbar toolbar, String title, boolean showBack) {
        if (toolbar == null) {
            return;
        }
        TextView tvTitle = toolbar.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            toolbar.setTitle("");
            tvTitle.setText(title);
        } else {
            toolbar.setTitle(title);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(tvTitle == null);
        }
        if (showBack) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * The colour the screens pass to setStatusBar: white, with dark status bar icons.
     */
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.white);
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar(@ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(color);
            // A light bar (luminance 0.5 or more) gets dark icons, a dark bar light ones.
            if (ColorUtils.calculateLuminance(color) >= 0.5) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    /**
     * 透明状态栏: content draws under a transparent status bar with dark icons.
     */
    public void transitionStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            setStatusBarFontDark(true);
        }
    }

    /**
     * 设置状态栏字体黑色. MIUI and Flyme have their own flags; each is tried on its own.
     */
    protected void setStatusBarFontDark(boolean dark) {
        try {
            Window window = getWindow();
            Class clazz = window.getClass();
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
            // not MIUI
        }

        try {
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
            // not Flyme
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && dark) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public RxPermissions getRxPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        return rxPermissions;
    }

    /**
     * Tells the user that the named permission (e.g. "存储") was refused and offers the app's
     * system settings page.
     */
    public void showPermissionManagerDialog(String permissionName) {
        final CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_common_two_btn_with_title);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setText(R.id.tv_tips, "您未允许应用获取" + permissionName + "权限，可能会导致部分功能不可用，请到设置中心手动授权");
        commonDialog.setText(R.id.tv_negative, "暂不");
        commonDialog.setText(R.id.tv_positive, "去授权");
        commonDialog.setOnClickListener(R.id.tv_negative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        commonDialog.setOnClickListener(R.id.tv_positive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        commonDialog.show();
    }

    /**
     * Builds the HUD that showKProgressHUD and hideKProgressHUD use.
     */
    protected void useKProgressHUD() {
        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
    }

    protected void showKProgressHUD() {
        if (kProgressHUD == null) {
            useKProgressHUD();
        }
        kProgressHUD.show();
    }

    protected void hideKProgressHUD() {
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
        }
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    public void showErrorToast(NetError error) {
        ToastUtil.showErrorToast(error);
    }

    /**
     * After a failed request: an expired login goes back to login. The failure already posted a
     * LoginErrorEvent; while a screen listens for it (MainActivity shows its notice and then
     * routes to login), this leaves it to that screen.
     */
    public void checkLoginStatus(NetError error) {
        if (error != null && error.getType() == NetError.AuthError
                && !EventBus.getDefault().hasSubscriberForEvent(LoginErrorEvent.class)) {
            go2LoginActivity();
        }
    }

    /**
     * Opens the SMS login screen as the only screen of a new task and closes this one.
     */
    public void go2LoginActivity() {
        Intent intent = new Intent(this, SmsLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(SmsLoginActivity.PHONE_NUM, "");
        startActivity(intent);
        finish();
    }

    protected String getTicketNo() {
        return UserDao.getInstance().getTicketNo(this);
    }

    protected String getTerminalUserId() {
        return UserDao.getInstance().getTerminalUserId(this);
    }
}
