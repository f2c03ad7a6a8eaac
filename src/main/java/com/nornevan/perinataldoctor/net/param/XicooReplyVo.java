/*
 * Pairs a consult id string with reply content text, both reached through plain accessors.
 */
package com.nornevan.perinataldoctor.net.param;

import java.io.Serializable;

/**
 * No constructor is declared, so both fields stay null until the setters run.
 */
public class XicooReplyVo implements Serializable{

    private String xicooConsultId;
    private String content;

    public String getXicooConsultId() {
        return xicooConsultId;
    }

    public void setXicooConsultId(String xicooConsultId) {
        this.xicooConsultId = xicooConsultId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
