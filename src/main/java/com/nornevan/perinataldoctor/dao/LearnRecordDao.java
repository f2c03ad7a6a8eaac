/*
 * Keeps per-user course learning records in Realm, and every query filters on the current doctor
 * id read through UserDao, so other users' records are not seen. saveOrUpdateLearnRecord moves the
 * isLastLearn marker within a course to the given resource, updateLearnProgress stores one
 * resource's position, and getLastLearnRecord reads the marked record back. Writes run in
 * transactions on the static realm from BaseDao.
 */
package com.nornevan.perinataldoctor.dao;

import androidx.annotation.NonNull;

import com.nornevan.perinataldoctor.PerinatalApplication;
import com.nornevan.perinataldoctor.db.LearnRecordModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LearnRecordDao extends BaseDao<LearnRecordModel>{
    private static LearnRecordDao learnRecordDao;
    public static LearnRecordDao getInstance() {
        if (learnRecordDao == null) {
            learnRecordDao = new LearnRecordDao();
        }
        return learnRecordDao;
    }

    /**
     * Matches by resource id only, not course id; when the current user has no record for the
     * resource the call does nothing, so progress is kept only for a resource already saved.
     */
    public static void updateLearnProgress(final long position, final String courseResourceId){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                LearnRecordModel recordModel = realm.where(LearnRecordModel.class)
                        .equalTo("username", UserDao.getInstance().getTerminalUserId(PerinatalApplication.context))
                        .equalTo("courseResourceId", courseResourceId)
                        .findFirst();
                if (recordModel != null) {
                    recordModel.setPosition(position);
                    recordModel.setUpdateTime(System.currentTimeMillis());
                }
            }
        });
    }

    /**
     * Example: course C has resource A marked last and B is saved; A's flag is cleared, then B is
     * flagged if stored or inserted with the flag, and getLastLearnRecord(C) returns B.
     */
    public static void saveOrUpdateLearnRecord(LearnRecordModel learnRecordModel) {

        realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(@NonNull Realm realm) {
                        // First the flag is cleared on every record of this course, so the record
                        // flagged below ends up the only flagged one.
                        RealmResults<LearnRecordModel> learnRecordResults = realm.where(LearnRecordModel.class)
                                .equalTo("username", UserDao.getInstance().getTerminalUserId(PerinatalApplication.context))
                                .equalTo("courseId", learnRecordModel.getCourseId())
                                .equalTo("isLastLearn", true)
                                .findAll();
                        if (learnRecordResults != null && !learnRecordResults.isEmpty()) {
                            for (LearnRecordModel learnRecord : learnRecordResults) {
                                learnRecord.setLastLearn(false);
                                learnRecord.setUpdateTime(System.currentTimeMillis());
                            }
                        }
                        //根据课程资源id查询数据
                        LearnRecordModel valueByCourseId = realm.where(LearnRecordModel.class)
                                .equalTo("username", UserDao.getInstance().getTerminalUserId(PerinatalApplication.context))
                                .equalTo("courseResourceId", learnRecordModel.getCourseResourceId())
                                .findFirst();

                        // An existing record is only re-flagged and timestamped; its position and
                        // other fields stay as stored and are not taken from the argument.
                        if (valueByCourseId != null) {
                            valueByCourseId.setLastLearn(true);
                            valueByCourseId.setUpdateTime(System.currentTimeMillis());
                        } else {
                            // A new record gets the current time in milliseconds as its rId and
                            // copyToRealm inserts a managed copy; the caller's object stays
                            // unmanaged, and its username must equal the current doctor id for
                            // these queries to find it.
                            learnRecordModel.setLastLearn(true);
                            long l=System.currentTimeMillis();
                            learnRecordModel.setrId(l);
                            realm.copyToRealm(learnRecordModel);
                        }
                    }
                }
        );
    }

    public static LearnRecordModel getLastLearnRecord(String courseId) {
        return realm.where(LearnRecordModel.class)
                .equalTo("username", UserDao.getInstance().getTerminalUserId(PerinatalApplication.context))
                .equalTo("courseId", courseId)
                .equalTo("isLastLearn", true)
                .findFirst();
    }

    /**
     * Sets the status on every record of the course for this user without touching updateTime; no
     * match changes nothing.
     */
    public static void updateCourseLearnStatus(final String courseId, final int learnStatus) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                RealmResults<LearnRecordModel> learnRecordResults = realm.where(LearnRecordModel.class)
                        .equalTo("username", UserDao.getInstance().getTerminalUserId(PerinatalApplication.context))
                        .equalTo("courseId", courseId)
                        .findAll();
                if (learnRecordResults != null && !learnRecordResults.isEmpty()) {
                    for (LearnRecordModel learnRecord : learnRecordResults) {
                        learnRecord.setLearningStatus(learnStatus);
                    }
                }
            }
        });
    }

    /**
     * Returns detached copies from copyFromRealm, so edits to the list or its items are not
     * written back; no records gives an empty list.
     */
    public static List<LearnRecordModel> getTryLearnRecord(String courseId) {
        RealmResults<LearnRecordModel> learnRecordResults = realm.where(LearnRecordModel.class)
                .equalTo("username", UserDao.getInstance().getTerminalUserId(PerinatalApplication.context))
                .equalTo("courseId", courseId)
                .findAll();
        if (learnRecordResults != null) {
            return new ArrayList<>(realm.copyFromRealm(learnRecordResults));
        }
        return Collections.emptyList();
    }

    public static void deleteLearnRecord(@NonNull String courseId) {
        final RealmResults<LearnRecordModel> recordList = realm.where(LearnRecordModel.class)
                .equalTo("username", UserDao.getInstance().getTerminalUserId(PerinatalApplication.context))
                .equalTo("courseId", courseId)
                .findAll();
        // The query runs before the transaction, and its live results are deleted inside it,
        // removing all of the course's records for this user.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                recordList.deleteAllFromRealm();
            }
        });
    }
}
