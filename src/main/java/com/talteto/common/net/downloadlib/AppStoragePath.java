/*
 * Resolves the app's own storage directory, falling back from external to internal storage, and
 * builds the download cache folder beneath it.
 */
package com.talteto.common.net.downloadlib;

import android.content.Context;

import com.talteto.common.App;

import java.io.File;

/**
 * 应用自己的存储目录（外部存储的应用目录，不可用时用内部目录）
 */
public class AppStoragePath {
    private static final String DIR_CACHE = "cache";

    private AppStoragePath() {
    }

    private static File getRootDir() {
        Context context = App.getInstance();
        File root = null;
        try {
            root = context.getExternalFilesDir(null);
        } catch (Exception ignored) {
        }
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // files directory is used then.
        if (root == null) {
            root = context.getFilesDir();
        }
        return root;
    }

    /**
     * 下载的音频等文件存放的目录（不存在时创建），以 / 结尾
     */
    public static String getCachePath() {
        File dir = new File(getRootDir(), DIR_CACHE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly, for example
        // ".../files/cache/" + name.
        return dir.getAbsolutePath() + File.separator;
    }
}
