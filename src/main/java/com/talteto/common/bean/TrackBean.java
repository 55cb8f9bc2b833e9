/*
 * Wraps a list of SDK Track objects behind a single setter; the class exposes no getter for it.
 */
package com.talteto.common.bean;

import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.io.Serializable;
import java.util.List;

/**
 * 播放列表
 */
public class TrackBean implements Serializable {
    private List<Track> playList;

    public void setPlayList(List<Track> playList) {
        this.playList = playList;
    }
}
