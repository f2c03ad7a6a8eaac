/*
 * Runs the screen that asks for the existing asset password and sends each completed entry to
 * VerifyPasswordPresenter, which answers through showVerifyPasswordResult. The goWallet extra,
 * true unless a caller passes false, decides whether success opens WalletActivity or returns
 * RESULT_OK to the caller. A failure clears the input and, depending on the response code, either
 * keeps the screen open for another try or closes it. A forgot-password link hands the user over
 * to ForgetPasswordActivity.
 */
package com.nornevan.perinataldoctor.ui.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.wallet.VerifyPasswordBean;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.view.PasswordInputView;
import com.nornevan.perinataldoctor.ui.wallet.presenter.VerifyPasswordPresenter;
import com.nornevan.perinataldoctor.ui.wallet.view.VerifyPasswordView;
import com.nornevan.perinataldoctor.utils.ToastUtil;

/**
 * 验证资产密码
 */
public class VerifyPasswordActivity extends BaseMvpActivity<VerifyPasswordPresenter> implements VerifyPasswordView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.passwordInputView)
    PasswordInputView passwordInputView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pwd_title)
    TextView tvPwdTitle;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    /**
     * Read once in getIntentData and used only when verification succeeds.
     */
    private boolean goWallet;

    public final static int REQUEST_CODE_VERIFY_PASSWORD = 111;
    public final static int REQUEST_CODE_RESET_PASSWORD = 112;
    public final static int REQUEST_CODE_OPEN_PASSWORD_SWITCH = 113;
    private final static String GO_WALLET_FLAG = "goWallet";

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "");
        setStatusBar(getStatusBarColor());

        getIntentData();
        initListener();
    }

    private void getIntentData() {
        // Defaults to true, so start(Context), which sets no extra, sends a successful user
        // straight to the wallet.
        goWallet = getIntent().getBooleanExtra(GO_WALLET_FLAG, true);
    }

    private void initListener() {
        passwordInputView.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String pwd) {
                // Each completed entry goes to the presenter as typed; the view is cleared only
                // when the result is a failure.
                getP().verifyPassword(pwd);
            }
        });
    }

    @Override
    public VerifyPasswordPresenter newP() {
        return new VerifyPasswordPresenter();
    }


    public static void start(Activity context, boolean goWallet, int code) {
        Intent intent = new Intent(context, VerifyPasswordActivity.class);
        intent.putExtra(GO_WALLET_FLAG, goWallet);
        context.startActivityForResult(intent, code);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, VerifyPasswordActivity.class));
    }

    @OnClick(R.id.tv_forget_password)
    public void onViewClicked() {
        // Finishing here removes this screen from the back stack, so leaving the recovery screen
        // does not return to it.
        ForgetPasswordActivity.start(this);
        finish();
    }

    @Override
    public void showVerifyPasswordResult(BaseModel<VerifyPasswordBean> rspModel) {
        if (rspModel.isSuccess()) {
            // With goWallet the wallet opens and no result is set; otherwise the caller receives
            // RESULT_OK.
            if (goWallet) {
                WalletActivity.start(this);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        } else {
            //验证失败
            passwordInputView.setText("");
            // The input is cleared for every failure before the code is examined. For -102 the tip
            // text comes from the response data in both branches, and the screen stays open for
            // another try only while isIsEnterAssetsPassword is true.
            if (rspModel.code == -102) {
                if (rspModel.data.isIsEnterAssetsPassword()) {
                    ToastUtil.showToast(rspModel.data.getPasswordErrorTips());
                } else {
                    ToastUtil.showToast(rspModel.data.getPasswordErrorTips());
                    finish();
                }
            }
            //未设置资产密码
            else if (rspModel.code == -101) {
                // A missing asset password closes the screen, since there is nothing to verify
                // against.
                ToastUtil.showToast("未设置资产密码");
                finish();
            } else {
                // Any other failure shows the server message and keeps the screen open for another
                // attempt.
                ToastUtil.showToast(rspModel.message);
            }
        }
    }

}
