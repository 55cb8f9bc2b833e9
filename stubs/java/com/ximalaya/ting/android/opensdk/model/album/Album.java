// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk.model.album, not served): an album as the data requests return it.
package com.ximalaya.ting.android.opensdk.model.album;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Album implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private long id;
    @SerializedName("album_title")
    private String albumTitle;
    @SerializedName("cover_url_large")
    private String coverUrlLarge;

    @Override
    public String toString() {
        return "Album{id=" + id + ", albumTitle=" + albumTitle + ", coverUrlLarge=" + coverUrlLarge + "}";
    }
}
