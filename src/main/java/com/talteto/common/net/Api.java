/*
 * Holds network keys and addresses. Each URL is set once, when the class loads, from flags that
 * SPUtils reads through App, so flag changes take effect only in a new process.
 */
package com.talteto.common.net;

import com.talteto.common.App;
import com.talteto.common.util.SPUtils;

public class Api {
    public static String HOST_KEY = "HOST";
    public static String HOST1_VALUE = "Local";
    public static String TOKEN_KEY = "token";

    public static boolean IS_ONLINE = SPUtils.isOnLine(App.getInstance());
    public static boolean IS_CESHI_ONLINE = SPUtils.isCeshiOnLine(App.getInstance());
    /**
     * Must come after IS_CESHI_ONLINE because static fields initialize in order. With the flag
     * off, the fixed address is used.
     */
    public static String CESHI_URL = IS_CESHI_ONLINE ? SPUtils.getBaseUrl(App.getInstance()) : "http://203.0.113.10:9100/";
    public static String BASE_URL = "https://203.0.113.20:9100/";
    /**
     * When IS_ONLINE is true, BASE_URL is used instead of any stored test URL.
     */
    public static String API_BASE_URL = IS_ONLINE ? BASE_URL : CESHI_URL;
    public static String SHARE_URL = IS_ONLINE ? "https://share.app.example/#/" : "http://203.0.113.30:8099/#/";
    public static int NET_OFFLINE = 1;
    public static int NET_ONLINE = 0;
}
