package com.talteto.common.bean;

import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.io.Serializable;

/**
 * 本地播放历史（PlayHistoryBeanDao 存取）
 */
public class PlayHistoryBean implements Serializable {
    private String kind;
    private int percent;
    private long datatime;
    private Track track;
    private Schedule schedule;

    public String getKind() {
        return kind;
    }

    public int getPercent() {
        return percent;
    }

    public long getDatatime() {
        return datatime;
    }

    public void setDatatime(long datatime) {
        this.datatime = datatime;
    }

    public Track getTrack() {
        return track;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
