/*
 * Holds a small serializable subset of a comment's fields: content, course, user and parent ids,
 * and the disable and top flags, each with plain getters and setters. It applies no defaults, so
 * getDisableFlag returns null until set, unlike CommentBean's getter.
 */
package com.talteto.common.bean;

import java.io.Serializable;

public class CourseCommentVo implements Serializable {
    private String courseCommentContent;

    private String disableFlag;
    private String topFlag;
    private String courseId;

    public String getCourseCommentContent() {
        return courseCommentContent;
    }

    public void setCourseCommentContent(String courseCommentContent) {
        this.courseCommentContent = courseCommentContent;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getDisableFlag() {
        return disableFlag;
    }

    public void setDisableFlag(String disableFlag) {
        this.disableFlag = disableFlag;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(String topFlag) {
        this.topFlag = topFlag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared after their accessors; both stay null until set.
     */
    private String parentId;
    private String userId;
}
