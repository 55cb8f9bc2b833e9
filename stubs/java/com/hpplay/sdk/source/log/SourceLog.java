// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source.log, not served): the source side's log helper, written to logcat.
package com.hpplay.sdk.source.log;

import android.util.Log;

public class SourceLog {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, Throwable t) {
        Log.w(tag, t);
    }
}
