/*
 * Runs the screen where a numeric asset password is entered twice, checked for a match, encrypted
 * and handed to SetPasswordPresenter. The presenter either sets a new password or, when the screen
 * is launched with IS_RESET_PASSWORD true, resets the existing one. Entry is a two-step flow kept
 * in inputStep and firstPwd and driven by PasswordInputView's completion callback. The presenter
 * reports back through showSetPasswordResult, which closes the screen; on success it first posts a
 * WalletPwdEvent and sets RESULT_OK. Reset mode hides the skip and don't-show-again controls.
 */
package com.nornevan.perinataldoctor.ui.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.eventbus.WalletPwdEvent;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.view.PasswordInputView;
import com.nornevan.perinataldoctor.ui.wallet.presenter.SetPasswordPresenter;
import com.nornevan.perinataldoctor.ui.wallet.view.SetPasswordView;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.nornevan.perinataldoctor.utils.crypt.AESUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置资产密码
 */
public class SetPasswordActivity extends BaseMvpActivity<SetPasswordPresenter> implements SetPasswordView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.passwordInputView)
    PasswordInputView passwordInputView;
    @BindView(R.id.tv_not_tips)
    TextView tvNotTips;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pwd_title)
    TextView tvPwdTitle;

    /**
     * Set to 1 while the first entry is awaited and 2 for the confirmation. It never returns to 1,
     * so after a mismatch only the confirmation is asked for again.
     */
    private int inputStep = 1;
    /**
     * Holds the step-1 entry that every later step-2 entry is compared with.
     */
    private String firstPwd;
    /**
     * Checkbox state of tv_not_tips, flipped on each click; in this class it only changes which
     * icon is shown.
     */
    private boolean noTipsAgain;
    private boolean isResetPassword;

    public final static int REQUEST_CODE_SET_PASSWORD = 105;
    public final static int REQUEST_CODE_RESET_PASSWORD = 106;
    /**
     * Intent extra read in getIntentData; when it is absent the screen runs in set mode.
     */
    public final static String IS_RESET_PASSWORD = "is_reset_password";

    /**
     * Plain launch with no extra and no result expected, so the screen runs in set mode.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SetPasswordActivity.class));
    }

    public static void start(Activity context, int code) {
        context.startActivityForResult(new Intent(context, SetPasswordActivity.class), code);
    }

    public static void start(Activity context, boolean isResetPassword, int code) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra(IS_RESET_PASSWORD, isResetPassword);
        context.startActivityForResult(intent, code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolBar(toolbar, "");
        setStatusBar(getStatusBarColor());

        // getIntentData must run before initView, because initView reads isResetPassword to decide
        // whether to hide the controls.
        getIntentData();
        initView();
        initListener();
    }

    private void initView() {
        if(isResetPassword){
            tvNotTips.setVisibility(View.INVISIBLE);
            tvPass.setVisibility(View.INVISIBLE);
        }
    }

    private void getIntentData() {
        isResetPassword = getIntent().getBooleanExtra(IS_RESET_PASSWORD, false);
    }

    private void initListener() {
        passwordInputView.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String pwd) {
                // Example: entering 123456 and then 123456 stores the first entry, clears the
                // view, and on the second completion encrypts and submits. Entering 123456 and
                // then 654321 clears the view and shows a toast, leaving step 2 active with 123456
                // still stored.
                if (inputStep == 1) {
                    inputStep = 2;
                    tvPwdTitle.setText("再次输入新资产密码");
                    tvTips.setText("请再次输入相同的纯数字资产密码");
                    firstPwd = pwd;
                    // Clearing the input lets the same view collect the confirmation.
                    passwordInputView.setText("");
                } else {
                    if (firstPwd.equals(pwd)) {
                        // Only the confirmed value is encrypted, so the presenter receives the
                        // encrypted string rather than the typed digits.
                        String encrypt = AESUtil.Encrypt(pwd, "YOUR_16_BYTE_KEY");
                        if (isResetPassword) {
                            getP().resetPassword(encrypt);
                        } else {
                            getP().setPassword(encrypt);
                        }
                    } else {
                        passwordInputView.setText("");
                        ToastUtil.showToast("两次输入的密码不一致，请重新输入~");
                    }
                }
            }
        });
    }

    @Override
    public SetPasswordPresenter newP() {
        return new SetPasswordPresenter();
    }


    @OnClick({R.id.tv_not_tips, R.id.tv_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_not_tips:
                Drawable drawable;
                // The icon is chosen from the old value before it is flipped: false shows the
                // checked icon and then becomes true.
                if (noTipsAgain) {
                    drawable = getResources().getDrawable(R.mipmap.icon_password_checkbox_default);
                } else {
                    drawable = getResources().getDrawable(R.mipmap.icon_password_checkbox);
                }
                tvNotTips.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                noTipsAgain = !noTipsAgain;
                break;
            case R.id.tv_pass:
                // Skipping goes through the same set-password presenter call, but with an empty
                // string instead of encrypted input.
                getP().setPassword("");
                break;
        }
    }

    @Override
    public void showSetPasswordResult(boolean success) {
        if (success) {
            EventBus.getDefault().post(new WalletPwdEvent());
            setResult(RESULT_OK);

            // Reset mode returns to the caller with a toast, while set mode moves on to
            // WalletActivity.
            if(isResetPassword){
                ToastUtil.showToast("重置成功");
            } else {
                WalletActivity.start(this);
            }
        }
        finish();
    }
}
