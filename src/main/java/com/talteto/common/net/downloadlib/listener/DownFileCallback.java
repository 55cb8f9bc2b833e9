package com.talteto.common.net.downloadlib.listener;

import com.talteto.common.net.downloadlib.DownloadInfo;

/**
 * 文件下载回调（都在主线程回调）
 */
public interface DownFileCallback {
    /**
     * 下载完成
     */
    void onSuccess(DownloadInfo info);

    /**
     * 下载失败
     */
    void onFail(String errMsg);

    /**
     * 下载进度
     *
     * @param totalSize    文件总大小，未知时为 0
     * @param completeSize 已下载大小
     */
    void onProgress(long totalSize, long completeSize);
}
