package com.nornevan.perinataldoctor.dao;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * Shared Realm access for the daos. The realm is the default instance, opened when the first dao
 * is used (after the application has set the default configuration), on the main thread.
 */
public class BaseDao<T extends RealmObject> {

    protected static Realm realm = Realm.getDefaultInstance();

    /**
     * The stored row of the current doctor (doctorId = the logged-in user id), or null.
     */
    public T getObjectByUserId(Class<T> clazz, Context context) {
        String doctorId = UserDao.getInstance().getTerminalUserId(context);
        if (doctorId == null) {
            return null;
        }
        return realm.where(clazz).equalTo("doctorId", doctorId).findFirst();
    }

    /**
     * Stamps the object with the current doctor id and stores it, replacing the row with the same
     * primary key.
     */
    public void saveAndSetUserId(final T object, Context context) {
        if (object == null) {
            return;
        }
        if (object instanceof CanSetUserIdImpl) {
            ((CanSetUserIdImpl) object).setDoctorId(UserDao.getInstance().getTerminalUserId(context));
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(object);
            }
        });
    }
}
