/*
 * Shows the user's balance, total income and total withdrawn amount, and lets them withdraw to an
 * account typed as a mobile number or email. onResume loads the figures through getBalance, which
 * also stores the weekly withdrawal count and fee rate that renderTipsUI and both checks read. A
 * withdrawal needs a code first: the verification button passes isCanGetVerificationCode and sends
 * a code to the bound phone. Then the withdraw button passes checkData and opens a confirm dialog,
 * whose confirm button calls withdrawals(); on success that updates the shown balance and spent
 * total locally until the next reload.
 */
package com.nornevan.perinataldoctor.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;

import androidx.appcompat.widget.Toolbar;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.nornevan.perinataldoctor.R;
import com.nornevan.perinataldoctor.dao.UserDao;
import com.nornevan.perinataldoctor.model.BaseModel;
import com.nornevan.perinataldoctor.model.MyIncome;
import com.nornevan.perinataldoctor.model.Verification;
import com.nornevan.perinataldoctor.net.Api;
import com.nornevan.perinataldoctor.ui.activity.bases.BaseActivity;
import com.nornevan.perinataldoctor.ui.view.countdown.VerificationCountDownButton;
import com.nornevan.perinataldoctor.utils.DoubleUtils;
import com.nornevan.perinataldoctor.utils.RegexUtils;
import com.nornevan.perinataldoctor.utils.ToastUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 我的资产
 */
@Deprecated
public class MyIncomeActivity extends BaseActivity implements View.OnClickListener,OnClickListener{

    /**
     * Balance, total income and total withdrawn amount; the balance and spent text is parsed as a
     * number by the checks, the tips and the local update after a withdrawal, so it must hold
     * numeric text.
     */
    private TextView tv_balance;
    private TextView tv_income;
    private TextView tv_expenditure;

    /**
     * Inputs for the payout account (mobile number or email), the amount and the SMS code; the
     * tips below the amount are redrawn after each edit of the amount.
     */
    private EditText edit_phoneNum;
    private EditText edit_money;
    private EditText edit_code;
    private TextView tv_week_tips;
    private TextView tv_fee_tips;
    private VerificationCountDownButton btn_verification;

    /** 剩余可提现次数 */
    private String withdrawals;
    /**
     * Dimmed spinner shown before the balance and withdrawal requests and dismissed in both their
     * success and failure callbacks.
     */
    private KProgressHUD hud;
    /** 提现手续费率 */
    private double serviceCharge;
    /**
     * Bound phone from UserDao, used as the destination of the code; the masked copy is only for
     * display and stays null when no number is stored.
     */
    private String bindPhoneNum;
    private String bindPhoneNumStar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
        // Must run before initView, which writes the masked number into the bound-phone label.
        initBindPhoneNum();
        initView();

