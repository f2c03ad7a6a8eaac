/*
 * Holds the full detail of one question: who asked it, its content, cost, status and timestamps,
 * its images, the asker's medical history, the answer entries and the summaries. The class and its
 * nested MedicalHistory and AnswerListBean implement Serializable, so a populated instance can be
 * written with Java serialization. Every member is a plain field behind a getter and setter with
 * no checks. Unset numbers read as 0, and unset lists and objects read as null.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared. Adding, removing or retyping a field changes the computed one,
 * and instances serialized before the change then fail to deserialize.
 */
public class QuestionDetail implements Serializable {

    /**
     * createTime, systemTime and payTime are primitive longs, so an unset time reads as 0 and
     * cannot be told apart from a real zero.
     */
    private long createTime;
    private long systemTime;
    private long payTime;
    private String questionId;
    private String content;
    private String terminalUserId;
    private String userName;
    private String userImageUrl;
    /**
     * A double here, while QuestionSummarizeBean keeps cost as a String, so values moving between
     * the two need converting.
     */
    private double cost;
    private String questionCategoryName;
    private String questionStatus;
    private String doctorHeadsUrl;
    /**
     * The field is named medicalHistoryVo, but its accessors are getMedicalHistory and
     * setMedicalHistory. Mappers that work on field names, such as Gson by default, use
     * medicalHistoryVo.
     */
    private MedicalHistory medicalHistoryVo;
    private List<AnswerListBean> answerList;
    /**
     * thumbImageList and originalImageList are separate lists, and nothing here keeps them the
     * same length or in matching order.
     */
    private List<String> thumbImageList;
    /**
     * Each QuestionSummarize wraps one QuestionSummarizeBean in its summarize field.
     */
    private List<QuestionSummarize> summarizeVOS;
    private List<String> originalImageList;
    /**
     * A primitive int, so an unset count reads as 0.
     */
    private int askNumber;



    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTerminalUserId() {
        return terminalUserId;
    }

    public void setTerminalUserId(String terminalUserId) {
        this.terminalUserId = terminalUserId;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }


    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getQuestionCategoryName() {
        return questionCategoryName;
    }

    public void setQuestionCategoryName(String questionCategoryName) {
        this.questionCategoryName = questionCategoryName;
    }

    public String getDoctorHeadsUrl() {
        return doctorHeadsUrl;
    }

    public void setDoctorHeadsUrl(String doctorHeadsUrl) {
        this.doctorHeadsUrl = doctorHeadsUrl;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public List<String> getOriginalImageList() {
        return originalImageList;
    }

    public void setOriginalImageList(List<String> originalImageList) {
        this.originalImageList = originalImageList;
    }

    public List<String> getThumbImageList() {
        return thumbImageList;
    }

    public void setThumbImageList(List<String> thumbImageList) {
        this.thumbImageList = thumbImageList;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    public MedicalHistory getMedicalHistory() {
        return medicalHistoryVo;
    }

    public void setMedicalHistory(MedicalHistory medicalHistoryVo) {
        this.medicalHistoryVo = medicalHistoryVo;
    }

    public List<QuestionSummarize> getSummarizeVOS() {
        return summarizeVOS;
    }

    public void setSummarizeVOS(List<QuestionSummarize> summarizeVOS) {
        this.summarizeVOS = summarizeVOS;
    }

    public int getAskNumber() {
        return askNumber;
    }

    public void setAskNumber(int askNumber) {
        this.askNumber = askNumber;
    }

    /**
     * The asker's medical record attached to a question. sex is an int here, unlike the String sex
     * in PersonalInfo. dateOfPregnancy is a String while birthday, dueDate and createTime are
     * longs, so each needs its own formatting.
     */
    public static class MedicalHistory implements Serializable{
        private int sex;
        private long birthday;
        private String personalMedicalHistory;
        private String realName;
        private String dateOfPregnancy;
        private long dueDate;
        private String surgeryHistory;
        /**
         * Stored separately from birthday. Nothing here derives one from the other, so the two can
         * disagree.
         */
        private int age;
        private int bearNum;
        private String phase;
        private String useDrug;
        private long createTime;

        private int pregnancyNum;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getBearNum() {
            return bearNum;
        }

        public void setBearNum(int bearNum) {
            this.bearNum = bearNum;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDateOfPregnancy() {
            return dateOfPregnancy;
        }

        public void setDateOfPregnancy(String dateOfPregnancy) {
            this.dateOfPregnancy = dateOfPregnancy;
        }

        public long getDueDate() {
            return dueDate;
        }

        public void setDueDate(long dueDate) {
            this.dueDate = dueDate;
        }

        public String getPersonalMedicalHistory() {
            return personalMedicalHistory;
        }

        public void setPersonalMedicalHistory(String personalMedicalHistory) {
            this.personalMedicalHistory = personalMedicalHistory;
        }

        public String getPhase() {
            return phase;
        }

        public void setPhase(String phase) {
            this.phase = phase;
        }

        public int getPregnancyNum() {
            return pregnancyNum;
        }

        public void setPregnancyNum(int pregnancyNum) {
            this.pregnancyNum = pregnancyNum;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSurgeryHistory() {
            return surgeryHistory;
        }

        public void setSurgeryHistory(String surgeryHistory) {
            this.surgeryHistory = surgeryHistory;
        }

        public String getUseDrug() {
            return useDrug;
        }

        public void setUseDrug(String useDrug) {
            this.useDrug = useDrug;
        }
    }

    /**
     * One answer entry holding a doctor part and a user part; either is null until set.
     */
    public static class AnswerListBean implements Serializable{
        private AnswerDoctor doctor;
        /**
         * The field is named USER, and getUSER and setUSER keep that spelling. Field-name mapping
         * uses USER as it stands.
         */
        private AnswerUser USER;

        public AnswerDoctor getDoctor() {
            return doctor;
        }

        public void setDoctor(AnswerDoctor doctor) {
            this.doctor = doctor;
        }

        public AnswerUser getUSER() {
            return USER;
        }

        public void setUSER(AnswerUser USER) {
            this.USER = USER;
        }
    }


}
