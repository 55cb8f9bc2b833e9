/*
 * Downloads a URL to a file on a three-thread pool with one shared OkHttp client, posting
 * progress, success and failure to the main thread through DownFileCallback. download checks the
 * URL and the directory, names the file and registers the task in mTasks. run then streams the
 * body into a .tmp file, resuming from its length with a Range request, and finish renames it to
 * the final name. The directory set by downloadPath applies to every later download on the
 * singleton.
 */
package com.talteto.common.net.downloadlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.talteto.common.net.downloadlib.listener.DownFileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：在后台线程用 okhttp 下载到指定目录（支持断点续传），进度和结果在主线程回调
 * 用法：DownloadManager.getInstance().downloadPath(目录).download(url, callback)
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static final String TEMP_SUFFIX = ".tmp";
    /**
     * Minimum number of milliseconds between progress posts while reading.
     */
    private static final long PROGRESS_INTERVAL = 200;

    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile DownloadManager sInstance;

    private final OkHttpClient mClient;
    /**
     * At most three downloads run at once. Further ones wait in the pool's queue.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    //正在下载的任务，key 为 url
    private final Map<String, DownloadInfo> mTasks = new ConcurrentHashMap<>();
    private String mDownloadPath;

    private DownloadManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static DownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 设置下载目录（之后的 download 都存到这里），默认 AppStoragePath.getCachePath()
     */
    public DownloadManager downloadPath(String path) {
        // Returns this for chaining. A null or empty path makes download fall back to
        // AppStoragePath.getCachePath().
        mDownloadPath = path;
        return this;
    }

    /**
     * 下载文件，文件名取 url 的哈希加 url 的最后一段
     */
    public void download(String url, DownFileCallback callback) {
        if (TextUtils.isEmpty(url)) {
            postFail(callback, "下载地址为空");
            return;
        }
        String dirPath = TextUtils.isEmpty(mDownloadPath) ? AppStoragePath.getCachePath() : mDownloadPath;
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            postFail(callback, "无法创建下载目录：" + dirPath);
            return;
        }
        String fileName = fileNameOf(url);
        DownloadInfo info = new DownloadInfo(url, fileName, new File(dir, fileName).getAbsolutePath());
        // Starting the same URL again while it still runs fails with "已在下载中", and the first call's
        // callback still gets its result. Keys are full URLs, so a different query string counts
        // as a separate task.
        if (mTasks.putIfAbsent(url, info) != null) {
            postFail(callback, "已在下载中");
            return;
        }
        mExecutor.execute(() -> {
            try {
                run(info, callback);
                info.setState(DownloadInfo.STATE_SUCCESS);
                mMainHandler.post(() -> {
                    if (callback != null) {
                        callback.onSuccess(info);
                    }
                });
            } catch (Exception e) {
                Log.w(TAG, "download failed: " + url, e);
                info.setState(DownloadInfo.STATE_FAIL);
                postFail(callback, e.getMessage() == null ? e.toString() : e.getMessage());
            } finally {
                // Removed on success and failure alike, so the URL can be downloaded again
                // afterwards.
                mTasks.remove(url);
            }
        });
    }

    private void run(DownloadInfo info, DownFileCallback callback) throws IOException {
        info.setState(DownloadInfo.STATE_DOWNLOADING);
        File target = new File(info.getSavepath());
        // A non-empty file under the final name counts as done. No request is made, and one
        // progress post reports its length as both total and progress.
        if (target.exists() && target.length() > 0) {//已经下载过
            info.setTotal(target.length());
            info.setProgress(target.length());
            postProgress(callback, info.getTotal(), info.getProgress());
            return;
        }
        File temp = new File(info.getSavepath() + TEMP_SUFFIX);
        long start = temp.exists() ? temp.length() : 0;
        Request.Builder builder = new Request.Builder().url(info.getUrl());
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        try (Response response = mClient.newCall(builder.build()).execute()) {
            // A 416 answer to a resumed request is taken to mean the .tmp file already holds the
            // whole body, so it is renamed as is.
            if (response.code() == 416 && start > 0) {//临时文件已是完整文件
                finish(temp, target);
                info.setTotal(target.length());
                info.setProgress(target.length());
                postProgress(callback, info.getTotal(), info.getProgress());
                return;
            }
            if (!response.isSuccessful()) {
                throw new IOException("服务器返回 " + response.code());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("服务器没有返回内容");
            }
            // Only a 206 continues the .tmp file. A 200 carries the whole body, so writing
            // restarts at 0 and overwrites the file.
            boolean append = start > 0 && response.code() == 206;
            if (!append) {
                start = 0;
            }
            long length = body.contentLength();
            // contentLength is -1 when unknown, which leaves total at 0. Example: 1000 bytes
            // already in .tmp and a 206 with 4000 bytes give total 5000, with progress starting at
            // 1000.
            info.setTotal(length > 0 ? start + length : 0);
            info.setProgress(start);

            // Starting at 0 makes the first chunk post progress at once.
            long lastPost = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream();
                 OutputStream out = new FileOutputStream(temp, append)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    info.setProgress(info.getProgress() + read);
                    long now = System.currentTimeMillis();
                    if (now - lastPost >= PROGRESS_INTERVAL) {
                        lastPost = now;
                        postProgress(callback, info.getTotal(), info.getProgress());
                    }
                }
                out.flush();
            }
            // If the stream ends short of a known total, the .tmp file is kept, so the next call
            // resumes from it.
            if (info.getTotal() > 0 && info.getProgress() < info.getTotal()) {
                throw new IOException("下载未完成");
            }
            if (info.getTotal() <= 0) {
                // When the length is unknown, total becomes the number of bytes received.
                info.setTotal(info.getProgress());
            }
            postProgress(callback, info.getTotal(), info.getProgress());
            finish(temp, target);
        }
    }

    /**
     * An existing target is deleted first. A failed rename throws and leaves the .tmp file in
     * place.
     */
    private void finish(File temp, File target) throws IOException {
        if (target.exists()) {
            target.delete();
        }
        if (!temp.renameTo(target)) {
            throw new IOException("无法保存文件：" + target.getAbsolutePath());
        }
    }

    private void postProgress(DownFileCallback callback, long total, long complete) {
        if (callback != null) {
            mMainHandler.post(() -> callback.onProgress(total, complete));
        }
    }

    private void postFail(DownFileCallback callback, String errMsg) {
        if (callback != null) {
            mMainHandler.post(() -> callback.onFail(errMsg));
        }
    }

    /**
     * url 的哈希加 url 的最后一段（去掉参数）作文件名：不同地址的同名文件不会互相覆盖
     */
    private static String fileNameOf(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0) {
            path = path.substring(0, fragment);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            // Malformed % escapes throw IllegalArgumentException, and the undecoded name is kept.
            name = URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
        }
        // Each of \ / : * ? " < > | becomes _, so the name cannot reach outside dir or break the
        // file system.
        name = name.replaceAll("[\\\\/:*?\"<>|]", "_");
        return Integer.toHexString(url.hashCode()) + "_" + name;
    }
}
