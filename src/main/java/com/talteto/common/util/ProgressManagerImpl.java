/*
 * Remembers where each video stopped, in milliseconds, keyed by URL. Saves go to a static LRU
 * cache and to SharedPreferences. Reads check the cache first, then preferences, and refill the
 * cache on a hit. A position of zero or less erases the entry instead of storing it.
 */
package com.talteto.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.LruCache;

import com.dueeeke.videoplayer.player.ProgressManager;
import com.talteto.common.App;

/**
 * 视频播放进度记录：按视频地址保存上次播放到的位置（毫秒），
 * 内存里缓存一份，同时写入 SharedPreferences，重新打开应用后仍可接着播放
 */
public class ProgressManagerImpl extends ProgressManager {

    /** 进度保存的文件名 */
    private static final String PREFERENCE_NAME = "video_progress";
    /** 内存中最多记录的视频数 */
    private static final int MAX_CACHE = 100;

    /**
     * Static, so every instance shares one cache of up to 100 keys; evicting a key here leaves its
     * preferences entry in place.
     */
    private static final LruCache<String, Long> sCache = new LruCache<>(MAX_CACHE);

    @Override
    public void saveProgress(String url, long progress) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String key = keyOf(url);
        SharedPreferences sp = getPreferences();
        if (progress <= 0) {
            // 从头播放或已播完，清除记录
            sCache.remove(key);
            // Without an application instance getPreferences returns null and only the memory
            // cache is updated.
            if (sp != null) {
                sp.edit().remove(key).apply();
            }
            return;
        }
        sCache.put(key, progress);
        if (sp != null) {
            sp.edit().putLong(key, progress).apply();
        }
    }

    @Override
    public long getSavedProgress(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        String key = keyOf(url);
        Long progress = sCache.get(key);
        if (progress != null) {
            return progress;
        }
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return 0;
        }
        // A missing key reads as 0, and only positive values are cached, so a miss is looked up in
        // preferences again on each call.
        long saved = sp.getLong(key, 0);
        if (saved > 0) {
            sCache.put(key, saved);
        }
        return saved;
    }

    /**
     * 清除所有记录
     */
    public void clearAllSavedProgress() {
        sCache.evictAll();
        SharedPreferences sp = getPreferences();
        if (sp != null) {
            sp.edit().clear().apply();
        }
    }

    private static String keyOf(String url) {
        // The key is the URL's hashCode and its length joined by "_", keeping stored keys short;
        // two URLs share one record only when both numbers match.
        return String.valueOf(url.hashCode()) + "_" + url.length();
    }

    /**
     * Returns null when App.getInstance() is null; each caller checks for that and then uses the
     * memory cache alone.
     */
    private static SharedPreferences getPreferences() {
        Context context = App.getInstance();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
