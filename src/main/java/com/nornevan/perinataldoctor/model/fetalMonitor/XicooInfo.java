/*
 * Holds one test's readings as Strings.
 */
package com.nornevan.perinataldoctor.model.fetalMonitor;

import android.text.TextUtils;

public class XicooInfo {
    public long testingTime;
    public String heartRate;//心率
    public String bg;//血糖
    public String bp;//血压
    public String spo2;//血氧
    public String glucosePeriod;

    /**
     * True only when all four readings are null or empty and testingTime is 0; glucosePeriod is
     * not checked.
     */
    public boolean isNull(){
        return TextUtils.isEmpty(heartRate)&&TextUtils.isEmpty(bg)&&TextUtils.isEmpty(bp)&&TextUtils.isEmpty(spo2)&& testingTime==0;
    }

}
