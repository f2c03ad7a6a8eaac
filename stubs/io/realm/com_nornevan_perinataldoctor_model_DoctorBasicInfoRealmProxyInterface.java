/* Stand-in for the interface Realm's annotation processor generates for model.DoctorBasicInfo (io.realm,
 * not run here): the field accessors the model implements. */
package io.realm;

public interface com_nornevan_perinataldoctor_model_DoctorBasicInfoRealmProxyInterface {
    String realmGet$accountStatus();
    int realmGet$answerNumber();
    String realmGet$department();
    String realmGet$deposit();
    String realmGet$doctorId();
    String realmGet$doctorName();
    int realmGet$fanCount();
    boolean realmGet$fetalMonitorSwitch();
    String realmGet$hospital();
    String realmGet$imageUrl();
    String realmGet$infoIsPerfect();
    String realmGet$jobTitle();
    int realmGet$questionCount();
    String realmGet$registeredDoctorId();
    String realmGet$status();
    void realmSet$accountStatus(String accountStatus);
    void realmSet$answerNumber(int answerNumber);
    void realmSet$department(String department);
    void realmSet$deposit(String deposit);
    void realmSet$doctorId(String doctorId);
    void realmSet$doctorName(String doctorName);
    void realmSet$fanCount(int fanCount);
    void realmSet$fetalMonitorSwitch(boolean fetalMonitorSwitch);
    void realmSet$hospital(String hospital);
    void realmSet$imageUrl(String imageUrl);
    void realmSet$infoIsPerfect(String infoIsPerfect);
    void realmSet$jobTitle(String jobTitle);
    void realmSet$questionCount(int questionCount);
    void realmSet$registeredDoctorId(String registeredDoctorId);
    void realmSet$status(String status);
}
