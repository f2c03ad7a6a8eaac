/* Stand-in for the interface Realm's annotation processor generates for model.PersonalInfo (io.realm,
 * not run here): the field accessors the model implements. */
package io.realm;

public interface com_nornevan_perinataldoctor_model_PersonalInfoRealmProxyInterface {
    long realmGet$birthday();
    String realmGet$departmentId();
    String realmGet$departmentName();
    String realmGet$doctorId();
    String realmGet$doctorName();
    String realmGet$hospitalId();
    String realmGet$hospitalName();
    String realmGet$idCardNumber();
    String realmGet$imageUrl();
    String realmGet$jobTitle();
    String realmGet$originalImage();
    String realmGet$phoneNumber();
    String realmGet$sex();
    String realmGet$titleKey();
    void realmSet$birthday(long birthday);
    void realmSet$departmentId(String departmentId);
    void realmSet$departmentName(String departmentName);
    void realmSet$doctorId(String doctorId);
    void realmSet$doctorName(String doctorName);
    void realmSet$hospitalId(String hospitalId);
    void realmSet$hospitalName(String hospitalName);
    void realmSet$idCardNumber(String idCardNumber);
    void realmSet$imageUrl(String imageUrl);
    void realmSet$jobTitle(String jobTitle);
    void realmSet$originalImage(String originalImage);
    void realmSet$phoneNumber(String phoneNumber);
    void realmSet$sex(String sex);
    void realmSet$titleKey(String titleKey);
}
