/*
 * Holds a reply's content and int type together with one of three alternative ids. Each
 * constructor fills only one id and leaves the other two null, so the id set tells which kind of
 * record the reply targets.
 */
package com.nornevan.perinataldoctor.net.param;

import java.io.Serializable;

public class AnswerVO implements Serializable {
    private String personalConsultInfoId;//私人问诊id
    private String diagnosisFollowUpInfoId;//随访
    //内容
    private String content;
    private String diagnosisConsultInfoId;
    //回复类型
    private int type;

    public String getPersonalConsultInfoId() {
        return personalConsultInfoId;
    }

    public void setPersonalConsultInfoId(String personalConsultInfoId) {
        this.personalConsultInfoId = personalConsultInfoId;
    }

    /**
     * Parameter order alone separates this from the next constructor: new AnswerVO("hi", "p1", 1)
     * sets personalConsultInfoId, while new AnswerVO(1, "hi", "d1") sets diagnosisConsultInfoId.
     */
    public AnswerVO(String content, String personalConsultInfoId, int type) {
        this.content = content;
        this.personalConsultInfoId = personalConsultInfoId;
        this.type = type;
    }

    public AnswerVO(int type, String content, String diagnosisConsultInfoId) {
        this.content = content;
        this.diagnosisConsultInfoId = diagnosisConsultInfoId;
        this.type = type;
    }

    /**
     * Sets only the follow-up id and content, so type stays at its default 0.
     */
    @Deprecated
    public AnswerVO(String diagnosisFollowUpInfoId, String content) {
        this.diagnosisFollowUpInfoId = diagnosisFollowUpInfoId;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDiagnosisConsultInfoId() {
        return diagnosisConsultInfoId;
    }

    public void setDiagnosisConsultInfoId(String diagnosisConsultInfoId) {
        this.diagnosisConsultInfoId = diagnosisConsultInfoId;
    }

    public String getDiagnosisFollowUpInfoId() {
        return diagnosisFollowUpInfoId;
    }

    public void setDiagnosisFollowUpInfoId(String diagnosisFollowUpInfoId) {
        this.diagnosisFollowUpInfoId = diagnosisFollowUpInfoId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
