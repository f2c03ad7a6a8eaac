/*
 * Serializable pair of a scheme name and its bundleHealthSchemeId. SchemaDetailBean carries both
 * same-named fields plus content, diagnosisPatientId and url.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

public class SchemaBean implements Serializable {
    private String schemeName;
    private String bundleHealthSchemeId;

    public String getBundleHealthSchemeId() {
        return bundleHealthSchemeId;
    }

    public void setBundleHealthSchemeId(String bundleHealthSchemeId) {
        this.bundleHealthSchemeId = bundleHealthSchemeId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

}
