/*
 * Holds three independent pairs of state, each a boolean flag with a long time value, for the
 * consulting, assets and notice modules. It has no logic and no checks across fields, so callers
 * set each flag and its time separately. Flags start false and times start at 0 until set.
 */
package com.nornevan.perinataldoctor.model;

public class IsHaveNotRead {

    private boolean consultingModule;

    private boolean assetsModule;

    private boolean noticeModule;

    private long consultingTime;

    private long assetsTime;

    private long noticeTime;

    /**
     * The boolean getters use the is-prefix, so bean introspection sees properties named
     * consultingModule, assetsModule and noticeModule.
     */
    public boolean isConsultingModule() {
        return consultingModule;
    }

    public void setConsultingModule(boolean consultingModule) {
        this.consultingModule = consultingModule;
    }

    public boolean isAssetsModule() {
        return assetsModule;
    }

    public void setAssetsModule(boolean assetsModule) {
        this.assetsModule = assetsModule;
    }

    public boolean isNoticeModule() {
        return noticeModule;
    }

    public void setNoticeModule(boolean noticeModule) {
        this.noticeModule = noticeModule;
    }

    public long getConsultingTime() {
        return consultingTime;
    }

    public void setConsultingTime(long consultingTime) {
        this.consultingTime = consultingTime;
    }

    public long getAssetsTime() {
        return assetsTime;
    }

    public void setAssetsTime(long assetsTime) {
        this.assetsTime = assetsTime;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }
}
