/*
 * Identifies a resource by its business id and an int statistic type, optionally tagged with a
 * module key string. The two constructors differ only in whether moduleKey is filled, and setters
 * can change any field later.
 */
package com.nornevan.perinataldoctor.net.param;

import java.io.Serializable;

public class StatisticInfo implements Serializable {

    /**
     * 资源业务ＩＤ
     */
    private String resourceBusinessId;

    /**
     * 资源类型
     */
    private int statisticType;

    /**
     * 课程ID
     */
    private String moduleKey;

    /**
     * Leaves moduleKey null; a request built this way carries no module key unless setModuleKey is
     * called afterwards.
     */
    public StatisticInfo(String resourceBusinessId, int statisticType) {
        this.resourceBusinessId = resourceBusinessId;
        this.statisticType = statisticType;
    }

    /**
     * Same as the two-argument form plus moduleKey, e.g. ("R1", 3, "M2") fills all three fields.
     */
    public StatisticInfo(String resourceBusinessId, int statisticType, String moduleKey) {
        this.resourceBusinessId = resourceBusinessId;
        this.statisticType = statisticType;
        this.moduleKey = moduleKey;
    }

    /**
     * 课程ID
     */
    public String getModuleKey() {
        return moduleKey;
    }

    /**
     * 课程ID
     */
    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    /**
     * 资源业务ＩＤ
     */
    public String getResourceBusinessId() {
        return resourceBusinessId;
    }

    /**
     * 资源业务ＩＤ
     */
    public void setResourceBusinessId(String resourceBusinessId) {
        this.resourceBusinessId = resourceBusinessId;
    }

    /**
     * 资源类型
     */
    public int getStatisticType() {
        return statisticType;
    }

    /**
     * 资源类型
     */
    public void setStatisticType(int statisticType) {
        this.statisticType = statisticType;
    }
}
