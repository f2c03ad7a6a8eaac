/*
 * Holds one question summary: its ids, content, doctor advice, cost, star rating and creation
 * time. It extends QuestionAnswer and supplies getCreateTime from its own createTime field, so it
 * can be handled through the base type.
 */
package com.nornevan.perinataldoctor.model;

public class QuestionSummarizeBean extends QuestionAnswer {

    /**
     * A String here, unlike the double cost in QuestionDetail.
     */
    private String cost;
    private String content;
    private long createTime;
    private String realName;
    private String questionSummarizeId;
    private String questionCommentsId;
    private String doctorAdvice;
    /**
     * An int, so a missing rating reads as 0; nothing here bounds it to a range.
     */
    private int star;

    public String getQuestionSummarizeId() {
        return questionSummarizeId;
    }

    public void setQuestionSummarizeId(String questionSummarizeId) {
        this.questionSummarizeId = questionSummarizeId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDoctorAdvice() {
        return doctorAdvice;
    }

    public void setDoctorAdvice(String doctorAdvice) {
        this.doctorAdvice = doctorAdvice;
    }

    public String getQuestionCommentsId() {
        return questionCommentsId;
    }

    public void setQuestionCommentsId(String questionCommentsId) {
        this.questionCommentsId = questionCommentsId;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * Returns the value assigned by setCreateTime, which is 0 until set.
     */
    @Override
    public long getCreateTime() {
        return createTime;
    }
}
