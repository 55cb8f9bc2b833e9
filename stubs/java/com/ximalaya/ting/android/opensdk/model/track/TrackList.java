// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk.model.track, not served): one page of an album's tracks (result of CommonRequest.getTracks).
package com.ximalaya.ting.android.opensdk.model.track;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TrackList implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("tracks")
    private List<Track> tracks;

    public List<Track> getTracks() {
        return tracks;
    }
}
