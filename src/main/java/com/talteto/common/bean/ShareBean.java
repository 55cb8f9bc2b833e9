/*
 * Carries the data for one share: type codes, course name and title, description, link, image and
 * a ready-built UMWeb and bitmap. Callers fill it only through setters. It is Serializable, but
 * the two transient fields are not written when it is serialized.
 */
package com.talteto.common.bean;

import android.graphics.Bitmap;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;

/**
 * 分享内容（随 ActivityEvent(EventCode.Main.SHARE) 发出）
 */
public class ShareBean implements Serializable {
    private int type;
    private int courseType;
    private String courseName;
    private String courseTitle;
    private String sharDesc;
    private String shareUrl;
    private String imageUrl;
    private String imageName;
    /**
     * transient, so a deserialized copy has web null. Only the original in-memory object keeps it.
     */
    private transient UMWeb web;
    /**
     * Bitmap does not implement Serializable. Marking this field transient lets the rest of the
     * bean serialize, and a deserialized copy has it null.
     */
    private transient Bitmap ewmBitmap;

    public void setType(int type) {
        this.type = type;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setSharDesc(String sharDesc) {
        this.sharDesc = sharDesc;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setWeb(UMWeb web) {
        this.web = web;
    }

    public void setEwmBitmap(Bitmap ewmBitmap) {
        this.ewmBitmap = ewmBitmap;
    }

    public int getType() {
        return type;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getSharDesc() {
        return sharDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public UMWeb getWeb() {
        return web;
    }

    public Bitmap getEwmBitmap() {
        return ewmBitmap;
    }
}
