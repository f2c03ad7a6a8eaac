/*
 * Robolectric tests for the e-coin top-up and its bills, the asset wallet behind an asset
 * password, that password's settings, reset and recovery, and the older income and withdrawal
 * screen. setUp points the app at the test server and logs in through CertificateTest, and
 * tearDown clears the answers set in a test and drains the main looper. Tests reach screens by
 * clicking, take each started intent with next, which checks its class and launches it, and use
 * waitFor to wait for replies to be shown. Server answers are replaced per test, either with
 * answer or inside a try block around serverAnswers.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.nornevan.perinataldoctor.ui.activity.payment.BillListActivity;
import com.nornevan.perinataldoctor.ui.activity.payment.EChargeActivity;
import com.nornevan.perinataldoctor.ui.wallet.BillDetailActivity;
import com.nornevan.perinataldoctor.ui.wallet.ForgetPasswordActivity;
import com.nornevan.perinataldoctor.ui.wallet.SetPasswordActivity;
import com.nornevan.perinataldoctor.ui.wallet.VerifyPasswordActivity;
import com.nornevan.perinataldoctor.ui.wallet.WalletActivity;
import com.nornevan.perinataldoctor.ui.wallet.WalletSettingActivity;
import com.nornevan.perinataldoctor.utils.pay.PayResultUtil;
import com.nornevan.perinataldoctor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.text;
import static com.nornevan.perinataldoctor.AppTestSupport.last;
import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.reachable;
import static com.nornevan.perinataldoctor.AppTestSupport.requested;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E-coin wallet and top-up, bills, asset wallet, asset password, legacy income. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtServer();
        CertificateTest.loggedIn();
    }

    @After
    public void tearDown() {
        // Answers set with server.answer in a test are cleared here so they do not carry into the
        // next test.
        AppTestSupport.server.clearAnswers();
        // runs what the last click posted (ButterKnife re-enables clicks app-wide that way)
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless the next started activity is the expected class, then launches it and returns
     * it.
     */
    private static Activity next(Class<?> expected) throws Exception {
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    private static PopupWindow popup() throws Exception {
        return waitFor(() -> {
            // The application's latest popup window; while none exists or it is not showing, the
            // result is null and the wait goes on.
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
    }

    @Test
    public void eCoinWalletShowsTheBalanceAndATopUpStaysUnpaid() throws Exception {
        CertificateTest.mineTab().findViewById(R.id.tv_my_wallet).performClick();
        Activity charge = next(EChargeActivity.class);
        // The balance arrives from a reply, so its text is waited for rather than read at once.
        waitFor(() -> text(charge, R.id.tv_balance).equals("128.00"));
        assertEquals("1元=1医币\n医币可用于购买平台课程", text(charge, R.id.tv_remark));
        RecyclerView amounts = charge.findViewById(R.id.recyclerView);
        // Three top-up options come from the server; row 1 is the one selected, and its item id
        // must appear in the pay request.
        waitFor(() -> amounts.getChildCount() == 3);
        assertEquals("30.0元", ((TextView) amounts.getChildAt(1).findViewById(R.id.tv_amount)).getText().toString());
        amounts.getChildAt(1).findViewById(R.id.ll_container).performClick();

        charge.findViewById(R.id.tv_pay).performClick();
        // Pay opens a popup for choosing the channel; the content view taken here is clicked again
        // for the WeChat attempt.
        View pay = popup().getContentView();
        pay.findViewById(R.id.ll_alipay).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        // The Alipay attempt ends with the failure toast, and the request body names the chosen
        // item and the Alipay pay type.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Request sent = last("POST", "/e_coin/android/items/bought/pay");
        assertTrue(sent.body, sent.body.contains("\"itemid\":\"cfg-30\""));
        assertTrue(sent.body.contains("\"payType\":\"PARAMS_PAY_ALIPAY\""));

        // WeChat Pay: WeChat answers unpaid by starting WXPayEntryActivity, as its SDK sends it
        charge.findViewById(R.id.tv_pay).performClick();
        // payCallBack is cleared by reflection, so seeing it set again proves that the WeChat path
        // registered a new callback.
        Field callBack = PayResultUtil.class.getDeclaredField("payCallBack");
        callBack.setAccessible(true);
        callBack.set(PayResultUtil.getInstance(), null);
        pay.findViewById(R.id.ll_wechat).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> callBack.get(PayResultUtil.getInstance()) != null);
        assertTrue(last("POST", "/e_coin/android/items/bought/pay").body.contains("PARAMS_PAY_WECHAT"));
        // A PayResp with the user-cancel code is packed into the bundle that MMessageActV2.send
        // delivers to WXPayEntryActivity in this package.
        PayResp unpaid = new PayResp();
        unpaid.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args fromWeChat = new MMessageActV2.Args();
        fromWeChat.targetPkgName = charge.getPackageName();
        fromWeChat.targetClassName = WXPayEntryActivity.class.getName();
        fromWeChat.bundle = new android.os.Bundle();
        fromWeChat.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        unpaid.toBundle(fromWeChat.bundle);
        MMessageActV2.send(charge, fromWeChat);
        // The entry activity finishes at once after showing the cancel toast; the balance stays
        // the same and the charge screen stays open.
        Activity result = next(WXPayEntryActivity.class);
        assertTrue(result.isFinishing());
        assertTrue(ShadowToast.showedToast("支付取消"));
        assertEquals("128.00", text(charge, R.id.tv_balance));
        assertTrue(!charge.isFinishing());
    }

    @Test
    public void eCoinBillListShowsTheRecords() throws Exception {
        Activity charge = launch(new Intent(RuntimeEnvironment.getApplication(), EChargeActivity.class));
        // The menu item goes straight to onOptionsItemSelected through a RoboMenuItem, with no
        // menu inflated or tapped.
        charge.onOptionsItemSelected(new RoboMenuItem(R.id.menu_bill));
        Activity bills = next(BillListActivity.class);
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        // Two records, shown with signs: an income first, then an expense.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("账单明细", text(bills, R.id.tv_title));
        assertEquals("+30.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("-12.00", ((TextView) list.getChildAt(1).findViewById(R.id.tv_amount)).getText().toString());
        // The first page is requested with a page size of 15.
        assertTrue(requested("GET", "/revenue/eCoinDetails/1/15"));
    }

    @Test
    public void assetWalletOpensAfterThePasswordIsVerified() throws Exception {
        Activity mine = CertificateTest.mineTab();
        // the entry follows the password status, once its reply is in
        Activity verify = launch(waitFor(() -> {
            // The tap is repeated on each check until it starts VerifyPasswordActivity;
            // getNextStartedActivity removes each intent it returns, so any other start is
            // dropped.
            mine.findViewById(R.id.tv_my_fund).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(VerifyPasswordActivity.class.getName()) ? started : null;
        }));
        ((EditText) verify.findViewById(R.id.passwordInputView)).setText("123456");
        // Setting the six digits alone starts the check, and success opens the wallet.
        Activity wallet = next(WalletActivity.class);
        waitFor(() -> text(wallet, R.id.tv_total_amount).equals("1860.50"));
        assertEquals("96.00", text(wallet, R.id.tv_week_income));
        BarChart chart = wallet.findViewById(R.id.barChart);
        waitFor(() -> chart.getBarData() != null);
        // The chart's first data set must hold seven entries.
        assertEquals(7, chart.getBarData().getDataSets().get(0).getEntries().size());
        // Only the presence of the assetsPassword key is checked, not its value.
        assertTrue(last("POST", "/assets/password/verify").body.contains("\"assetsPassword\":\""));
    }

    @Test
    public void theFundEntryFollowsThePasswordStatus() throws Exception {
        // no status yet: set a password first; skipping sets none and opens the wallet
        AppTestSupport.server.answer("GET", "/app-og/assets/password/switch/status", "{\"code\":0,\"message\":\"\",\"data\":{}}");
        Activity mine = CertificateTest.mineTab();
        waitFor(() -> requested("GET", "/assets/password/switch/status"));
        // The request alone does not show that the reply was handled, so the pause gives the app
        // time to apply it before tapping.
        Thread.sleep(200);
        // The click repeats until some activity is queued; peek leaves that intent for next to
        // check.
        waitFor(() -> {
            mine.findViewById(R.id.tv_my_fund).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Activity set = next(SetPasswordActivity.class);
        set.findViewById(R.id.tv_pass).performClick();
        next(WalletActivity.class);
        // Skipping posts an empty assetsPassword.
        assertTrue(last("POST", "/assets/password").body.contains("\"assetsPassword\":\"\""));

        // an unreadable status reply counts as a network problem
        AppTestSupport.server.answer("GET", "/app-og/assets/password/switch/status", "{\"code\":0,\"message\":\"\",\"data\":\"on\"}");
        // A new Mine tab is opened so that it reads the replaced status reply.
        Activity again = CertificateTest.mineTab();
        waitFor(() -> {
            again.findViewById(R.id.tv_my_fund).performClick();
            return "请检查网络后重试~".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void billDetailsShowMonthHeadersAndFilterByType() throws Exception {
        Activity wallet = launch(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        wallet.onOptionsItemSelected(new RoboMenuItem(R.id.menu_bill));
        Activity bills = next(BillDetailActivity.class);
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        // The first page has three rows, the first being an income with its sign.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("胎心监护判读", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+6.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString());

        // A tap on the month header opens the month picker; the picked month filters the list.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        // The list was drawn onto a canvas first so its month header is rendered; a DOWN and UP at
        // x 10, y 5 with 50 ms between them make a tap at the top of the list.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 5, 0));
        NumberPicker months = waitFor(() -> {
            Dialog picker = ShadowDialog.getLatestDialog();
            return picker != null && picker.isShowing() ? LoginJobsTest.find(picker.getWindow().getDecorView(), NumberPicker.class) : null;
        });
        // Index 1 on the month wheel; the page 1 query must then carry the month for that index.
        months.setValue(1);
        // For the filtered query the list route returns a single withdrawal record, so the list
        // shrinking to that row proves it was reloaded.
        try (AutoCloseable november = AppTestSupport.serverAnswers("GET", "/app-og/revenue/accountDetails/{pageNumber}/{pageSize}",
                "{\"code\":0,\"message\":\"\",\"data\":{\"pageNum\":1,\"pageSize\":20,\"total\":1,\"pages\":1,\"list\":[{\"title\":\"提现到支付宝\","
                        + "\"revenueMoney\":\"-300.00\",\"revenueType\":\"WITHDRAWALS\",\"revenueStatus\":\"EXPENDITURE\",\"createTime\":1795141800000}]}}")) {
            for (View v : ((ViewGroup) months.getParent()).getTouchables()) {
                if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                    v.performClick();
                }
            }
            // All recorded requests are searched, since the filtered page 1 request may not be the
            // last one made.
            waitFor(() -> AppTestSupport.server.requests().stream().anyMatch(r -> r.path.contains("/revenue/accountDetails/1/")
                    && r.query != null && r.query.contains("dateTime=2026-11")));
            waitFor(() -> list.getChildCount() == 1
                    && "提现到支付宝".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText()));
        }

        // The type popup's fetal option sets the type label and adds revenueType=2 to both the
        // statistics request and the list request.
        bills.findViewById(R.id.ll_type).performClick();
        popup().getContentView().findViewById(R.id.tv_fetal).performClick();
        assertEquals("胎监咨询", text(bills, R.id.tv_type));
        waitFor(() -> last("GET", "/revenue/dateStatistics").query.contains("revenueType=2"));
        // The list request is matched over every recorded request, not only the last.
        waitFor(() -> {
            for (StubServer.Request r : AppTestSupport.server.requests()) {
                if (r.path.contains("/revenue/accountDetails/1/") && r.query != null && r.query.contains("revenueType=2")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void settingsTurnThePasswordOffAfterVerifyingAndResetItTypedTwice() throws Exception {
        Activity wallet = launch(new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        wallet.onOptionsItemSelected(new RoboMenuItem(R.id.menu_setting));
        Activity setting = next(WalletSettingActivity.class);
        // Waiting for tv_reset to show means the screen has received its status reply.
        waitFor(() -> setting.findViewById(R.id.tv_reset).getVisibility() == View.VISIBLE);
        assertEquals("资产设置", text(setting, R.id.tv_title));

        setting.findViewById(R.id.iv_switch).performClick();
        // The switch starts verification for a result; Robolectric records it, and the result is
        // handed back by hand below.
        Intent verifyIntent = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(VerifyPasswordActivity.class.getName(), verifyIntent.getComponent().getClassName());
        Activity verify = launch(verifyIntent);
        ((EditText) verify.findViewById(R.id.passwordInputView)).setText("123456");
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // With RESULT_OK back, the screen turns the password off with a PUT whose path ends in 0.
        shadowOf(setting).receiveResult(verifyIntent, Activity.RESULT_OK, null);
        waitFor(() -> requested("PUT", "/assets/password/switch/0"));

        setting.findViewById(R.id.tv_reset).performClick();
        // Reset also asks for verification first; its result is faked as OK without launching it,
        // and the set-password screen starts after that.
        Intent again = shadowOf(setting).getNextStartedActivityForResult().intent;
        shadowOf(setting).receiveResult(again, Activity.RESULT_OK, null);
        Intent resetIntent = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(SetPasswordActivity.class.getName(), resetIntent.getComponent().getClassName());
        Activity reset = launch(resetIntent);
        // On the reset path the skip control is hidden.
        assertEquals(View.INVISIBLE, reset.findViewById(R.id.tv_pass).getVisibility());
        EditText input = reset.findViewById(R.id.passwordInputView);
        // The first entry moves to the confirm step; a second entry that does not match is
        // rejected with a toast, and a matching one sends the PUT, shows the success toast and
        // closes the screen.
        input.setText("135790");
        assertEquals("再次输入新资产密码", text(reset, R.id.tv_pwd_title));
        input.setText("135791");
        assertEquals("两次输入的密码不一致，请重新输入~", ShadowToast.getTextOfLatestToast());
        input.setText("135790");
        waitFor(() -> "重置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(last("PUT", "/assets/password").body.contains("\"assetsPassword\":\""));
        assertTrue(reset.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCode() throws Exception {
        Activity verify = launch(new Intent(RuntimeEnvironment.getApplication(), VerifyPasswordActivity.class));
        verify.findViewById(R.id.tv_forget_password).performClick();
        Activity forget = next(ForgetPasswordActivity.class);
        assertEquals("验证码已发送至 138****8000", text(forget, R.id.tv_tips));
        // The screen opens a captcha AlertDialog as soon as it starts; the captcha text is typed
        // into its first EditText.
        android.app.AlertDialog captcha = (android.app.AlertDialog) AppTestSupport.dialog();
        ((EditText) waitFor(() -> findEdit(captcha.getWindow().getDecorView()))).setText("7k3p");
        waitFor(() -> requested("GET", "/proving/create/captcha"));
        // The pause after the captcha request lets its reply arrive; the positive button is then
        // pressed again on each check until the SMS code request is seen.
        Thread.sleep(300);
        waitFor(() -> {
            captcha.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            return requested("GET", "/proving/send/verification/code");
        });
        // The code request names the asset-password update as its validation type.
        assertTrue(last("GET", "/proving/send/verification/code").query.contains("VALIDATE_TYPE_UPDATE_ASSETS_PASSWORD"));
        ((EditText) forget.findViewById(R.id.passwordInputView)).setText("246810");
        Activity set = next(SetPasswordActivity.class);
        // Entering the SMS code validates it with a POST before the set-password screen opens, and
        // on this path tv_not_tips is hidden.
        assertTrue(last("POST", "/assets/password/verifyCode/validate").body.contains("246810"));
        assertEquals(View.INVISIBLE, set.findViewById(R.id.tv_not_tips).getVisibility());
    }

    @Test
    public void wrongOrMissingPasswordGetsTheServersAnswer() throws Exception {
        // Code -102 with tips in its data: the server's tip is shown as a toast, the input is
        // cleared and the screen stays open.
        AppTestSupport.server.answer("POST", "/app-og/assets/password/verify",
                "{\"code\":-102,\"message\":\"\",\"data\":{\"passwordErrorTips\":\"密码错误，还可输入2次\",\"isEnterAssetsPassword\":true}}");
        Activity verify = launch(new Intent(RuntimeEnvironment.getApplication(), VerifyPasswordActivity.class));
        EditText input = verify.findViewById(R.id.passwordInputView);
        input.setText("111111");
        waitFor(() -> "密码错误，还可输入2次".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", input.getText().toString());
        assertTrue(!verify.isFinishing());

        // Code -101 shows its toast and finishes the screen.
        AppTestSupport.server.answer("POST", "/app-og/assets/password/verify",
                "{\"code\":-101,\"message\":\"\",\"data\":null}");
        input.setText("111111");
        waitFor(() -> "未设置资产密码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(verify.isFinishing());
    }

    /**
     * Depth-first search for the first EditText; it returns null when there is none yet, so a
     * waitFor around it keeps waiting.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void legacyIncomeChecksTheWithdrawalAndSendsIt() throws Exception {
        // The code goes to the phone of the login made on the app's own login screen.
        LoginJobsTest.prefs().edit().remove("token").commit();
        // With the token removed, a new SMS login is made, and the income screen shows that
        // login's phone masked.
        Activity sms = LoginJobsTest.openSmsLogin();
        LoginJobsTest.type(sms, R.id.edit_phoneNum, "13812345678");
        LoginJobsTest.type(sms, R.id.et_sms_code, "246810");
        LoginJobsTest.click(sms, R.id.iv_select);
        LoginJobsTest.click(sms, R.id.tv_login);
        assertEquals(com.nornevan.perinataldoctor.ui.activity.MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Activity income = launch(new Intent(RuntimeEnvironment.getApplication(), com.nornevan.perinataldoctor.ui.activity.MyIncomeActivity.class));
        waitFor(() -> text(income, R.id.tv_balance).equals("1860.50"));
        assertEquals("绑定手机号:138****5678", text(income, R.id.tv_bind_phone_num));
        assertEquals("300.00", text(income, R.id.tv_expenditure));
        EditText account = income.findViewById(R.id.edit_phoneNum);
        EditText money = income.findViewById(R.id.edit_money);
        EditText code = income.findViewById(R.id.edit_code);
        View withdraw = income.findViewById(R.id.tv_get_money);
        // Each withdraw click toasts the first rule that fails: account present, account format,
        // amount present, code present, amount at least 10, amount readable, amount within the
        // balance; the setText calls walk through them in that order.
        withdraw.performClick();
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        account.setText("alipay-user");
        withdraw.performClick();
        assertEquals("支付宝账号格式错误", ShadowToast.getTextOfLatestToast());
        account.setText("doctor@example.com");
        withdraw.performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        money.setText("5");
        withdraw.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code.setText("123456");
        withdraw.performClick();
        assertEquals("提现金额不能小于10元", ShadowToast.getTextOfLatestToast());
        // A lone dot cannot be read as an amount, so it gets the same toast as an empty field.
        money.setText(".");
        withdraw.performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 5000 is more than the 1860.50 balance, so it is rejected as over the limit.
        money.setText("5000");
        withdraw.performClick();
        assertEquals("输入的提现金额超限", ShadowToast.getTextOfLatestToast());
        money.setText("100");
        reachable(income.findViewById(R.id.btn_verification)).performClick();
        // The code request puts the bound phone and the withdrawal validation type in its path,
        // and the button then counts down.
        waitFor(() -> requested("GET", "/proving/send/terminal/13812345678/VALIDATE_TYPE_CASH_WITHDRAWAL_STATUS"));
        waitFor(() -> text(income, R.id.btn_verification).endsWith("s后重新获取"));
        withdraw.performClick();
        // The confirm view appears in the activity's own window; confirming withdraws 100, so the
        // balance goes from 1860.50 to 1760.50.
        View sure = waitFor(() -> income.getWindow().getDecorView().findViewById(R.id.tv_sure));
        sure.performClick();
        waitFor(() -> text(income, R.id.tv_balance).equals("1760.50"));
        assertTrue(requested("POST", "/revenue/withdrawals"));

        income.findViewById(R.id.tv_money_detail).performClick();
        Activity detail = next(com.nornevan.perinataldoctor.ui.activity.MyIncomeDetailActivity.class);
        // The detail screen's first RecyclerView must show at least three rows.
        RecyclerView rows = waitFor(() -> findRecycler(detail.getWindow().getDecorView()));
        waitFor(() -> rows.getChildCount() >= 3);
    }

    /**
     * The same depth-first walk as findEdit, returning the first RecyclerView or null.
     */
    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