        setStatusBar(getStatusBarColor());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bill_setting_black, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return true;
    }


    /**
     * 初始化绑定的手机号码
     *
     */
    private void initBindPhoneNum() {
        bindPhoneNum = UserDao.getInstance().getPhoneNum(this);
        // Masks each digit that has three digits before it and four after, so an 11-digit number
        // such as 12345678901 becomes 123****8901.
        if (!TextUtils.isEmpty(bindPhoneNum))
            bindPhoneNumStar = bindPhoneNum.replaceAll("(?<=[\\d]{3})\\d(?=[\\d]{4})", "*");
    }

    private void initView() {
        setToolBar((Toolbar) findViewById(R.id.toolbar), "我的资产");
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_income = (TextView) findViewById(R.id.tv_income);
        tv_expenditure = (TextView) findViewById(R.id.tv_expenditure);
        findViewById(R.id.tv_money_detail).setOnClickListener(this);
        edit_phoneNum = (EditText) findViewById(R.id.edit_phoneNum);
        edit_money = (EditText) findViewById(R.id.edit_money);
        // Recomputes the limit warning and fee tip after every change to the amount, including
        // when it is emptied.
        edit_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                renderTipsUI(s.toString());

            }
        });
        findViewById(R.id.tv_get_all_money).setOnClickListener(this);
        tv_week_tips = (TextView) findViewById(R.id.tv_week_tips);
        tv_fee_tips = (TextView) findViewById(R.id.tv_fee_tips);
        edit_code = (EditText) findViewById(R.id.edit_code);
        btn_verification = (VerificationCountDownButton) findViewById(R.id.btn_verification);
        btn_verification.setOnClickListener(this);
        (((TextView) findViewById(R.id.tv_bind_phone_num)))
                .setText("绑定手机号:" + (bindPhoneNumStar == null ? "" : bindPhoneNumStar));
        findViewById(R.id.tv_get_money).setOnClickListener(this);

    }

    /**
     * 渲染 每周可提现次数, 手续费动态提示 UI
     *
     * @param money 输入的提现金额
     */
    private void renderTipsUI(String money) {
        // A lone decimal point would make parseDouble throw, so it is treated as zero.
        if (".".equals(money)) money = "0";
        if (!TextUtils.isEmpty(money)) {
            // Over the balance gives a red warning with the fee line hidden; otherwise the weekly
            // count from the last balance load is shown with the fee line visible.
            if (Double.parseDouble(money.toString())
                    > Double.parseDouble(tv_balance.getText().toString())) {
                tv_week_tips.setText("输入的提现金额超限");
                tv_week_tips.setTextColor(Color.parseColor("#e31519"));
                tv_fee_tips.setVisibility(View.GONE);

            } else {
                tv_week_tips.setText(
                        "提现金额不能小于10元，本周可以提现" + withdrawals + "次。");
                tv_week_tips.setTextColor(Color.parseColor("#f7b12e"));
                tv_fee_tips.setVisibility(View.VISIBLE);
            }
        }
        // An empty field resets the fee line to zero; empty or zero input returns here so no fee
        // is computed.
        if (TextUtils.isEmpty(money))
            tv_fee_tips.setText("本次提现需要手续费0元。");
        if (TextUtils.isEmpty(money) || "0".equals(money)) return;
        // Fee is the amount times the rate stored by getBalance; for example 200 with a rate of
        // 0.01 gives 2, then formatted by DoubleUtils.
        double fee = Double.parseDouble(money.toString()) * serviceCharge;
        tv_fee_tips.setText("本次提现需要手续费" + DoubleUtils.doubleToString(fee) + "元。");

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so figures, weekly count and fee rate are fetched again after
        // returning from the detail screen.
        getBalance();
    }

    private void getBalance() {
        hud.show();
        Api.getRevenueService()
                .getMyIncome(
                        UserDao.getInstance().getTicketNo(this),
                        UserDao.getInstance().getTerminalUserId(this)
                ).compose(XApi.<BaseModel<MyIncome>>getApiTransformer())
                .compose(XApi.<BaseModel<MyIncome>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<MyIncome>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<MyIncome> myIncomeBaseModel) {
                        hud.dismiss();
                        // Replaces all three figures with server values, discarding any local
                        // arithmetic done by withdrawals().
                        tv_balance.setText(myIncomeBaseModel.data.getUseableMoney());
                        tv_income.setText(myIncomeBaseModel.data.getTotalMoney());
                        tv_expenditure.setText(myIncomeBaseModel.data.getWithdrawalMoney());
                        // Kept for the tips and for the zero check in checkData and
                        // isCanGetVerificationCode; serviceCharge feeds the fee tip.
                        withdrawals = myIncomeBaseModel.data.getWithdrawals();
                        tv_week_tips.setText("提现金额不能小于10元，本周可以提现" + withdrawals + "次。");
                        serviceCharge = myIncomeBaseModel.data.getServiceCharge();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_money_detail://账单详情
                Router.newIntent(this).to(MyIncomeDetailActivity.class).launch();
                break;
            case R.id.tv_get_all_money://全部提现
                // Setting the text also fires the watcher; the explicit call renders the tips from
                // the balance text directly.
                edit_money.setText(tv_balance.getText().toString());
                renderTipsUI(tv_balance.getText().toString());
                break;
            case R.id.tv_get_money://提现
                // The confirm dialog opens only when every check passes; the request itself waits
                // for the dialog's confirm button.
                if (checkData())
                    showDialog();
                break;
            case R.id.btn_verification://获取验证码
                if (isCanGetVerificationCode())
                    getVerificationCode();
                break;
            default:
                break;
        }
    }


    /**
     * 确定是否提现对话框
     */
    private void showDialog() {
        // This activity is the dialog's click listener, so its buttons reach onClick(DialogPlus,
        // View); the dialog echoes the typed account so the user can see it before confirming.
        ViewHolder holder = new ViewHolder(R.layout.dialog_my_income);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(holder)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(this)
                .create();

        ((TextView)holder.getInflatedView().findViewById(R.id.tv_phoneNumber))
                .setText(edit_phoneNum.getText().toString());

        dialog.show();
    }


    /**
     * 执行提现请求前的数据检查
     */
    private boolean checkData() {
        // Checks run in this order and stop at the first failure with a toast; the account is
        // accepted if it matches either the mobile or the email pattern.
        if (Double.parseDouble(tv_balance.getText().toString())<10){
            ToastUtil.showToast("余额太低，无法提现");
            return false;
        }

        if (TextUtils.isEmpty(edit_phoneNum.getText().toString())) {
            ToastUtil.showToast("请输入支付宝账号");
            return false;
        }
        if (!RegexUtils.checkMobile(edit_phoneNum.getText().toString())
                && !RegexUtils.checkEmail(edit_phoneNum.getText().toString())) {
            ToastUtil.showToast("支付宝账号格式错误");
            return false;
        }
        // Rejecting empty text and a lone point here keeps the parseDouble calls below from
        // throwing on those inputs.
        if (TextUtils.isEmpty(edit_money.getText().toString()) || ".".equals(edit_money.getText().toString())) {
            ToastUtil.showToast("请输入提现金额");
            return false;
        }
        if (TextUtils.isEmpty(edit_code.getText().toString())) {
            ToastUtil.showToast("请输入验证码");
            return false;
        }
        if (Double.parseDouble(edit_money.getText().toString())<10){
            ToastUtil.showToast("提现金额不能小于10元");
            return false;
        }
        if (Double.parseDouble(edit_money.getText().toString())
                > Double.parseDouble(tv_balance.getText().toString())) {
            ToastUtil.showToast("输入的提现金额超限");
            return false;
        }
        // withdrawals is text; only the exact string 0 blocks, which is also the value
        // withdrawals() stores after a success.
        if ("0".equals(withdrawals)) {
            ToastUtil.showToast("本周提现次数用完");
            return false;
        }

        return true;
    }

    /**
     * 提现确定 对话框点击处理方法
     */
    @Override
    public void onClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The request is only started here; its result arrives later on the subscriber,
                // after the dialog has closed.
                withdrawals();
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 本人账户提现
     *
     */
    private void withdrawals() {
        hud.show();
        // Read once so the arithmetic after success uses the amount that was sent, even if the
        // field changes while the request runs.
        final String money = edit_money.getText().toString();
        Api.getRevenueService()
                .withdrawals(
                        UserDao.getInstance().getTicketNo(this),
                        UserDao.getInstance().getTerminalUserId(this),
                        edit_phoneNum.getText().toString(),
                        money,
                        edit_code.getText().toString()
                ).compose(XApi.<BaseModel<Object>>getApiTransformer())
                .compose(XApi.<BaseModel<Object>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Object>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hud.dismiss();
                        ToastUtil.showToast(error.getMessage());
                        checkLoginStatus(error);
                    }

                    @Override
                    public void onNext(BaseModel<Object> myIncomeBaseModel) {
                        hud.dismiss();
                        /**
                         * 数据计算，余额-提现金额，支出+提现金额
                         */
                        BigDecimal balance = new BigDecimal(tv_balance.getText().toString())
                                .subtract(new BigDecimal(money));
                        BigDecimal expenditure = new BigDecimal(tv_expenditure.getText().toString())
                                        .add(new BigDecimal(money));
                        // Marks the weekly quota as used so both checks refuse further attempts
                        // until the next getBalance replaces the value.
                        withdrawals = "0";
                        tv_balance.setText(balance.toPlainString());
                        tv_expenditure.setText(expenditure.toPlainString());
                        // Clearing the amount fires the watcher with empty text, which resets the
                        // fee line to zero.
                        edit_money.setText("");
                        edit_code.setText("");
                    }
                });
    }



    /**
     * 发送验证码 请求前的数据检查
     */
    private boolean isCanGetVerificationCode() {
        // Same order as checkData but without the code and over-balance checks.
        if (Double.parseDouble(tv_balance.getText().toString())<10){
            ToastUtil.showToast("余额太低，无法提现");
            return false;
        }
        if (TextUtils.isEmpty(edit_phoneNum.getText().toString())) {
            ToastUtil.showToast("请输入支付宝账号");
            return false;
        }
        if (!RegexUtils.checkMobile(edit_phoneNum.getText().toString())
                && !RegexUtils.checkEmail(edit_phoneNum.getText().toString())) {
            ToastUtil.showToast("支付宝账号格式错误");
            return false;
        }
        if (TextUtils.isEmpty(edit_money.getText().toString()) || ".".equals(edit_money.getText().toString())) {
            ToastUtil.showToast("请输入提现金额");
            return false;
        }
        if (Double.parseDouble(edit_money.getText().toString())<10){
            ToastUtil.showToast("提现金额不能小于10元");
            return false;
        }

        if ("0".equals(withdrawals)) {
            ToastUtil.showToast("本周提现次数用完");
            return false;
        }

        return true;
    }


    /**
     * 请求发送验证码
     *
     */
    private void getVerificationCode() {
        // The code goes to the bound phone from UserDao, not to the typed account, and is
        // requested with the withdrawal validation type.
        Api.getUserService().getVerificationCode(
                bindPhoneNum,
                "VALIDATE_TYPE_CASH_WITHDRAWAL_STATUS"
        ).compose(XApi.<BaseModel<Verification>>getApiTransformer())
                .compose(XApi.<BaseModel<Verification>>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel<Verification>>() {
                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<Verification> verificationBaseModel) {
                        ToastUtil.showToast("请查收验证码");
                        // The countdown starts only after a successful response; a failed request
                        // just shows a toast.
                        btn_verification.startCount();
                    }
                });
    }

}
