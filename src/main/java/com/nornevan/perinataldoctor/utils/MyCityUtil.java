package com.nornevan.perinataldoctor.utils;

import android.content.Context;

import com.nornevan.perinataldoctor.model.City;

import java.util.ArrayList;

/**
 * The city table CityDao seeds on first start. Hospitals are listed by city id, so a city picked
 * by name must be found here ("广州" finds "广州市"). Ids are the national administrative division
 * codes of the city and its province.
 */
public class MyCityUtil {

    /** city id, name, province id */
    private static final String[][] CITIES = {
            {"110100", "北京市", "110000"},
            {"120100", "天津市", "120000"},
            {"310100", "上海市", "310000"},
            {"500100", "重庆市", "500000"},
            {"440100", "广州市", "440000"},
            {"440300", "深圳市", "440000"},
            {"440400", "珠海市", "440000"},
            {"440600", "佛山市", "440000"},
            {"441900", "东莞市", "440000"},
            {"330100", "杭州市", "330000"},
            {"320100", "南京市", "320000"},
            {"420100", "武汉市", "420000"},
            {"430100", "长沙市", "430000"},
            {"510100", "成都市", "510000"},
    };

    public static ArrayList<City> getCitys(Context context) {
        ArrayList<City> citys = new ArrayList<>();
        for (int i = 0; i < CITIES.length; i++) {
            City city = new City();
            city.setCity_id(CITIES[i][0]);
            city.setCity_name(CITIES[i][1]);
            city.setProvince_id(CITIES[i][2]);
            city.setSort(i);
            citys.add(city);
        }
        return citys;
    }
}
