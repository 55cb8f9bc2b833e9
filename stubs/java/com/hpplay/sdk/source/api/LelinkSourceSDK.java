// Stand-in for the Lebo casting SDK (com.hpplay.sdk.source.api, not served): the SDK entry; no receiver is ever reachable, searches find none.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.log.SourceLog;

import java.util.ArrayList;

/**
 * Binding works; a search reports an empty list (the network and the TVs are outside this build);
 * a cast reports through the play listener that the receiver is not online.
 */
public class LelinkSourceSDK {
    private static final String TAG = "LelinkSourceSDK";
    /** Play error group "push failed" and its extras, as the app's listener reads them. */
    public static final int PUSH_ERROR = 210000;
    public static final int PUSH_ERROR_FILE_NOT_EXISTS = 210001;
    public static final int PUSH_ERROR_NOT_ONLINE = 210004;

    private static volatile LelinkSourceSDK instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String appId;
    private boolean bound;
    private boolean debugMode;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playListener;
    private Runnable pendingBrowse;

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        if (instance == null) {
            synchronized (LelinkSourceSDK.class) {
                if (instance == null) {
                    instance = new LelinkSourceSDK();
                }
            }
        }
        return instance;
    }

    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
        this.bound = true;
        SourceLog.i(TAG, "bindSdk appId=" + appId);
        if (listener != null) {
            listener.onBindCallback(true);
        }
    }

    public void unBindSdk() {
        stopBrowse();
        bound = false;
        browseListener = null;
        connectListener = null;
        playListener = null;
        context = null;
        SourceLog.i(TAG, "unBindSdk");
    }

    public boolean isBound() {
        return bound;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        this.browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        this.connectListener = listener;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        this.playListener = listener;
    }

    /** Starts a receiver search; the result (always an empty list) arrives on the main thread. */
    public void startBrowse() {
        stopBrowse();
        final int resultCode = bound ? IBrowseListener.BROWSE_SUCCESS : IBrowseListener.BROWSE_ERROR_AUTH;
        SourceLog.i(TAG, "startBrowse: no cast receiver reachable");
        pendingBrowse = new Runnable() {
            @Override
            public void run() {
                pendingBrowse = null;
                IBrowseListener listener = browseListener;
                if (listener != null) {
                    listener.onBrowse(resultCode, new ArrayList<LelinkServiceInfo>());
                }
            }
        };
        mainHandler.post(pendingBrowse);
    }

    public void stopBrowse() {
        if (pendingBrowse != null) {
            mainHandler.removeCallbacks(pendingBrowse);
            pendingBrowse = null;
        }
    }

    /** No receiver is reachable: the play listener is told the receiver is not online. */
    public void startPlayMedia(LelinkPlayerInfo playerInfo) {
        final int extra = playerInfo == null || TextUtils.isEmpty(playerInfo.getUrl())
                ? PUSH_ERROR_FILE_NOT_EXISTS : PUSH_ERROR_NOT_ONLINE;
        SourceLog.w(TAG, "startPlayMedia: casting not available");
        final ILelinkPlayerListener listener = playListener;
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(PUSH_ERROR, extra);
                }
            });
        }
    }

    /** Nothing is ever being cast, so there is nothing to stop. */
    public void stopPlay() {
        SourceLog.i(TAG, "stopPlay");
    }
}
