/*
 * A greenDAO entity storing local play history. Each row has a kind, a percent, a timestamp value
 * and either a Track or a Schedule. The two SDK objects do not map to columns directly, so each is
 * stored as a String column through its converter. The auto-increment id stays null until the row
 * is inserted.
 */
package com.talteto.common.bean;

import com.talteto.common.db.ScheduleConverter;
import com.talteto.common.db.TrackConverter;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 本地播放历史（PlayHistoryBeanDao 存取）
 */
@Entity
public class PlayHistoryBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after recompiling
     * the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Long rather than long, so null can mean "not yet stored". With autoincrement, greenDAO
     * assigns the key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String kind;
    /**
     * Int percent defaulting to 0. It is not clamped to any range here.
     */
    private int percent;
    /**
     * long timestamp value. Its unit is not set by this class.
     */
    private long datatime;
    /**
     * Saved as a String through TrackConverter. A loaded Track equals the saved one only if that
     * converter round-trips every field that matters.
     */
    @Convert(converter = TrackConverter.class, columnType = String.class)
    private Track track;
    /**
     * Same column scheme as track, through ScheduleConverter. Either value may be null, depending
     * on kind.
     */
    @Convert(converter = ScheduleConverter.class, columnType = String.class)
    private Schedule schedule;

    /**
     * greenDAO builds entities with this full constructor when reading rows, so parameters must
     * stay in field order.
     */
    public PlayHistoryBean(Long id, String kind, int percent, long datatime, Track track, Schedule schedule) {
        this.id = id;
        this.kind = kind;
        this.percent = percent;
        this.datatime = datatime;
        this.track = track;
        this.schedule = schedule;
    }

    /**
     * Lets callers create an empty entity, fill it through setters, and insert it with a null id.
     */
    public PlayHistoryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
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

    public void setTrack(Track track) {
        this.track = track;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }
}
