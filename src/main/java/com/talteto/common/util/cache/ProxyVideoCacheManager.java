/*
 * Hands out one lazily created VideoProxy shared by all callers. getProxy is synchronized so
 * concurrent first calls still create just one, and its context argument is not used.
 */
package com.talteto.common.util.cache;

import android.content.Context;

/**
 * 视频边播边缓存的代理管理。
 * 缓存库（AndroidVideoCache）不可用，这里的代理直接返回原地址，由播放器在线播放
 */
public class ProxyVideoCacheManager {

    private static VideoProxy sharedProxy;

    private ProxyVideoCacheManager() {
    }

    /**
     * 取得全局唯一的代理
     */
    public static synchronized VideoProxy getProxy(Context context) {
        if (sharedProxy == null) {
            sharedProxy = new VideoProxy();
        }
        return sharedProxy;
    }

    /**
     * 视频地址代理：不做本地缓存，播放地址原样返回
     */
    public static class VideoProxy {

        VideoProxy() {
        }

        /**
         * 返回用于播放的地址（即原地址）
         */
        public String getProxyUrl(String url) {
            return url;
        }
    }
}
