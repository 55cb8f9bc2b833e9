// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk.model.album, not served): result of CommonRequest.getBatch.
package com.ximalaya.ting.android.opensdk.model.album;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BatchAlbumList implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("albums")
    private List<Album> albums;

    public List<Album> getAlbums() {
        return albums;
    }
}
