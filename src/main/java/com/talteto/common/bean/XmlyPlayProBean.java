/*
 * Mutable progress record for one lesson: a string track id, an integer course progress and an
 * integer playback position, each with a getter and setter so one object can be updated in place
 * as playback moves. The units of progress and position are not fixed here.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 一节课的播放进度
 */
public class XmlyPlayProBean implements Serializable {
    private String trackId;
    private int courseProgress;
    private int position;

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public int getCourseProgress() {
        return courseProgress;
    }

    public void setCourseProgress(int courseProgress) {
        this.courseProgress = courseProgress;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
