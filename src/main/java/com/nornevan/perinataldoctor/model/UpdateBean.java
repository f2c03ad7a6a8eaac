package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * The newest published Android version (version/update/ANDROID), read by AppUpdateHelper: an
 * update is offered when versionCode is above the installed one.
 */
public class UpdateBean implements Serializable {

    private int versionCode;
    private String versionName;
    /** Where the APK is downloaded from. */
    private String downloadUrl;
    /** What is new, shown in the update dialog. */
    private String updateContent;
    /** The old version may no longer be used: the app does not go on without the update. */
    private boolean forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
