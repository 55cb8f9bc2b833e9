/*
 * A process-wide singleton holding one int status. It starts at -1 and changes only through
 * setAppStatus; nothing is stored, so each new process starts at -1 again.
 */
package com.talteto.common.util.appstatus;

/**
 * 记录应用是否经启动页正常启动（1），或被系统回收后直接恢复（-1）
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
