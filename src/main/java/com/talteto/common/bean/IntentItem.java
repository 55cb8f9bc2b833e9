/*
 * A tap target: an image and title plus where the tap goes, as a jump type with a path, category
 * id or course id. It also holds share links and two in-memory bitmaps. The bitmaps are transient,
 * so Java serialization skips them and a deserialized copy has both as null until set again. Only
 * pic, appContentId, the share links and the bitmaps have setters.
 */
package com.talteto.common.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class IntentItem implements Serializable {
    private String pic;
    private String appContentId;
    private String title;
    private String jumpType;
    private String jumpPath;
    private String courseClassId;
    private String courseId;
    /**
     * A local image location, kept separate from pic and read-only here.
     */
    private String imgLocalUrl;
    private String shareUrl;
    /**
     * shareUrl and shareUrl1 are independent settable values. Neither is derived from pic or
     * jumpPath.
     */
    private String shareUrl1;
    /**
     * Transient because Bitmap does not implement Serializable. Without the modifier, serializing
     * an item that holds a bitmap would throw.
     */
    private transient Bitmap mBitmap;
    private transient Bitmap mBitmap1;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAppContentId() {
        return appContentId;
    }

    public void setAppContentId(String appContentId) {
        this.appContentId = appContentId;
    }

    public String getTitle() {
        return title;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public String getCourseClassId() {
        return courseClassId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getImgLocalUrl() {
        return imgLocalUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl1() {
        return shareUrl1;
    }

    public void setShareUrl1(String shareUrl1) {
        this.shareUrl1 = shareUrl1;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public Bitmap getmBitmap1() {
        return mBitmap1;
    }

    public void setmBitmap1(Bitmap mBitmap1) {
        this.mBitmap1 = mBitmap1;
    }
}
