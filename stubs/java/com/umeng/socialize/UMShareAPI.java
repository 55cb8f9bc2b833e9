// Stand-in for Umeng Share (com.umeng.socialize, not served): sign-in through a platform; the sign-in service is absent.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * No sign-in SDK or client app is reachable here, so getPlatformInfo() reports, on the main thread,
 * onStart and then onError with a plain "not installed" reason.
 */
public class UMShareAPI {
    private static final String TAG = "UMShareAPI";
    /** The action getPlatformInfo reports with. */
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Never reaches a platform, unlike Umeng's, which opens the platform app and can report
     * onComplete.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String reason = (platform == null ? "登录平台" : platform.getShowWord()) + "未安装，无法登录";
        Log.i(TAG, "sign-in not available: " + platform);
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE, new Throwable(reason));
            }
        });
    }
}
