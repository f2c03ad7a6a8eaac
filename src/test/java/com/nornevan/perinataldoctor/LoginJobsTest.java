/*
 * Robolectric tests walk through the doctor sign-in screens: SMS login with its captcha dialog,
 * password login, password reset, registration and the agreement links. Most tests start from the
 * launcher with the guide and consent flags set and no token, so WelcomeActivity leads to
 * SmsLoginActivity. Later screens are launched from the intents it records. Tests count or fetch
 * recorded requests to show what was or was not sent, and use serverAnswers to make one call fail
 * for the length of a block. They check where the token and profile end up, in the config
 * preferences and in Realm. Passwords are read back from request bodies and decrypted with AES,
 * showing they were not sent as typed.
 */
package com.nornevan.perinataldoctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevan.perinataldoctor.model.Login;
import com.nornevan.perinataldoctor.ui.activity.CompleteInformationActivity;
import com.nornevan.perinataldoctor.ui.activity.LoginActivity;
import com.nornevan.perinataldoctor.ui.activity.MainActivity;
import com.nornevan.perinataldoctor.ui.activity.PasswordForgetActivity;
import com.nornevan.perinataldoctor.ui.activity.RegisterActivity;
import com.nornevan.perinataldoctor.ui.activity.WebActivity;
import com.nornevan.perinataldoctor.ui.activity.WelcomeActivity;
import com.nornevan.perinataldoctor.ui.activity.login.SmsLoginActivity;
import com.nornevan.perinataldoctor.ui.view.AgentWeb.AgentWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import io.realm.Realm;
import standin.server.StubServer;

