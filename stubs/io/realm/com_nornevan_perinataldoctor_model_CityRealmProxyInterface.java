/* Stand-in for the interface Realm's annotation processor generates for model.City (io.realm,
 * not run here): the field accessors the model implements. */
package io.realm;

public interface com_nornevan_perinataldoctor_model_CityRealmProxyInterface {
    String realmGet$city_id();
    String realmGet$city_name();
    String realmGet$province_id();
    int realmGet$sort();
    void realmSet$city_id(String city_id);
    void realmSet$city_name(String city_name);
    void realmSet$province_id(String province_id);
    void realmSet$sort(int sort);
}
