/*
 * Full detail of one question, held as public fields with no behaviour: patient and test data,
 * status text, the answers list, and nested doctor, XicooInfo and high-risk records. createTime,
 * dueDate and askQuestionsTime are longs, while testTime stays a String.
 */
package com.nornevan.perinataldoctor.model.fetalMonitor;

import java.util.List;

public class FetalMonitorQuestionDetail {

    //0未读1已读
    public int reader;
    //胎心数据Id
    public String fetalMonitorDataId;
    //创建时间
    public long createTime;
    //问题id
    public String questionId;
    //医嘱id
    public String doctorAdviceId;
    //内容
    public String content;

    //Afm标志 AFM导图、IMAGE图片、WITHOUT未使用
    public String afmFlag;
    //服务码
    public String serialNumbers;

    //真实姓名
    public String realName;
    //手机号
    public String phoneNumber;
    //紧急电话
    public String urgentPhone;
    //检测时间
    public String testTime;
    //胎心率值
    public String fetalHeartValue;
    //胎动
    public String fetalMovement;
    //宫缩
    public String uterineContraction;
    //用户名称
    public String userName;
    //医院
    public String hospitalName;

    //提问状态READ 已读、CANCEL 取消 ANSWER 已回复、ASK已提问
    public String questionStatus;
    //平台用户Id
    public String terminalUserId;
    //数据文件地址
    public String dataFileUrl;
    public long dueDate;
    public String age;
    //孕周
    public String gestationalWeeks;
    //胎监回答 列表
    public List<FetalMonitorQuestionAnswer> answers;
    public long askQuestionsTime;
    //医生信息
    public DoctorInfo doctorInfo;

    /**
     * A null reference and an instance whose isNull() returns true are separate cases; the second
     * one exists but holds empty readings.
     */
    public XicooInfo xicooInfo;
    //高危因素id
    public String highRiskFactorId;
    //高危因素
    public List<HighRiskFactor> highRisks;
    //其它高危因素
    public String otherHighRiskFactor;


    /**
     * DoctorInfo is a non-static inner class. Every instance is tied to an enclosing
     * FetalMonitorQuestionDetail and cannot be created on its own. Its fields are private and
     * reached through getters and setters.
     */
    @SuppressWarnings("unused")
    public class DoctorInfo {
        private String doctorName;
        private String hospitalName;

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }
    }
}
