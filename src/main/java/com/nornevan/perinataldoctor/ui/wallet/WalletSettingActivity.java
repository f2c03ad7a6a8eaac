/*
 * Shows and changes the wallet password state: whether a password exists and whether it is
 * switched on. passwordStatus, loaded through the presenter, decides what the switch and the reset
 * text show and which screen a tap opens. Setting, verifying and re-setting the password happen in
 * other activities started for a result, and the request code tells onActivityResult which step
 * finished. Switching on or off goes through the presenter; a successful change posts
 * WalletPwdEvent, which this activity also receives and answers by reloading the status.
 */
package com.nornevan.perinataldoctor.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.eventbus.WalletPwdEvent;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.wallet.presenter.WalletSettingPresenter;
import com.nornevan.perinataldoctor.ui.wallet.view.WalletSettingView;
import com.nornevan.perinataldoctor.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包设置
 */
public class WalletSettingActivity extends BaseMvpActivity<WalletSettingPresenter> implements WalletSettingView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg_setting)
    TextView tvMsgSetting;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;

    /**
     * Null is handled like 0 wherever this is read; values other than 0, 1 and 2 make
     * changePasswordSwitch do nothing.
     */
    private Integer passwordStatus; // 0: 未设置   1: 已开启  2: 已关闭

    public static void start(Context context) {
        Intent starter = new Intent(context, WalletSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "资产设置");
        setStatusBar(getStatusBarColor());
        getP().getPwdStatus();
        // Registered here and unregistered in onDestroy, so the event bus releases this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 获取P
     */
    @Override
    public WalletSettingPresenter newP() {
        return new WalletSettingPresenter();
    }

    @Override
    public void showPasswordStatus(Integer status) {
        // Stored before the UI update so the click handlers act on the latest status.
        passwordStatus = status;
        // The null test runs first, so the unboxed comparisons below never see null.
        if (status == null || status == 0) {
            //未设置
            ivSwitch.setImageResource(R.mipmap.slide_off);
            tvReset.setText("设置资产密码");
            tvReset.setVisibility(View.GONE);
        } else {
            // Any nonzero status other than 2, not only 1, shows the switch as on.
            if (passwordStatus == 2) {
                //已关闭
                ivSwitch.setImageResource(R.mipmap.slide_off);
                tvReset.setText("重置资产密码");
                tvReset.setVisibility(View.VISIBLE);
            } else {
                //已开启
                ivSwitch.setImageResource(R.mipmap.slide_on);
                tvReset.setText("重置资产密码");
                tvReset.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showSetPasswordResult(boolean success) {
        // Only the switch image changes here; passwordStatus keeps its previous value.
        if (success) {
            ivSwitch.setImageResource(R.mipmap.slide_on);
        } else {
            ToastUtil.showToast("出错了，请重试~");
        }
    }

    @Override
    public void showUpdateSwitchResult(boolean success, int status) {
        if (success) {
            // This activity is itself subscribed, so the event reaches onPasswordStatusChange,
            // which reloads the status and brings passwordStatus in line with the new switch
            // state.
            EventBus.getDefault().post(new WalletPwdEvent());
            // Here 1 means switched on and 0 means switched off; any other value leaves the image
            // as it is.
            if (status == 1) {
                ivSwitch.setImageResource(R.mipmap.slide_on);
            } else if (status == 0) {
                ivSwitch.setImageResource(R.mipmap.slide_off);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordStatusChange(WalletPwdEvent event) {
        getP().getPwdStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so the switch stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 111 comes back from the verification started while the password was on.
                case 111:
                    //关闭密码
                    getP().updatePasswordSwitch(0);
                    break;
                // Both codes mean a password was just set, and the status is updated locally
                // without asking the presenter.
                case 105:
                case 106:
                    //设置资产密码成功, 更新界面
                    passwordStatus = 1;
                    ivSwitch.setImageResource(R.mipmap.slide_on);
                    tvReset.setText("重置资产密码");
                    break;
                // 112 follows the verification started from the reset text; setting the new
                // password then returns with 106.
                case 112:
                    //验证通过, 重新设置密码
                    SetPasswordActivity.start(this, true, 106);
                    break;
                // 113 comes back from the verification started while the password was off.
                case 113:
                    //开启密码
                    getP().updatePasswordSwitch(1);
                    break;
            }
        }
    }

    @OnClick({R.id.tv_reset, R.id.iv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                resetPasswordBtn();
                break;
            case R.id.iv_switch:
                changePasswordSwitch();
                break;
        }
    }

    /**
     * 更改资产密码开关
     */
    private void changePasswordSwitch() {
        // With no password yet, tapping the switch first opens the set-password screen, and its
        // 106 result turns the switch on.
        if (passwordStatus == null || passwordStatus == 0) {
            //未设置
            SetPasswordActivity.start(this, true, 106);

        } else {
            // Either direction asks for the current password first, and the request code tells
            // onActivityResult which switch call to make.
            if (passwordStatus == 2) {
                //已关闭
                //开启密码 - 先验证密码
                VerifyPasswordActivity.start(this, false, 113);
            } else if (passwordStatus == 1) {
                //已开启
                //关闭密码 - 先验证密码
                VerifyPasswordActivity.start(this, false, 111);
            }
        }
    }

    /**
     * 重置资产密码
     */
    private void resetPasswordBtn() {
        // Reset needs no verification when no password exists. Otherwise verification returns 112,
        // which then opens the set-password screen.
        if (passwordStatus == null || passwordStatus == 0) {
            //未设置
            SetPasswordActivity.start(this, true, 106);
        } else {
            //已设置, 先验证密码
            VerifyPasswordActivity.start(this, false, 112);
        }
    }
}
