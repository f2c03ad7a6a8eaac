/*
 * Realm-stored doctor profile keyed by doctorId. doctorId is private, with an accessor pair for
 * CanSetUserIdImpl; every other field is public. Those fields can be reached directly or through
 * the realmGet$/realmSet$ methods, but only the accessor path can be overridden by a managed Realm
 * proxy. Code working with a managed instance should therefore read and write through those
 * methods rather than through the fields.
 */
package com.nornevan.perinataldoctor.model;

import com.nornevan.perinataldoctor.dao.CanSetUserIdImpl;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_nornevan_perinataldoctor_model_DoctorBasicInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DoctorBasicInfo extends RealmObject implements CanSetUserIdImpl,
        com_nornevan_perinataldoctor_model_DoctorBasicInfoRealmProxyInterface {

    public String accountStatus;
    /**
     * Counters here and below are primitive ints, so they start at 0 rather than null.
     */
    public int answerNumber;
    public String department;
    public String deposit;
    /**
     * Primary key and the only private field; outside code assigns it through setDoctorId.
     */
    @PrimaryKey
    private String doctorId;
    public String doctorName;
    public int fanCount;
    public boolean fetalMonitorSwitch;
    public String hospital;
    public String imageUrl;
    /**
     * Held as a String, not a boolean, so checks must compare text.
     */
    public String infoIsPerfect;
    public String jobTitle;
    public int questionCount;
    public String registeredDoctorId;
    public String status;

    /**
     * Runs for managed proxy subclasses as well; the instanceof check lets a proxy attach its
     * Realm context, while a plain new DoctorBasicInfo() skips it.
     */
    public DoctorBasicInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDoctorId() {
        return realmGet$doctorId();
    }

    /**
     * Required by CanSetUserIdImpl. It delegates to realmSet$doctorId rather than assigning the
     * field, so a managed proxy can take over the write.
     */
    @Override
    public void setDoctorId(String doctorId) {
        realmSet$doctorId(doctorId);
    }

    /**
     * Every realmGet$/realmSet$ method here reads or assigns its same-named field one to one.
     * These bodies serve unmanaged instances, while a managed proxy overrides them to reach Realm
     * storage.
     */
    @Override
    public String realmGet$accountStatus() {
        return accountStatus;
    }

    @Override
    public int realmGet$answerNumber() {
        return answerNumber;
    }

    @Override
    public String realmGet$department() {
        return department;
    }

    @Override
    public String realmGet$deposit() {
        return deposit;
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
    public int realmGet$fanCount() {
        return fanCount;
    }

    @Override
    public boolean realmGet$fetalMonitorSwitch() {
        return fetalMonitorSwitch;
    }

    @Override
    public String realmGet$hospital() {
        return hospital;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$infoIsPerfect() {
        return infoIsPerfect;
    }

    @Override
    public String realmGet$jobTitle() {
        return jobTitle;
    }

    @Override
    public int realmGet$questionCount() {
        return questionCount;
    }

    @Override
    public String realmGet$registeredDoctorId() {
        return registeredDoctorId;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$accountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    @Override
    public void realmSet$answerNumber(int answerNumber) {
        this.answerNumber = answerNumber;
    }

    @Override
    public void realmSet$department(String department) {
        this.department = department;
    }

    @Override
    public void realmSet$deposit(String deposit) {
        this.deposit = deposit;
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
    public void realmSet$fanCount(int fanCount) {
        this.fanCount = fanCount;
    }

    @Override
    public void realmSet$fetalMonitorSwitch(boolean fetalMonitorSwitch) {
        this.fetalMonitorSwitch = fetalMonitorSwitch;
    }

    @Override
    public void realmSet$hospital(String hospital) {
        this.hospital = hospital;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$infoIsPerfect(String infoIsPerfect) {
        this.infoIsPerfect = infoIsPerfect;
    }

    @Override
    public void realmSet$jobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    @Override
    public void realmSet$questionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    @Override
    public void realmSet$registeredDoctorId(String registeredDoctorId) {
        this.registeredDoctorId = registeredDoctorId;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }
}
