/*
 * Callbacks reporting download start, progress, finished file path or failure message.
 */
package com.talteto.common.net.download;

public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish(String path);

    void onFailure(String error);
}