import static com.nornevan.perinataldoctor.AppTestSupport.toast;
import static com.nornevan.perinataldoctor.AppTestSupport.last;
import static com.nornevan.perinataldoctor.AppTestSupport.dialog;
import static com.nornevan.perinataldoctor.AppTestSupport.launch;
import static com.nornevan.perinataldoctor.AppTestSupport.nextStarted;
import static com.nornevan.perinataldoctor.AppTestSupport.server;
import static com.nornevan.perinataldoctor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agreement pages, SMS login, password login, register, reset password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Full request paths, matched exactly by count().
     */
    private static final String CAPTCHA = "/app-og/app-yunejia/api/account/proving/create/captcha";
    private static final String SEND_CODE = "/app-og/app-yunejia/api/account/proving/send/verification/code";
    private static final String SMS_LOGIN = "/app-og/doctors/verificationCodes/loginOrRegister";
    private static final String LOGIN = "/app-og/doctors/login";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.pointAppAtServer();
    }

    /**
     * The config preference file, where the tests read the flags, token, doctor id and phone the
     * app stores.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
    }

    /** The launcher without a token, past guide and consent, opens the SMS login screen. */
    static Activity openSmsLogin() throws Exception {
        // Only the guide and consent flags are set and no token is stored, so the launcher must
        // lead to SMS login.
        prefs().edit().putBoolean("first_open", false).putBoolean("have_shown_user_agreement", true).commit();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent sms = nextStarted();
        assertEquals(SmsLoginActivity.class.getName(), sms.getComponent().getClassName());
        return launch(sms);
    }

    /**
     * Counts recorded requests whose method and path match exactly. Tests take the count before an
     * action and compare it afterwards, so requests made earlier in the test are not counted.
     */
    static int count(String method, String path) {
        int n = 0;
        for (StubServer.Request r : server.requests()) {
            if (r.method.equals(method) && r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap; the main looper then runs, as between a user's taps (ButterKnife re-enables clicks there). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // idleMainLooper runs only the tasks due now, not delayed ones such as later countdown
        // ticks.
        ShadowLooper.idleMainLooper();
    }

    /** The activity started last, if any, without waiting. */
    static Intent startedNow() {
        // Returns null when nothing was started, which tests assert to show that no screen opened.
        // It also removes the intent it returns from Robolectric's queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first view of the given class under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        // Checks the root before its children and returns the first match in that pre-order, or
        // null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The picture beside the answer field of the captcha dialog. */
    private static ImageView captchaPicture(AlertDialog captcha) {
        // The answer field is found by its type, and the picture is taken as the second child of
        // the same parent. A change to that layout breaks this lookup.
        EditText answer = find(captcha.getWindow().getDecorView(), EditText.class);
        return (ImageView) ((ViewGroup) answer.getParent()).getChildAt(1);
    }

    /** Solves the captcha dialog that a code request opens and waits for the code to be sent. */
    private static void answerCaptcha(String answer) throws Exception {
        AlertDialog captcha = (AlertDialog) dialog();
        // The picture arrives from the server, so the test waits for it before typing.
        waitFor(() -> captchaPicture(captcha).getDrawable() != null);
        find(captcha.getWindow().getDecorView(), EditText.class).setText(answer);
        // The send count is taken before OK, so the wait sees only this request. The dialog must
        // also have closed.
        int sent = count("GET", SEND_CODE);
        captcha.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> count("GET", SEND_CODE) > sent && !captcha.isShowing());
    }

    private static String aesDecrypt(String base64, String key) throws Exception {
        // Decodes the Base64 text and decrypts it with AES in ECB mode with PKCS5 padding, using
        // the key string's UTF-8 bytes. The key must therefore be 16, 24 or 32 bytes long.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    @Test
    public void smsLoginSolvesCaptchaSendsCodeStoresTokenAndOpensMain() throws Exception {
        Activity sms = openSmsLogin();
        TextView send = sms.findViewById(R.id.tv_send_code);
        // The send-code button stays disabled until a phone number is typed.
        assertFalse(send.isEnabled());
        type(sms, R.id.edit_phoneNum, "13812345678");
        assertTrue(send.isEnabled());

        click(sms, R.id.tv_send_code);
        answerCaptcha("k7Qz");
        // The code request must carry the phone number, the captcha key, the typed answer and the
        // register type.
        StubServer.Request code = last("GET", SEND_CODE);
        assertTrue(code.query, code.query.contains("phoneNumber=13812345678"));
        assertTrue(code.query, code.query.contains("captchaKey=cap-7f3a91"));
        assertTrue(code.query, code.query.contains("verCode=k7Qz"));
        assertTrue(code.query, code.query.contains("type=VALIDATE_TYPE_REGISTER"));
        toast("验证码短信已发送至您的手机，请查收");
        // The button becomes a countdown and stays disabled. Sixty seconds of looper time run it
        // out, after which it shows the retry text and is enabled again.
        waitFor(() -> send.getText().toString().endsWith("s后重新获取"));
        assertFalse(send.isEnabled());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());

        type(sms, R.id.et_sms_code, "246810");
        // iv_select ticks the agreement box, without which login only toasts.
        click(sms, R.id.iv_select);
        click(sms, R.id.tv_login);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String body = last("POST", SMS_LOGIN).body;
        assertTrue(body, body.contains("\"phoneNumber\":\"13812345678\""));
        assertTrue(body, body.contains("\"verificationCode\":\"246810\""));
        // The token is stored as type and token joined by a space. The doctor id and phone are
        // stored as well, and the login record is saved in Realm.
        assertEquals("Bearer 9f2c7e41b6d84a0f", prefs().getString("token", ""));
        assertEquals("d10086", prefs().getString("terminalUserId", ""));
        assertEquals("13812345678", prefs().getString("phoneNumber", ""));
        Login saved = Realm.getDefaultInstance().where(Login.class).equalTo("doctorId", "d10086").findFirst();
        assertEquals("李敏", saved.getDoctorName());
    }

    @Test
    public void smsLoginChecksPhoneCodeAndAgreementBeforeSending() throws Exception {
        Activity sms = openSmsLogin();
        int logins = count("POST", SMS_LOGIN);
        // This number fails the phone check, so send stays disabled and login only shows the phone
        // toast.
        type(sms, R.id.edit_phoneNum, "12812345678");
        assertFalse(sms.findViewById(R.id.tv_send_code).isEnabled());
        type(sms, R.id.et_sms_code, "246810");
        click(sms, R.id.iv_select);
        click(sms, R.id.tv_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(sms, R.id.edit_phoneNum, "13812345678");
        // A five-digit code fails the six-digit rule.
        type(sms, R.id.et_sms_code, "24681");
        click(sms, R.id.tv_login);
        assertEquals("请输入6位数字验证码", ShadowToast.getTextOfLatestToast());

        type(sms, R.id.et_sms_code, "246810");
        // This second click unticks the box ticked above, so the agreement toast appears and
        // USER_AGREE_PROTOCOL reads false. No login was posted and no screen was started.
        click(sms, R.id.iv_select);
        click(sms, R.id.tv_login);
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("USER_AGREE_PROTOCOL", true));
        assertEquals(logins, count("POST", SMS_LOGIN));
        assertNull(startedNow());
    }

    @Test
    public void captchaNeedsAnAnswerAndAWrongOneGetsTheServersWordAndANewPicture() throws Exception {
        Activity sms = openSmsLogin();
        type(sms, R.id.edit_phoneNum, "13812345678");
        int codes = count("GET", SEND_CODE);
        click(sms, R.id.tv_send_code);
        AlertDialog captcha = (AlertDialog) dialog();
        ImageView picture = captchaPicture(captcha);
        waitFor(() -> picture.getDrawable() != null);
        // OK with an empty answer only toasts. The dialog stays open and no code request goes out.
        captcha.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(captcha.isShowing());
        assertEquals(codes, count("GET", SEND_CODE));

        int pictures = count("GET", CAPTCHA);
        EditText answer = find(captcha.getWindow().getDecorView(), EditText.class);
        answer.setText("zzzz");
        // For this block the server refuses the code request. The app must show the server's
        // message, fetch a new picture, clear the answer and keep the dialog open with send still
        // enabled.
        try (AutoCloseable refusal = AppTestSupport.serverAnswers("GET", SEND_CODE,
                "{\"code\": -1, \"message\": \"图形验证码错误\", \"data\": null}")) {
            captcha.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            toast("图形验证码错误");
        }
        waitFor(() -> count("GET", CAPTCHA) > pictures);
        assertEquals("", answer.getText().toString());
        assertTrue(captcha.isShowing());
        assertTrue(sms.findViewById(R.id.tv_send_code).isEnabled());
    }

    @Test
    public void smsLoginRefusedByTheServerShowsItsMessageAndStaysLoggedOut() throws Exception {
        Activity sms = openSmsLogin();
        type(sms, R.id.edit_phoneNum, "13812345678");
        type(sms, R.id.et_sms_code, "000000");
        click(sms, R.id.iv_select);
        // With the refusal, no token is stored, no screen starts and the SMS screen stays open.
        try (AutoCloseable refusal = AppTestSupport.serverAnswers("POST", SMS_LOGIN,
                "{\"code\": -1, \"message\": \"验证码错误或已过期\", \"data\": null}")) {
            click(sms, R.id.tv_login);
            toast("验证码错误或已过期");
        }
        assertEquals("", prefs().getString("token", ""));
        assertNull(startedNow());
        assertFalse(sms.isFinishing());
    }

    @Test
    public void passwordLoginFromSmsScreenSendsAesPasswordAndOpensProfileCompletion() throws Exception {
        Activity sms = openSmsLogin();
        type(sms, R.id.edit_phoneNum, "13912345678");
        TextView link = sms.findViewById(R.id.tv_account_login);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Switching to password login carries the typed phone number over and finishes the SMS
        // screen.
        assertTrue(sms.isFinishing());

        Activity login = launch(intent);
        assertEquals("13912345678", ((EditText) login.findViewById(R.id.edit_phoneNum)).getText().toString());
        int logins = count("POST", LOGIN);
        // A five-character password fails the 6 to 20 length rule before any request is made.
        type(login, R.id.edit_pwd, "12345");
        click(login, R.id.iv_select);
        click(login, R.id.tv_login);
        assertEquals("密码长度为6-20位", ShadowToast.getTextOfLatestToast());
        assertEquals(logins, count("POST", LOGIN));

        type(login, R.id.edit_pwd, "Wrong1234");
        try (AutoCloseable refusal = AppTestSupport.serverAnswers("POST", LOGIN,
                "{\"code\": -1, \"message\": \"账号或密码错误\", \"data\": null}")) {
            click(login, R.id.tv_login);
            toast("账号或密码错误");
        }
        // After the refusal, the latest dialog must be closed, no screen is started and no token
        // is stored.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(startedNow());
        assertEquals("", prefs().getString("token", ""));

        type(login, R.id.edit_pwd, "Ab123456");
        click(login, R.id.tv_login);
        Intent next = nextStarted();
        assertEquals(CompleteInformationActivity.class.getName(), next.getComponent().getClassName());
        String body = last("POST", LOGIN).body;
        assertFalse(body, body.contains("Ab123456"));
        String password = body.replaceAll(".*\"password\":\"([^\"]+)\".*", "$1").replace("\\u003d", "=");
        assertEquals("Ab123456", aesDecrypt(password, "YOUR_AES_KEY_16B"));
        assertEquals("Bearer 3b8e0d27c1f94a65", prefs().getString("token", ""));
        // Both profile flags come from the login reply and lead to the profile-completion screen.
        assertTrue(prefs().getBoolean("isBindPhone", false));
        assertFalse(prefs().getBoolean("isCompleteInformation", false));
    }

    @Test
    public void forgotPasswordSendsCodeAndNewPasswordThenBackToSmsLogin() throws Exception {
        Activity sms = openSmsLogin();
        click(sms, R.id.tv_account_login);
        Activity login = launch(nextStarted());
        click(login, R.id.tv_forget_password);
        Intent intent = nextStarted();
        assertEquals(PasswordForgetActivity.class.getName(), intent.getComponent().getClassName());
        Activity forget = launch(intent);
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.tv_title)).getText().toString());

        type(forget, R.id.edit_phoneNum, "13912345678");
        click(forget, R.id.btn_verification);
        answerCaptcha("p3Rt");
        // Reset asks for a code of the update-password type.
        assertTrue(last("GET", SEND_CODE).query.contains("type=VALIDATE_TYPE_UPDATE_PASSWORD"));

        TextView sure = forget.findViewById(R.id.tv_sure);
        type(forget, R.id.edit_code, "135790");
        type(forget, R.id.edit_pwd, "NewPass88");
        // The confirm button needs the code and both passwords filled in. It is enabled even when
        // they differ, and the mismatch is caught on the tap instead.
        assertFalse(sure.isEnabled());
        type(forget, R.id.edit_pwd_second, "NewPass89");
        assertTrue(sure.isEnabled());
        int puts = count("PUT", "/app-og/doctors/modifyPassword");
        click(forget, R.id.tv_sure);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(puts, count("PUT", "/app-og/doctors/modifyPassword"));

        type(forget, R.id.edit_pwd_second, "NewPass88");
        click(forget, R.id.tv_sure);
        Intent next = nextStarted();
        assertEquals(SmsLoginActivity.class.getName(), next.getComponent().getClassName());
        toast("修改密码成功");
        assertTrue(forget.isFinishing());
        StubServer.Request put = last("PUT", "/app-og/doctors/modifyPassword");
        assertTrue(put.query, put.query.contains("verificationCode=135790"));
        assertTrue(put.query, put.query.contains("phoneNumber=13912345678"));
        // The password goes in the form body, not in the URL that logs keep.
        assertFalse(put.query, put.query.contains("password"));
        // The form body is URL-encoded, so the value is decoded before its Base64 AES text is
        // decrypted.
        String password = java.net.URLDecoder.decode(put.body.replaceAll(".*password=([^&]+).*", "$1"), "UTF-8");
        assertEquals("NewPass88", aesDecrypt(password, "AES_KEY_16_BYTES"));
    }

    @Test
    public void registerSendsCodeThenAccountAndOpensProfileCompletion() throws Exception {
        // The register screen is launched directly from an intent rather than from the launcher.
        Activity register = launch(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        click(register, R.id.tv_user_agreements);
        Intent agreement = nextStarted();
        assertEquals(AgentWebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://portal.example/agreement/doctor/registered_doctor_agreements.html",
                agreement.getStringExtra("url"));

        // With no phone number, the code button only toasts.
        click(register, R.id.btn_verification);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(register, R.id.edit_phoneNum, "13712345678");
        click(register, R.id.btn_verification);
        toast("请查收验证码");
        // Registration's code request puts the phone number and the code type in the path itself.
        assertNotNull(last("GET", "/app-og/proving/send/terminal/13712345678/VALIDATE_TYPE_REGISTER"));

        type(register, R.id.edit_code, "864209");
        type(register, R.id.edit_pwd, "Reg12345");
        type(register, R.id.edit_pwd_second, "Reg12345");
        try (AutoCloseable refusal = AppTestSupport.serverAnswers("POST", "/app-og/doctors/register",
                "{\"code\": -1, \"message\": \"验证码错误\", \"data\": null}")) {
            click(register, R.id.tv_sure);
            toast("验证码错误");
        }
        assertNull(startedNow());
        assertEquals("", prefs().getString("token", ""));

        // The same inputs sent again, without the refusal, succeed and store the reply's token.
        click(register, R.id.tv_sure);
        Intent next = nextStarted();
        assertEquals(CompleteInformationActivity.class.getName(), next.getComponent().getClassName());
        StubServer.Request sent = last("POST", "/app-og/doctors/register");
        assertTrue(sent.query, sent.query.contains("verificationCode=864209"));
        String password = sent.body.replaceAll(".*\"password\":\"([^\"]+)\".*", "$1").replace("\\u003d", "=");
        assertEquals("Reg12345", aesDecrypt(password, "PLACEHOLDER_KEY!"));
        assertEquals("Bearer 5a1d9c8e7f604b32", prefs().getString("token", ""));
    }

    @Test
    public void agreementLinkUnderTheLoginButtonOpensTheAgreementPage() throws Exception {
        Activity sms = openSmsLogin();
        TextView protocol = sms.findViewById(R.id.tv_protocol);
        // The protocol text holds exactly two links. The second opens WebActivity with the privacy
        // page in PARAM_URL, and the page shows its title.
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(protocol);
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://portal.example/agreement/og-privacy.html", intent.getStringExtra(WebActivity.PARAM_URL));
        Activity web = launch(intent);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }
}
