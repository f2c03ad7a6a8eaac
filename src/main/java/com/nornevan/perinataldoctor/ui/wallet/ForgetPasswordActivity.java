/*
 * Verifies an SMS code before a wallet password is reset. On start, initCounter sets up the
 * 60-second resend countdown, initView shows the masked stored phone number, initListener hooks
 * the code input, and sendSmsCode asks the presenter to send a code. initCounter runs before the
 * first send, so the countdown is ready when showSendSmsCodeResult starts it. A complete code goes
 * to the presenter, and showVerifyCodeResult either moves on to SetPasswordActivity or clears the
 * input so the user can try again.
 */
package com.nornevan.perinataldoctor.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseMvpActivity;
import com.nornevan.perinataldoctor.ui.view.PasswordInputView;
import com.nornevan.perinataldoctor.ui.view.countdown.CountDownTextView;
import com.nornevan.perinataldoctor.ui.wallet.presenter.ForgetPasswordPresenter;
import com.nornevan.perinataldoctor.ui.wallet.view.ForgetPasswordView;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;

public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements ForgetPasswordView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pwd_title)
    TextView tvPwdTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.passwordInputView)
    PasswordInputView passwordInputView;
    @BindView(R.id.tv_resend)
    CountDownTextView tvResend;
    private int step;


    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initData(Bundle bundle) {
        setToolBar(toolbar, "");
        setStatusBar(getStatusBarColor());
        initCounter();
        initView();
        initListener();
        sendSmsCode();
    }

    private void initListener() {
        // The presenter is called only when the input view reports a complete code, not on every
        // keystroke.
        passwordInputView.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String code) {
                getP().verifySMSCode(code);
            }
        });
    }

    private void initView() {
        String phoneNumber = SharedPrefUtil.getPhoneNumber(this);
        tvResend.setEnabled(true);
        // The number is masked as its first three characters, four asterisks, then characters 7 to
        // 10: "13812345678" shows as "138****5678". The stored number must have at least 11
        // characters.
        tvTips.setText(String.format("验证码已发送至 %s%s%s", phoneNumber.substring(0, 3), "****", phoneNumber.substring(7, 11)));
    }


    private void initCounter() {

        // The countdown lasts 60,000 ms, is counted in seconds, and fills %s in the tick text with
        // the seconds left.
        tvResend.setMillisInFuture(60 * 1000L);
        tvResend.setOnTickText("重新获取(%s)");
        tvResend.setOnFinishText("重新获取");
        tvResend.setIsSecond(true);
        // When the countdown ends, the resend button is enabled again and gets the product color
        // back.
        tvResend.setCountDownTextViewListener(new CountDownTextView.CountDownTextViewListener() {
            @Override
            public void onFinish() {
                tvResend.setEnabled(true);
                tvResend.setTextColor(getResources().getColor(R.color.color_product));
            }
        });
    }


    @Override
    public ForgetPasswordPresenter newP() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public void showSendSmsCodeResult(boolean success) {
        // On success the button turns grey and the countdown starts. On failure the button stays
        // usable so the user can retry at once.
        if (success) {
            tvResend.setTextColor(getResources().getColor(R.color.color_gray_999999));
            tvResend.startCount();
        } else {
            tvResend.setEnabled(true);
            tvResend.setTextColor(getResources().getColor(R.color.color_product));
        }
    }

    @Override
    public void showVerifyCodeResult(BaseModel model) {
        // On success this opens SetPasswordActivity with true and 106, then finishes, so Back does
        // not return to this code step.
        if (model.isSuccess()){
            SetPasswordActivity.start(this, true, 106);
            finish();
        }else {
            passwordInputView.setText("");
        }
    }

    @OnClick(R.id.tv_resend)
    public void onViewClicked() {
        sendSmsCode();
    }

    private void sendSmsCode() {
        String phoneNumber = SharedPrefUtil.getPhoneNumber(this);
        getP().sendSmsCode(phoneNumber);
    }
}
