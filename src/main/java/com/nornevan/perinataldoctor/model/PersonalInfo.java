/*
 * Holds a doctor's profile as a Realm database object keyed by doctorId. Each public getter and
 * setter goes through a matching realmGet$ or realmSet$ accessor rather than touching the field
 * directly, and those accessors read and write the plain fields below. Routing every access
 * through the accessors lets a Realm proxy instance serve the values instead of the fields; the
 * constructor injects that proxy's object context. The class also implements CanSetUserIdImpl, so
 * code that only knows that interface sets the doctor id through setDoctorId.
 */
package com.nornevan.perinataldoctor.model;

import com.nornevan.perinataldoctor.dao.CanSetUserIdImpl;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_nornevan_perinataldoctor_model_PersonalInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PersonalInfo extends RealmObject implements CanSetUserIdImpl,
        com_nornevan_perinataldoctor_model_PersonalInfoRealmProxyInterface {

    /**
     * Realm identifies the stored record by this value, so two profiles carrying the same doctorId
     * map to one record.
     */
    @PrimaryKey
    private String doctorId;
    private String titleKey;//称谓
    private String hospitalId;//单位
    private String departmentId;//科室
    /**
     * Stored as a long, while ReferralCode carries birthday as a String, so values moving between
     * the two need converting.
     */
    private long birthday;//出生日期
    private String departmentName;
    private String doctorName;
    private String hospitalName;
    private String idCardNumber;//身份证
    private String imageUrl;//显示的头像
    private String jobTitle;//职位
    private String originalImage;//原始的头像
    /**
     * A String here, while QuestionDetail.MedicalHistory keeps sex as an int.
     */
    private String sex;
    private String phoneNumber;

    /**
     * When the instance is a Realm proxy, this injects its object context so the proxy is tied to
     * its Realm. A plain new PersonalInfo() is not a proxy, skips this and keeps its values in the
     * fields.
     */
    public PersonalInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Like every public accessor here, this delegates to the realmGet$/realmSet$ pair instead of
     * the field. Reading the field directly would bypass a proxy's values.
     */
    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public String getDoctorId() {
        return realmGet$doctorId();
    }

    /**
     * Overrides the CanSetUserIdImpl method, so a caller setting a generic user id writes this
     * object's primary key.
     */
    @Override
    public void setDoctorId(String doctorId) {
        realmSet$doctorId(doctorId);
    }

    public String getTitleKey() {
        return realmGet$titleKey();
    }

    public void setTitleKey(String titleKey) {
        realmSet$titleKey(titleKey);
    }

    public String getHospitalId() {
        return realmGet$hospitalId();
    }

    public void setHospitalId(String hospitalId) {
        realmSet$hospitalId(hospitalId);
    }

    public String getDepartmentId() {
        return realmGet$departmentId();
    }

    public void setDepartmentId(String departmentId) {
        realmSet$departmentId(departmentId);
    }

    public long getBirthday() {
        return realmGet$birthday();
    }

    public void setBirthday(long birthday) {
        realmSet$birthday(birthday);
    }

    public String getDepartmentName() {
        return realmGet$departmentName();
    }

    public void setDepartmentName(String departmentName) {
        realmSet$departmentName(departmentName);
    }

    public String getDoctorName() {
        return realmGet$doctorName();
    }

    public void setDoctorName(String doctorName) {
        realmSet$doctorName(doctorName);
    }

    public String getHospitalName() {
        return realmGet$hospitalName();
    }

    public void setHospitalName(String hospitalName) {
        realmSet$hospitalName(hospitalName);
    }

    public String getIdCardNumber() {
        return realmGet$idCardNumber();
    }

    public void setIdCardNumber(String idCardNumber) {
        realmSet$idCardNumber(idCardNumber);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getJobTitle() {
        return realmGet$jobTitle();
    }

    public void setJobTitle(String jobTitle) {
        realmSet$jobTitle(jobTitle);
    }

    public String getOriginalImage() {
        return realmGet$originalImage();
    }

    public void setOriginalImage(String originalImage) {
        realmSet$originalImage(originalImage);
    }

    public String getSex() {
        return realmGet$sex();
    }

    public void setSex(String sex) {
        realmSet$sex(sex);
    }

    /**
     * The realmGet$ methods return the raw fields and implement the Realm proxy interface. A new
     * stored field needs a public getter and setter that delegate here, as well as its own
     * realmGet$/realmSet$ pair.
     */
    @Override
    public long realmGet$birthday() {
        return birthday;
    }

    @Override
    public String realmGet$departmentId() {
        return departmentId;
    }

    @Override
    public String realmGet$departmentName() {
        return departmentName;
    }

    @Override
    public String realmGet$doctorId() {
        return doctorId;
    }

    @Override
    public String realmGet$doctorName() {
        return doctorName;
    }

    @Override
    public String realmGet$hospitalId() {
        return hospitalId;
    }

    @Override
    public String realmGet$hospitalName() {
        return hospitalName;
    }

    @Override
    public String realmGet$idCardNumber() {
        return idCardNumber;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$jobTitle() {
        return jobTitle;
    }

    @Override
    public String realmGet$originalImage() {
        return originalImage;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$sex() {
        return sex;
    }

    @Override
    public String realmGet$titleKey() {
        return titleKey;
    }

    /**
     * The realmSet$ methods only assign. Null, empty or duplicate values are stored unchanged
     * because nothing validates them.
     */
    @Override
    public void realmSet$birthday(long birthday) {
        this.birthday = birthday;
    }

    @Override
    public void realmSet$departmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    @Override
    public void realmSet$departmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    @Override
    public void realmSet$doctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    @Override
    public void realmSet$doctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    @Override
    public void realmSet$hospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    @Override
    public void realmSet$hospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    @Override
    public void realmSet$idCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$jobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    @Override
    public void realmSet$originalImage(String originalImage) {
        this.originalImage = originalImage;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$sex(String sex) {
        this.sex = sex;
    }

    @Override
    public void realmSet$titleKey(String titleKey) {
        this.titleKey = titleKey;
    }
}
