package com.nornevan.perinataldoctor.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks for the login, registration, password and profile forms. The check* methods with a
 * Context show a toast for the first failing field and return false; checkMobile and
 * checkVerificationCode are silent and only answer.
 */
public class DataChecker {

    /** Mainland mobile numbers: 11 digits starting with 1 and a second digit of 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** SMS codes are 6 digits. */
    private static final Pattern SMS_CODE = Pattern.compile("^\\d{6}$");
    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final int PASSWORD_MAX_LENGTH = 20;
    private static final int NAME_MAX_LENGTH = 20;

    public static boolean checkMobile(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean checkVerificationCode(String code) {
        return code != null && SMS_CODE.matcher(code.trim()).matches();
    }

    public static boolean checkPhoneNum(Context context, String phone) {
        if (TextUtils.isEmpty(phone == null ? null : phone.trim())) {
            ToastUtil.showToast("请输入手机号");
            return false;
        }
        if (!checkMobile(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private static boolean checkCode(String code) {
        if (TextUtils.isEmpty(code == null ? null : code.trim())) {
            ToastUtil.showToast("请输入验证码");
            return false;
        }
        if (!checkVerificationCode(code)) {
            ToastUtil.showToast("请输入6位数字验证码");
            return false;
        }
        return true;
    }

    private static boolean checkPassword(String pwd) {
        if (TextUtils.isEmpty(pwd == null ? null : pwd.trim())) {
            ToastUtil.showToast("请输入密码");
            return false;
        }
        int length = pwd.trim().length();
        if (length < PASSWORD_MIN_LENGTH || length > PASSWORD_MAX_LENGTH) {
            ToastUtil.showToast("密码长度为6-20位");
            return false;
        }
        return true;
    }

    private static boolean checkNewPassword(String pwd, String pwdSecond) {
        if (!checkPassword(pwd)) {
            return false;
        }
        if (!pwd.equals(pwdSecond)) {
            ToastUtil.showToast("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    private static boolean checkAgree(boolean agreeProtocol) {
        if (!agreeProtocol) {
            ToastUtil.showToast("请阅读并同意用户协议和隐私政策");
            return false;
        }
        return true;
    }

    /**
     * Password login: phone, password, then the agreement tick.
     */
    public static boolean checkLoginData(Context context, String phone, String pwd, boolean agreeProtocol) {
        return checkPhoneNum(context, phone) && checkPassword(pwd) && checkAgree(agreeProtocol);
    }

    /**
     * SMS login/registration: phone, 6-digit code, then the agreement tick.
     */
    public static boolean checkRegisterData(Context context, String phone, String code, boolean agreeProtocol) {
        return checkPhoneNum(context, phone) && checkCode(code) && checkAgree(agreeProtocol);
    }

    /**
     * Registration with a password: phone, password typed twice alike, then the code.
     */
    public static boolean checkRegisterData(Context context, String phone, String pwd, String pwdSecond, String code) {
        return checkPhoneNum(context, phone) && checkNewPassword(pwd, pwdSecond) && checkCode(code);
    }

    public static boolean checkForgotPasswordData(Context context, String phone, String pwd, String pwdSecond, String code) {
        return checkPhoneNum(context, phone) && checkCode(code) && checkNewPassword(pwd, pwdSecond);
    }

    public static boolean checkName(Context context, String name) {
        String trimmed = name == null ? "" : name.trim();
        if (trimmed.isEmpty()) {
            ToastUtil.showToast("请输入姓名");
            return false;
        }
        if (trimmed.length() > NAME_MAX_LENGTH) {
            ToastUtil.showToast("姓名不能超过20个字");
            return false;
        }
        return true;
    }

    /**
     * Shows message when data is empty (e.g. "请选择医院" for an unchosen hospital).
     */
    public static boolean checkDataIsEmpty(Context context, String data, String message) {
        if (TextUtils.isEmpty(data == null ? null : data.trim())) {
            ToastUtil.showToast(message);
            return false;
        }
        return true;
    }
}
