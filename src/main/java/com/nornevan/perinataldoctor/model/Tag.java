/*
 * Holds three string values: a department id, a label context and a specialty label id. Each is
 * read and written through its getter and setter with no checks.
 */
package com.nornevan.perinataldoctor.model;

public class Tag {
    /**
     * All three fields stay null until set. Nothing here ties the department id to the label id.
     */
    private String departmentId;
    private String labelContext;
    private String specialtyLabelId;

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getLabelContext() {
        return labelContext;
    }

    public void setLabelContext(String labelContext) {
        this.labelContext = labelContext;
    }

    public String getSpecialtyLabelId() {
        return specialtyLabelId;
    }

    public void setSpecialtyLabelId(String specialtyLabelId) {
        this.specialtyLabelId = specialtyLabelId;
    }

}
