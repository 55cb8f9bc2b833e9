/*
 * Read-only notice with title, content and creation time. The time is kept as text, not parsed.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 消息通知
 */
public class MessageBean implements Serializable {
    private String noticeTitle;
    private String noticeContent;
    private String createTime;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getCreateTime() {
        return createTime;
    }
}
