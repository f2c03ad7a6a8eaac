package com.nornevan.perinataldoctor.utils;

/**
 * Remembers whether the app went through WelcomeActivity in this process. A fresh process (for
 * example one the system restored after killing it) starts as AppStatus.STATUS_RECYCLE, and
 * MainActivity then restarts from the welcome screen.
 */
public class AppStatusManager {

    private static AppStatusManager instance;

    private int appStatus = AppStatus.STATUS_RECYCLE;

    public static synchronized AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
