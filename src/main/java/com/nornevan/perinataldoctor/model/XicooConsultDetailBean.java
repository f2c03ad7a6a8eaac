/*
 * Models the whole consultation-detail reply: one user record plus four lists of readings, one per
 * vital sign, where every entry carries its own timestamp. The nested static classes are the entry
 * types and are Serializable too, so the whole tree can be passed at once. The reading fields have
 * getters only. Each list starts as null and stays null unless the reply fills it, so check it
 * before iterating.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a Xicoo consultation: the asking user and her vital-sign readings. Readings are
 * kept as Strings, as sent by the server; parse them before comparing.
 */
public class XicooConsultDetailBean implements Serializable {

    /**
     * The field names match the reply's keys, odd spellings included, so renaming a field stops it
     * from being filled.
     */
    private ConsulUserDetailtBean consulUserDetailt;
    /**
     * Nothing ties the four lists together: their lengths and times may differ, so pair readings
     * by timestamp, not by index.
     */
    private List<ListbpBean> listbp;
    private List<ListheartRateBean> listheartRate;
    private List<ListbgBean> listbg;
    private List<Listspo2Bean> listspo2;

    public ConsulUserDetailtBean getConsulUserDetailt() {
        return consulUserDetailt;
    }

    public List<ListbpBean> getListbp() {
        return listbp;
    }

    public List<ListheartRateBean> getListheartRate() {
        return listheartRate;
    }

    public List<ListbgBean> getListbg() {
        return listbg;
    }

    public List<Listspo2Bean> getListspo2() {
        return listspo2;
    }

    /**
     * The asking user and her question.
     */
    public static class ConsulUserDetailtBean implements Serializable {

        private String xicooConsultId;
        private String name;
        private String phone;
        private String urgentPhone;
        /**
         * An int, so a missing age reads as 0, not null.
         */
        private int age;
        /**
         * The due date is 0 when it is absent, so check it before formatting it as a date.
         */
        private long dueDate;    //预产期, 毫秒
        /**
         * The week is kept as text, so any week arithmetic needs parsing first.
         */
        private String phase;    //孕周
        /**
         * A single String; if it holds several factors, splitting them is up to the reader.
         */
        private String highRiskFactor;
        private String content;
        /**
         * A String code, so compare it with equals.
         */
        private String consultStatus;
        private long createTime;

        public String getXicooConsultId() {
            return xicooConsultId;
        }

        public void setXicooConsultId(String xicooConsultId) {
            this.xicooConsultId = xicooConsultId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public String getUrgentPhone() {
            return urgentPhone;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public long getDueDate() {
            return dueDate;
        }

        public String getPhase() {
            return phase;
        }

        public String getHighRiskFactor() {
            return highRiskFactor;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getConsultStatus() {
            return consultStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * A blood pressure reading (mmHg).
     */
    public static class ListbpBean implements Serializable {

        /**
         * Both pressures are Strings, such as "120" and "80". Parse them with Integer.parseInt
         * after a null check; a non-numeric value throws NumberFormatException.
         */
        private String systolic;
        private String diastolic;
        private long timestamp;

        public String getSystolic() {
            return systolic;
        }

        public String getDiastolic() {
            return diastolic;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * A heart rate reading.
     */
    public static class ListheartRateBean implements Serializable {

        /**
         * The rate is text, so "88" must be parsed before it is compared with a limit.
         */
        private String heartRate;
        private long timestamp;

        public String getHeartRate() {
            return heartRate;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * A blood glucose reading (mmol/L) and its period, e.g. 空腹, 餐前, 餐后.
     */
    public static class ListbgBean implements Serializable {

        /**
         * Glucose may hold a decimal such as "5.6", so parse it with Double.parseDouble, not
         * Integer.parseInt.
         */
        private String glucose;
        private String glucosePeriod;
        private long timestamp;

        public String getGlucose() {
            return glucose;
        }

        public String getGlucosePeriod() {
            return glucosePeriod;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * A blood oxygen reading (%).
     */
    public static class Listspo2Bean implements Serializable {

        /**
         * The percentage is text such as "98"; parse it before comparing it with a threshold.
         */
        private String oximetry;
        private long timestamp;

        public String getOximetry() {
            return oximetry;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
