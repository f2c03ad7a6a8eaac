/*
 * Hands out one shared PersonalInfoDao, made on the first getInstance call; all of its storage
 * methods come from BaseDao.
 */
package com.nornevan.perinataldoctor.dao;

import com.nornevan.perinataldoctor.model.PersonalInfo;

public class PersonalInfoDao extends BaseDao<PersonalInfo> {

    private static PersonalInfoDao personalInfoDao;
    public static PersonalInfoDao getInstance(){
        if (personalInfoDao ==null){
            personalInfoDao = new PersonalInfoDao();
        }
        return personalInfoDao;
    }
}
