/*
 * Serializable detail of one health scheme: its id, name, content, the linked diagnosisPatientId
 * and a url. Every member is a plain String behind a getter and setter with no checks, so each is
 * null until set. The id and name match SchemaBean's fields, so a list entry's
 * bundleHealthSchemeId can be compared with the detail's.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

public class SchemaDetailBean implements Serializable {

    private String bundleHealthSchemeId;
    private String content;
    private String diagnosisPatientId;
    private String schemeName;
    private String url;

    public String getBundleHealthSchemeId() {
        return bundleHealthSchemeId;
    }

    public void setBundleHealthSchemeId(String bundleHealthSchemeId) {
        this.bundleHealthSchemeId = bundleHealthSchemeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDiagnosisPatientId() {
        return diagnosisPatientId;
    }

    public void setDiagnosisPatientId(String diagnosisPatientId) {
        this.diagnosisPatientId = diagnosisPatientId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
