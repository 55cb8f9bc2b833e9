/*
 * Holds a serializable list of download entries, each pairing a CourseBean and a Track with a
 * local file path and an integer position. The outer list starts empty rather than null, so a
 * fresh instance can be iterated at once. setList replaces it with whatever reference is passed,
 * including null.
 */
package com.talteto.common.bean;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownLoadBean implements Serializable {

    private List<DownloadItem> list = new ArrayList<>();

    public List<DownloadItem> getList() {
        return list;
    }

    public void setList(List<DownloadItem> list) {
        this.list = list;
    }

    /**
     * Java serialization of the outer bean reaches these items, so CourseBean and Track must also
     * be serializable.
     */
    public  static  class  DownloadItem implements Serializable{

        private CourseBean courseBean;

        private Track track;

        private String localPath;

        /**
         * Defaults to 0 until setPosition is called.
         */
        private int position;

        public CourseBean getCourseBean() {
            return courseBean;
        }

        public void setCourseBean(CourseBean courseBean) {
            this.courseBean = courseBean;
        }

        public Track getTrack() {
            return track;
        }

        public void setTrack(Track track) {
            this.track = track;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
