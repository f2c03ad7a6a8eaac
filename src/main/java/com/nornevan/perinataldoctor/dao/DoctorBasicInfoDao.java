/*
 * Gives a single shared DoctorBasicInfoDao, created on the first getInstance call and returned on
 * every later one; its data access comes from BaseDao.
 */
package com.nornevan.perinataldoctor.dao;

import com.nornevan.perinataldoctor.model.DoctorBasicInfo;

public class DoctorBasicInfoDao extends BaseDao<DoctorBasicInfo> {

    private static DoctorBasicInfoDao doctorBasicInfoDao;
    public static DoctorBasicInfoDao getInstance(){
        if (doctorBasicInfoDao ==null){
            doctorBasicInfoDao = new DoctorBasicInfoDao();
        }
        return doctorBasicInfoDao;
    }
}
