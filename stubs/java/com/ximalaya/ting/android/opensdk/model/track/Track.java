// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk.model.track, not served): one sound (track) of an album, as played by XmPlayerManager.
package com.ximalaya.ting.android.opensdk.model.track;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;

/**
 * A track. Times are in seconds (duration, source = listened position).
 * The player plays, in this order, the downloaded file (downloadedSaveFilePath), playUrl32, downloadUrl.
 */
public class Track extends PlayableModel {
    private static final long serialVersionUID = 1L;

    @SerializedName("track_title")
    private String trackTitle;
    @SerializedName("track_tags")
    private String trackTags;
    @SerializedName("track_intro")
    private String trackIntro;
    @SerializedName("cover_url_small")
    private String coverUrlSmall;
    @SerializedName("cover_url_middle")
    private String coverUrlMiddle;
    @SerializedName("cover_url_large")
    private String coverUrlLarge;
    @SerializedName("duration")
    private int duration;
    @SerializedName("play_count")
    private int playCount;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("play_url_32")
    private String playUrl32;
    @SerializedName("download_url")
    private String downloadUrl;
    @SerializedName("downloaded_save_file_path")
    private String downloadedSaveFilePath;
    @SerializedName("subordinated_album")
    private SubordinatedAlbum album;
    @SerializedName("radio_name")
    private String radioName;
    @SerializedName("sequence_id")
    private String sequenceId;
    @SerializedName("rec_track")
    private String recTrack;
    @SerializedName("source")
    private int source;
    @SerializedName("type")
    private int type;
    @SerializedName("has_sample")
    private boolean hasSample;
    @SerializedName("is_free")
    private boolean free;
    @SerializedName("is_paid")
    private boolean paid;
    @SerializedName("is_like")
    private boolean like;
    @SerializedName("price")
    private double price;
    @SerializedName("discounted_price")
    private double discountedPrice;

    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    public String getTrackTags() {
        return trackTags;
    }

    public void setTrackTags(String trackTags) {
        this.trackTags = trackTags;
    }

    public String getTrackIntro() {
        return trackIntro;
    }

    public void setTrackIntro(String trackIntro) {
        this.trackIntro = trackIntro;
    }

    public String getCoverUrlSmall() {
        return coverUrlSmall;
    }

    public void setCoverUrlSmall(String coverUrlSmall) {
        this.coverUrlSmall = coverUrlSmall;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public void setCoverUrlMiddle(String coverUrlMiddle) {
        this.coverUrlMiddle = coverUrlMiddle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public void setCoverUrlLarge(String coverUrlLarge) {
        this.coverUrlLarge = coverUrlLarge;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getPlayUrl32() {
        return playUrl32;
    }

    public void setPlayUrl32(String playUrl32) {
        this.playUrl32 = playUrl32;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDownloadedSaveFilePath() {
        return downloadedSaveFilePath;
    }

    public void setDownloadedSaveFilePath(String downloadedSaveFilePath) {
        this.downloadedSaveFilePath = downloadedSaveFilePath;
    }

    public SubordinatedAlbum getAlbum() {
        return album;
    }

    public void setAlbum(SubordinatedAlbum album) {
        this.album = album;
    }

    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public String getRecTrack() {
        return recTrack;
    }

    public void setRecTrack(String recTrack) {
        this.recTrack = recTrack;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHasSample() {
        return hasSample;
    }

    public void setHasSample(boolean hasSample) {
        this.hasSample = hasSample;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    @Override
    public String toString() {
        return "Track{dataId=" + getDataId() + ", kind=" + getKind() + ", trackTitle=" + trackTitle
                + ", sequenceId=" + sequenceId + ", duration=" + duration + "}";
    }
}
