/*
 * Reads screen sizes and converts between dp and px through getMetrics, which falls back to the
 * application context when given null. getVersionName reads the version from package info.
 */
package com.talteto.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.talteto.common.App;

/**
 * 屏幕尺寸、版本号等系统信息
 */
public class SystemUtil {

    /**
     * 屏幕宽度减去左右共 marginDp 的边距，单位 px
     */
    public static int getScreenMaxWidth(Context context, int marginDp) {
        DisplayMetrics dm = getMetrics(context);
        // For example, 1080 px wide at density 3 with marginDp 30 gives 1080 - 90 = 990.
        return dm.widthPixels - dp2px(context, marginDp);
    }

    /**
     * 屏幕高度减去上下共 marginDp 的边距，单位 px
     */
    public static int getScreenMaxHeight(Context context, int marginDp) {
        DisplayMetrics dm = getMetrics(context);
        return dm.heightPixels - dp2px(context, marginDp);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10.5 dp at
        // density 1.5 is 15.75, which becomes 16.
        return (int) (dp * getMetrics(context).density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / getMetrics(context).density + 0.5f);
    }

    /**
     * 当前应用的版本名
     */
    public static String getVersionName() {
        Context context = App.getInstance();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Gives "" for a null versionName or a failed lookup, so callers never get null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static DisplayMetrics getMetrics(Context context) {
        // If App.getInstance() is also null, the next line throws NullPointerException.
        if (context == null) {
            context = App.getInstance();
        }
        return context.getResources().getDisplayMetrics();
    }
}
