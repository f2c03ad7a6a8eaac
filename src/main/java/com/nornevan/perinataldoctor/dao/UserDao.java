/*
 * Stores Login records in Realm and answers who the current user is. The token and doctor id come
 * from SharedPrefUtil, while getPhoneNum looks up the stored Login row matching that doctor id.
 */
package com.nornevan.perinataldoctor.dao;

import android.content.Context;

import com.nornevan.perinataldoctor.model.Login;
import com.nornevan.perinataldoctor.utils.SharedPrefUtil;
import com.orhanobut.logger.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

public class UserDao extends BaseDao<Login> {
    private static UserDao userDao;

    public void saveUser(final Login user) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(user);
            }
        });
        // Called only for its log line; the returned results are discarded.
        getUsers();
    }

    public static UserDao getInstance() {
        if (userDao == null) {
            userDao = new UserDao();
        }
        return userDao;
    }

    /**
     * Expects at least one stored Login, since the first entry is logged before the results are
     * returned.
     */
    public RealmResults<Login> getUsers() {

        RealmResults<Login> loginList = realm.where(Login.class).findAll();
        Logger.i(loginList.get(0).toString());
        return loginList;
    }

    public  String getTicketNo(Context context) {
        return SharedPrefUtil.getToken(context);
    }

    /**
     * Reads the id from shared preferences, not from the stored Login rows.
     */
    public   String getTerminalUserId(Context context) {

        return SharedPrefUtil.getDoctorId(context);
    }

    public  String getPhoneNum(Context context) {
        String doctorId = getTerminalUserId(context);
        Login loginResults = realm.where(Login.class).equalTo("doctorId", doctorId).findFirst();
        // Null when no stored Login has the current doctor id.
        if (loginResults != null) {
            return loginResults.getPhoneNumber();
        } else {
            return null;
        }
    }
}
