/*
 * Realm-persisted city row, keyed by city_id, that is also Serializable. Each public getter and
 * setter, and toString, goes through the realmGet$/realmSet$ methods instead of touching fields
 * directly. When Realm supplies a managed proxy subclass that overrides those methods, reads and
 * writes therefore reach the database. On a plain unmanaged instance the same methods simply use
 * the fields below.
 */
package com.nornevan.perinataldoctor.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_nornevan_perinataldoctor_model_CityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Description:城市
 */
public class City extends RealmObject implements Serializable, com_nornevan_perinataldoctor_model_CityRealmProxyInterface {

    /**
     * Primary key: Realm refuses to insert a second object with the same city_id; an existing one
     * can only be replaced through an update-style copy.
     */
    @PrimaryKey
    private String city_id;
    private String city_name;
    /**
     * Links a city to its province by value only; no Realm relation is declared.
     */
    private String province_id;
    private int sort;

    /**
     * Realm's proxy subclasses run this constructor too. The instanceof check lets a managed proxy
     * attach its Realm context, while a plain new City() skips it.
     */
    public City() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCity_id() {
        return realmGet$city_id();
    }

    public void setCity_id(String city_id) {
        realmSet$city_id(city_id);
    }

    public String getCity_name() {
        return realmGet$city_name();
    }

    public void setCity_name(String city_name) {
        realmSet$city_name(city_name);
    }

    public String getProvince_id() {
        return realmGet$province_id();
    }

    public void setProvince_id(String province_id) {
        realmSet$province_id(province_id);
    }

    public int getSort() {
        return realmGet$sort();
    }

    public void setSort(int sort) {
        realmSet$sort(sort);
    }

    @Override
    public String toString() {
        return "City{" +
                "city_id='" + realmGet$city_id() + '\'' +
                ", city_name='" + realmGet$city_name() + '\'' +
                ", province_id='" + realmGet$province_id() + '\'' +
                ", sort=" + realmGet$sort() +
                '}';
    }

    @Override
    public String realmGet$city_id() {
        return city_id;
    }

    @Override
    public String realmGet$city_name() {
        return city_name;
    }

    @Override
    public String realmGet$province_id() {
        return province_id;
    }

    @Override
    public int realmGet$sort() {
        return sort;
    }

    @Override
    public void realmSet$city_id(String city_id) {
        this.city_id = city_id;
    }

    @Override
    public void realmSet$city_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public void realmSet$province_id(String province_id) {
        this.province_id = province_id;
    }

    @Override
    public void realmSet$sort(int sort) {
        this.sort = sort;
    }
}
