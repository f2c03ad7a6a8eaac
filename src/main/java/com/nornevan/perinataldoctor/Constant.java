/*
 * String codes for verification-code types and data-dictionary lookups. Each value is the same
 * text as its constant name, so renaming a constant does not change the string it holds.
 */
package com.nornevan.perinataldoctor;

public class Constant {


    /* --------------------------------------验证码-------------------------------- */

    public static final String VALIDATE_TYPE_QQ_BIND_MOBILE = "VALIDATE_TYPE_QQ_BIND_MOBILE";

    public static final String VALIDATE_TYPE_WECHAT_BIND_MOBILE = "VALIDATE_TYPE_WECHAT_BIND_MOBILE";

    public static final String VALIDATE_TYPE_MP_BIND_MOBILE = "VALIDATE_TYPE_MP_BIND_MOBILE";

    public static final String VALIDATE_TYPE_REGISTER = "VALIDATE_TYPE_REGISTER";

    public static final String VALIDATE_TYPE_UPDATE_PASSWORD = "VALIDATE_TYPE_UPDATE_PASSWORD";

    public static final String VALIDATE_TYPE_UPDATE_ASSETS_PASSWORD = "VALIDATE_TYPE_UPDATE_ASSETS_PASSWORD";

    public static final String VALIDATE_TYPE_CASH_WITHDRAWAL_STATUS = "VALIDATE_TYPE_CASH_WITHDRAWAL_STATUS";

    public static final String VALIDATE_TYPE_USER_CANCEL = "VALIDATE_TYPE_USER_CANCEL";

    /**
     * The nine VALIDATE_TYPE_ constants in this group are plain strings, so callers must compare
     * them with equals and not with ==.
     */
    public static final String VALIDATE_TYPE_HOSPITAL_FM_RENT = "VALIDATE_TYPE_HOSPITAL_FM_RENT";

    /**
     * 妊娠结局数据字典编码
     */
    public static final String CASE_PREGNANCY_OUTCOME = "CASE_PREGNANCY_OUTCOME";

    /**
     * 妊娠方式数据字典编码
     */
    public static final String CASE_PREGNANCY_MODE_GROUP = "CASE_PREGNANCY_MODE_GROUP";

    /**
     * 异常脐带情况数据字典编码
     */
    public static final String CASE_UMBILICAL_CORD_CONDITION = "CASE_UMBILICAL_CORD_CONDITION";

    /**
     * 高危因素数据字典编码
     */
    public static final String CASE_HIGH_RISK_FACTORS_GROUP = "CASE_HIGH_RISK_FACTORS_GROUP";

}
