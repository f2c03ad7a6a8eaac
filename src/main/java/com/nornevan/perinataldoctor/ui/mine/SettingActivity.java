/*
 * Settings screen on the MVP base. initData wires the four rows and shows the signature row only
 * when the autograph switch equals 1; in that case it also asks the presenter for the stored
 * signature, which loadSign draws into ivSign. Tapping the signature row opens SignActivity for a
 * result, and a RESULT_OK reply carrying a non-empty "url" extra redraws ivSign from that local
 * path. Clearing the cache and logging out both go through confirm, which runs the action only on
 * the positive button. Logout removes the push alias, then asks the presenter to log out; the
 * screen moves to login when showLogoutResult is called.
 */
package com.nornevan.perinataldoctor.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.base.SwitchStatusConfig;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.SignImageBean;
import com.nornevan.perinataldoctor.ui.activity.FeedbackActivity;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.mine.presenter.SettingPresenter;
import com.nornevan.perinataldoctor.ui.mine.view.SettingView;
import com.nornevan.perinataldoctor.ui.view.dialog.CommonDialog;
import com.nornevan.perinataldoctor.utils.GlideImageLoader;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.UmengPushUtils;

/**
 * 设置: e-signature (when the autograph switch is on), feedback, clearing the image cache and
 * logging out.
 */
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingView, View.OnClickListener {

    /**
     * Ties the SignActivity reply in onActivityResult to the signature row; replies with any other
     * request code are ignored there.
     */
    private static final int REQUEST_CODE_SIGN = 0x51;

    /**
     * Filled from two sources: loadSign from the server response, and onActivityResult from a
     * freshly saved local file.
     */
    private ImageView ivSign;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public SettingPresenter newP() {
        return new SettingPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar((Toolbar) findViewById(R.id.toolbar), "设置");
        setStatusBar(getStatusBarColor());
        ivSign = findViewById(R.id.iv_sign);
        // Kept local because only its visibility and click listener are set here; a GONE row
        // cannot receive taps, so setting the listener unconditionally is harmless.
        View rlSign = findViewById(R.id.rl_sign);
        rlSign.setOnClickListener(this);
        findViewById(R.id.tv_feedback).setOnClickListener(this);
        findViewById(R.id.tv_clear_cache).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
        // The switch is read once per initData call, and only the value 1 shows the row; any other
        // value hides it and skips the signature request.
        if (SwitchStatusConfig.getAndroidOgAutographSwitch() == 1) {
            rlSign.setVisibility(View.VISIBLE);
            // Asks the presenter for the saved signature; loadSign is the method here that accepts
            // that signature model.
            getP().getSignImage();
        } else {
            rlSign.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sign:
                // Started for a result so the new signature can be shown at once from the returned
                // path, without fetching it from the server again.
                startActivityForResult(new Intent(this, SignActivity.class), REQUEST_CODE_SIGN);
                break;
            case R.id.tv_feedback:
                Router.newIntent(this).to(FeedbackActivity.class).launch();
                break;
            case R.id.tv_clear_cache:
                // The cache is cleared only after the user confirms; cancelling just closes the
                // dialog.
                confirm("确定清除本地缓存吗？", new Runnable() {
                    @Override
                    public void run() {
                        clearCache();
                    }
                });
                break;
            case R.id.tv_logout:
                confirm("确定退出登录吗？", new Runnable() {
                    @Override
                    public void run() {
                        // Pushes to this doctor stop reaching the device once logged out.
                        UmengPushUtils.removeAlias(SettingActivity.this);
                        // Runs after the alias removal in the same confirmed action, so the alias
                        // is dropped before the logout request starts.
                        getP().logout();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new dialog on each call. Both buttons dismiss it, and the positive button dismisses
     * before running onConfirm, so the dialog is already closed if the action leaves the screen
     * (logout goes to login).
     */
    private void confirm(String tips, final Runnable onConfirm) {
        final CommonDialog dialog = new CommonDialog(this, R.layout.dialog_common_two_btn_with_title);
        dialog.setText(R.id.tv_tips, tips);
        dialog.setText(R.id.tv_negative, "取消");
        dialog.setText(R.id.tv_positive, "确定");
        dialog.setOnClickListener(R.id.tv_negative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.tv_positive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm.run();
            }
        });
        dialog.show();
    }

    /**
     * Glide's memory cache is cleared here, its disk cache off the main thread.
     */
    private void clearCache() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the split
        // between this line and the worker thread.
        Glide.get(this).clearMemory();
        // The worker passes the application context to Glide rather than the Activity.
        final Context appContext = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
                // Toasts must be shown on the UI thread, so the completion message is posted back
                // through the Activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("清除完成");
                    }
                });
            }
        }).start();
    }

    /**
     * Draws the server signature only when the response exists, reports success, has data and has
     * a non-empty autograph URL. For example, a successful reply with an empty URL changes
     * nothing, and ivSign keeps its previous image.
     */
    public void loadSign(BaseModel<SignImageBean> model) {
        if (model != null && model.isSuccess() && model.data != null
                && !TextUtils.isEmpty(model.data.getAutographUrl())) {
            GlideImageLoader.displayNormalImage(this, model.data.getAutographUrl(), ivSign);
        }
    }

    @Override
    public void showLogoutResult() {
        go2LoginActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires the signature request code, RESULT_OK and a non-null intent; a cancelled
        // SignActivity returns RESULT_CANCELED and leaves ivSign untouched.
        if (requestCode == REQUEST_CODE_SIGN && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("url");
            if (!TextUtils.isEmpty(path)) {
                // Loads while skipping the cache, so the newly saved file is shown rather than an
                // earlier cached image.
                GlideImageLoader.displayNormalImageNoCache(this, path, ivSign);
            }
        }
    }
}
