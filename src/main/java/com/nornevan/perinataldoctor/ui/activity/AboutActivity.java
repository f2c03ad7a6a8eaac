/*
 * Shows the About screen: a toolbar, the app version, and rows that open an update check plus the
 * user agreement, privacy policy and certificate pages in a web view. Tapping update first asks
 * for storage write permission through RxPermissions, and only after that runs AppUpdateHelper,
 * which shows a toast when no newer version exists. A dialog can send the user to the system
 * app-details page, and a separate request fetches a help URL and opens it in AgentWebActivity.
 * The environment-switch row is hidden at startup.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.view.AgentWeb.AgentWebActivity;
import com.nornevan.perinataldoctor.ui.view.dialog.CommonDialog;
import com.nornevan.perinataldoctor.utils.AppSystemUtil;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.update.AppUpdateHelper;

import io.reactivex.disposables.Disposable;

// 关于
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the subscription to the permission request made in checkUpdate; each tap on update
     * replaces it with a new one.
     */
    private Disposable disposable;

    /**
     * Static launcher that starts this screen from a given Context with no extras.
     */
    public static void start(Context ct) {
        ct.startActivity(new Intent(ct, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up the toolbar and rows
        // by ID and would get null otherwise.
        setContentView(R.layout.activity_about);
        initView();
        setStatusBar(getStatusBarColor());
    }

    private void checkUpdate() {

        // The callback receives granted as true only when the permission is given; on denial
        // nothing further happens in this method.
        disposable = getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        updateApp();
                    }
                });

    }


    private void manualPermission() {
        CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_common_two_btn_with_title);
        // Touching outside does not close the dialog, so the user must choose one of the two
        // buttons.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setText(R.id.tv_tips, "您未允许应用获取存储权限，可能会导致部分功能不可用，请到设置中心手动授权");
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
                // Dismisses first so the dialog is no longer showing when the user comes back from
                // settings.
                commonDialog.dismiss();
                goAPPDetail();
            }
        });
        commonDialog.show();

    }

    /**
     * 直接跳转到应用详情
     */
    private void goAPPDetail() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package: URI from this app's package name, so the settings screen opens on this
        // app's own detail page.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }


    private void updateApp() {
        AppUpdateHelper.Builder builder = new AppUpdateHelper.Builder();
        // Only onNoUpdate has behavior here. The new-update, error and cancel callbacks are empty,
        // so this screen adds nothing for those outcomes.
        builder.setOnNoUpdateListener(new AppUpdateHelper.OnNoUpdateListener() {
            @Override
            public void onNoUpdate() {
                ToastUtil.showToast("已经是最新版本啦~");
            }

            @Override
            public void onNewUpdate() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onCancel(boolean b) {

            }
        });
        AppUpdateHelper appUpdateHelper = new AppUpdateHelper();
        appUpdateHelper.start(this, builder);
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolBar(toolbar, "关于");
        TextView tvVersion = findViewById(R.id.tv_version);
        // Fills the placeholder in the setting_version string resource with the version name
        // returned by AppSystemUtil.
        tvVersion.setText(getString(R.string.setting_version, AppSystemUtil.getVersionName()));

        findViewById(R.id.tv_update).setOnClickListener(this);
        findViewById(R.id.tv_user_agreements).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        findViewById(R.id.tv_proof).setOnClickListener(this);
        //隐藏切换环境入口
        findViewById(R.id.rl_switch_Net).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's ID. The three web rows open WebActivity with a fixed
        // URL and title, and any other ID falls to default and does nothing.
        switch (v.getId()) {
            case R.id.tv_update:
                checkUpdate();
                break;
            case R.id.tv_user_agreements:
                WebActivity.launch(this, "http://app.example/agreement/doctor/registered_doctor_agreements.html", "用户协议");
                break;
            case R.id.tv_privacy:
                WebActivity.launch(this, "http://app.example/agreement/og-privacy.html", "隐私政策");
                break;
            case R.id.tv_proof:
                WebActivity.launch(this, "https://app.example/webpage/app-webview/#/qualityAnnouncement/info", "证件信息");
                break;
            case R.id.rl_switch_Net:
                Router.newIntent(this)
                        .to(SwitchNetActivity.class)
                        .launch();
                break;
            default:
                break;
        }
    }

    //请求帮助文档url
    private void getUseTheHelper() {
        // Sends the stored ticket number and terminal user ID from UserDao. On success, the
        // returned data is used as the page URL; on failure, the error message is shown as a
        // toast.
        Api.getUserService()
                .getUseTheHelper(UserDao.getInstance().getTicketNo(this), UserDao.getInstance().getTerminalUserId(this))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<String> result) {
                        AgentWebActivity.launch(AboutActivity.this, result.data, "使用帮助");
                    }
                });
    }
}
