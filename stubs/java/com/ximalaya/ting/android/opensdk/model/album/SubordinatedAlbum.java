// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk.model.album, not served): the album a track belongs to.
package com.ximalaya.ting.android.opensdk.model.album;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubordinatedAlbum implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private long albumId;
    @SerializedName("cover_url_large")
    private String coverUrlLarge;

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public void setCoverUrlLarge(String coverUrlLarge) {
        this.coverUrlLarge = coverUrlLarge;
    }
}
