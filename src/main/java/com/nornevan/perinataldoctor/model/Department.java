/*
 * Plain Serializable pair of a department id and its name, with getters and setters. Because it is
 * Serializable, an instance can travel whole in an Intent extra or a Bundle.
 */
package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * A hospital department: its id and name.
 */
public class Department implements Serializable {

    private String departmentId;
    private String name;

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
