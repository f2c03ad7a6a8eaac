/*
 * Stores and looks up City records in Realm through a lazily created shared instance.
 * saveCitysToDatabase fills the table from MyCityUtil.getCitys, and getCityIdByName then resolves
 * names against the stored rows.
 */
package com.nornevan.perinataldoctor.dao;

import android.content.Context;

import com.nornevan.perinataldoctor.model.City;
import com.nornevan.perinataldoctor.utils.MyCityUtil;
import com.orhanobut.logger.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class CityDao extends BaseDao<City>  {
    private static CityDao cityDao;

    /**
     * copyToRealmOrUpdate inserts the city or overwrites the stored record with the same primary
     * key, so repeated imports do not add duplicate rows.
     */
    public void saveCity(final City city) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(city);
            }
        });
    }

    public static CityDao getInstance() {
        if (cityDao == null){
            cityDao = new CityDao();
        }
        return cityDao;
    }

    public RealmResults<City> getCitys() {

        return realm.where(City.class).findAll();
    }


    public void saveCitysToDatabase(Context context) {
        ArrayList<City> citys = MyCityUtil.getCitys(context);
        // Each city is written in its own transaction, one per list entry.
        for (int i = 0; i < citys.size(); i++) {
            saveCity(citys.get(i));
        }
    }

    public String getCityIdByName( String cityName) {
        // contains is a substring match, so a partial name can match and only the first hit is
        // used; null is returned when nothing matches.
        City city = realm.where(City.class).contains("city_name", cityName).findFirst();
        if (city == null) {
            return null;
        } else {
            Logger.i(cityName + " id=" + city.getCity_id());
            return city.getCity_id();
        }
    }


}
