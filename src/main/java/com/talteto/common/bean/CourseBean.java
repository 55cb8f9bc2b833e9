/*
 * One course, either an album or a single lesson, with display text, images, counts, prices and
 * several flags. resourceModel holds its media. Besides server data it carries client-side state
 * that other code writes through setters: type, nearPlay, courseProgress, musicList and the prices
 * and flags. Every nested type is Serializable, so a whole course graph, including child courses
 * in musicList, can go through Java serialization. None of the getters copy, so callers share the
 * lists they receive.
 */
package com.talteto.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程（专辑或单节课）
 */
public class CourseBean implements Serializable {
    private String courseId;
    /**
     * Read-only. It is kept as a plain string id, not a reference to a parent CourseBean.
     */
    private String parentId;
    private String courseName;
    private String courseTitle;
    private String coursePic;
    private String picSquare;
    private String sharePic;
    private String courseType;
    /**
     * courseTry, vipFree, isLock and isCollection are held as strings, not booleans. Callers
     * compare their text with equals, and each is null when the field is absent.
     */
    private String courseTry;
    /**
     * courseNum is an int, while coursePlayNum and periodsTotal are strings, so any arithmetic on
     * those two needs parsing first.
     */
    private int courseNum;
    private String coursePlayNum;
    private String periodsTotal;
    private String courseInfo;
    private int commentNum;
    /**
     * Money values are doubles, so display code should format them instead of relying on the raw
     * toString.
     */
    private double normalPrice;
    private double linePrice;
    private String vipFree;
    private String isLock;
    private String isCollection;
    private String source;
    private String thirdId;
    private String videoShowFlag;
    /**
     * null when the course carries no media. Callers check it before reading type, path, cover or
     * duration.
     */
    private ResourceModelBean resourceModel;
    /**
     * Has no counterpart in CourseNewBean or HomeCourseBean. It defaults to 0 until setType is
     * called.
     */
    private int type;
    private boolean nearPlay;
    /**
     * Plain int progress, defaulting to 0. The class does not clamp or validate it.
     */
    private int courseProgress;
    /**
     * Holds child courses of this same type, so a course can nest others. It has no initializer
     * and is null until set.
     */
    private List<CourseBean> musicList;
    /**
     * Starts as an empty list and has no setter, so callers add items to the list getIntentItems
     * returns. That getter hands out this live list, not a copy.
     */
    private List<IntentItem> intentItems = new ArrayList<>();

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public String getPicSquare() {
        return picSquare;
    }

    public void setPicSquare(String picSquare) {
        this.picSquare = picSquare;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCourseTry() {
        return courseTry;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public String getCoursePlayNum() {
        return coursePlayNum;
    }

    public void setCoursePlayNum(String coursePlayNum) {
        this.coursePlayNum = coursePlayNum;
    }

    public String getPeriodsTotal() {
        return periodsTotal;
    }

    public String getCourseInfo() {
        return courseInfo;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public double getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(double normalPrice) {
        this.normalPrice = normalPrice;
    }

    public double getLinePrice() {
        return linePrice;
    }

    public String getVipFree() {
        return vipFree;
    }

    public void setVipFree(String vipFree) {
        this.vipFree = vipFree;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getSource() {
        return source;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getVideoShowFlag() {
        return videoShowFlag;
    }

    public ResourceModelBean getResourceModel() {
        return resourceModel;
    }

    public void setResourceModel(ResourceModelBean resourceModel) {
        this.resourceModel = resourceModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isNearPlay() {
        return nearPlay;
    }

    public void setNearPlay(boolean nearPlay) {
        this.nearPlay = nearPlay;
    }

    public int getCourseProgress() {
        return courseProgress;
    }

    public void setCourseProgress(int courseProgress) {
        this.courseProgress = courseProgress;
    }

    public List<CourseBean> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<CourseBean> musicList) {
        this.musicList = musicList;
    }

    public List<IntentItem> getIntentItems() {
        return intentItems;
    }

    /**
     * Media attached to a course. Only the path and duration have setters, so those two can be
     * rewritten after parsing while type and cover stay as received.
     */
    public static class ResourceModelBean implements Serializable {
        private String resourceType;
        private String resourcePath;
        private String resourceCover;
        /**
         * An int that defaults to 0 when absent. Its unit is not fixed by this class.
         */
        private int resourceDuration;

        public String getResourceType() {
            return resourceType;
        }

        public String getResourcePath() {
            return resourcePath;
        }

        public void setResourcePath(String resourcePath) {
            this.resourcePath = resourcePath;
        }

        public String getResourceCover() {
            return resourceCover;
        }

        public int getResourceDuration() {
            return resourceDuration;
        }

        public void setResourceDuration(int resourceDuration) {
            this.resourceDuration = resourceDuration;
        }
    }
}
