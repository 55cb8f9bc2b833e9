// Stand-in for com.blankj:utilcode's AppUtils (1.30.7 is AndroidX-only and does not load beside the support library): the called members only.
package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

public final class AppUtils {
    private AppUtils() {
    }

    /** Finishes every task of the app, then ends its process. */
    public static void exitApp() {
        Application app;
        try {
            app = SPUtils.getApp();
        } catch (IllegalStateException e) {
            app = null;
        }
        if (app != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.AppTask> tasks = am.getAppTasks();
                if (tasks != null) {
                    for (ActivityManager.AppTask task : tasks) {
                        task.finishAndRemoveTask();
                    }
                }
            }
        }
        // utilcode calls System.exit(0) here, after finishing the activities it tracks.
        Process.killProcess(Process.myPid());
    }
}
