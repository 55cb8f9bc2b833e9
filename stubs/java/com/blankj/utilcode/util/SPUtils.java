// Stand-in for com.blankj:utilcode's SPUtils (1.30.7 is AndroidX-only and does not load beside the support library): the called members only.
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/** A SharedPreferences wrapper; getInstance() uses the file "spUtils", as utilcode does. */
public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String spName) {
        sp = getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return new SPUtils("spUtils");
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    /** The running Application (utilcode keeps it from its init; here it is asked of ActivityThread). */
    @SuppressLint("PrivateApi")
    static Application getApp() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                return (Application) app;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("no Application is running");
    }
}
