// Stand-in for DKVideoPlayer 3.x (com.dueeeke, not served under this name): player helpers, handed on to the served xyz.doikki PlayerUtils.
package com.dueeeke.videoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

public final class PlayerUtils {

    private PlayerUtils() {
    }

    /** The Activity behind a context (unwrapping ContextWrappers), or null. */
    public static Activity scanForActivity(Context context) {
        return xyz.doikki.videoplayer.util.PlayerUtils.scanForActivity(context);
    }

    public static int dp2px(Context context, float dpValue) {
        return xyz.doikki.videoplayer.util.PlayerUtils.dp2px(context, dpValue);
    }

    public static int sp2px(Context context, float spValue) {
        return xyz.doikki.videoplayer.util.PlayerUtils.sp2px(context, spValue);
    }

    public static double getStatusBarHeight(Context context) {
        return xyz.doikki.videoplayer.util.PlayerUtils.getStatusBarHeight(context);
    }

    public static int getScreenWidth(Context context, boolean isIncludeNav) {
        return xyz.doikki.videoplayer.util.PlayerUtils.getScreenWidth(context, isIncludeNav);
    }

    public static int getScreenHeight(Context context, boolean isIncludeNav) {
        return xyz.doikki.videoplayer.util.PlayerUtils.getScreenHeight(context, isIncludeNav);
    }

    public static boolean isEdge(Context context, MotionEvent e) {
        return xyz.doikki.videoplayer.util.PlayerUtils.isEdge(context, e);
    }

    /** Milliseconds as "mm:ss" or "h:mm:ss". */
    public static String stringForTime(int timeMs) {
        return xyz.doikki.videoplayer.util.PlayerUtils.stringForTime(timeMs);
    }
}
