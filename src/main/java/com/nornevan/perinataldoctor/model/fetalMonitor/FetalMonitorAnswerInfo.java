/*
 * Carries a reply to a question as three public Strings. The three-argument constructor sets them
 * together; the no-argument one leaves them null.
 */
package com.nornevan.perinataldoctor.model.fetalMonitor;

//胎心回复内容  发送类

public class FetalMonitorAnswerInfo {
    public String questionId;
    public String content;
    public String fmReplyTemplateId;

    public FetalMonitorAnswerInfo(String questionId, String content, String fmReplyTemplateId) {
        this.questionId = questionId;
        this.content = content;
        this.fmReplyTemplateId = fmReplyTemplateId;
    }

    public FetalMonitorAnswerInfo() {
    }
}
