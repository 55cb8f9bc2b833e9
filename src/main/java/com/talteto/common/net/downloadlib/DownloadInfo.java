/*
 * A serializable record of one download: its source url, file name and full save path, plus
 * mutable total, progress and state fields.
 */
package com.talteto.common.net.downloadlib;

import java.io.Serializable;

/**
 * 一个下载任务的信息
 */
public class DownloadInfo implements Serializable {
    /**
     * State values; a new task starts in STATE_WAITING.
     */
    public static final int STATE_WAITING = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAIL = 3;

    private String url;
    private String fileName;
    private String savepath;
    /**
     * total and progress stay 0 until set, so any progress ratio must first check that total is
     * not 0.
     */
    private long total;
    private long progress;
    private int state = STATE_WAITING;

    public DownloadInfo(String url, String fileName, String savepath) {
        this.url = url;
        this.fileName = fileName;
        this.savepath = savepath;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * 下载后文件的完整路径
     */
    public String getSavepath() {
        return savepath;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
