/*
 * Persists one login record per doctor in a Realm database, extending RealmObject so that each
 * field becomes a stored column. doctorId is the primary key, so a second object with the same
 * doctorId either replaces the stored one or clashes with it, depending on how it is written to
 * Realm. The other members are plain accessors, plus a toString that prints a subset of the
 * fields.
 */
package com.nornevan.perinataldoctor.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Every field here is a persisted column, so adding, removing or retyping one changes the Realm
 * schema, and existing databases then need a migration or a schema version change.
 */
public class Login extends RealmObject {
    private String verificationCode;
    /**
     * Realm keeps primary key values unique in the table, and rows are looked up and updated by
     * this field. It must be set before the object is copied into Realm, because Realm does not
     * allow the primary key of a managed object to change.
     */
    @PrimaryKey
    private String doctorId;
    private String registeredDoctorId;
    private String password;
    private String deviceVersion;
    private String osVersion;
    private String otherPlatformType;
    private String phase;
    private String imgUrl;
    private String nickName;
    private String qqUid;
    private String weChatUid;
    private String terminalOsType;
    /**
     * Stored as a raw long with no unit or conversion applied here, and it defaults to 0 until
     * set.
     */
    private long loginTime;
    private String doctorName;
    private String identificationNumber;
    private String accessToken;
    private String tokenType;
    private String terminalUserId;
    private String appVersion;
    private String phoneNumber;
    private String ticketNo;
    /**
     * An int with no unit given in this class. It defaults to 0 when not set, and callers cannot
     * tell that apart from an explicit zero.
     */
    private int ticketValidTime;

    /**
     * Realm creates instances through reflection and its generated proxy subclass, which needs
     * this public no-argument constructor.
     */
    public Login() {
    }

    /**
     * On a managed instance, Realm's proxy overrides these accessors to read and write the
     * database directly, so setters must run inside a write transaction on that Realm's own
     * thread.
     */
    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getTerminalUserId() {
        return terminalUserId;
    }

    public void setTerminalUserId(String terminalUserId) {
        this.terminalUserId = terminalUserId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getRegisteredDoctorId() {
        return registeredDoctorId;
    }

    public void setRegisteredDoctorId(String registeredDoctorId) {
        this.registeredDoctorId = registeredDoctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getQqUid() {
        return qqUid;
    }

    public void setQqUid(String qqUid) {
        this.qqUid = qqUid;
    }

    public String getWeChatUid() {
        return weChatUid;
    }

    public void setWeChatUid(String weChatUid) {
        this.weChatUid = weChatUid;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getOtherPlatformType() {
        return otherPlatformType;
    }

    public void setOtherPlatformType(String otherPlatformType) {
        this.otherPlatformType = otherPlatformType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTerminalOsType() {
        return terminalOsType;
    }

    public void setTerminalOsType(String terminalOsType) {
        this.terminalOsType = terminalOsType;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public int getTicketValidTime() {
        return ticketValidTime;
    }

    public void setTicketValidTime(int ticketValidTime) {
        this.ticketValidTime = ticketValidTime;
    }


    /**
     * Builds the string by plain concatenation, so null fields print as the word null. It prints
     * seventeen of the twenty-three fields in a fixed order and leaves out verificationCode,
     * registeredDoctorId, accessToken, tokenType, terminalUserId and appVersion.
     */
    @Override
    public String toString() {
        return "Login{" +
                "doctorId='" + doctorId + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", loginTime=" + loginTime +
                ", ticketNo='" + ticketNo + '\'' +
                ", ticketValidTime=" + ticketValidTime +
                ", identificationNumber='" + identificationNumber + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", otherPlatformType='" + otherPlatformType + '\'' +
                ", password='" + password + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", terminalOsType='" + terminalOsType + '\'' +
                ", qqUid='" + qqUid + '\'' +
                ", weChatUid='" + weChatUid + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phase='" + phase + '\'' +
                '}';
    }
}
