// Stand-in for the Ximalaya open SDK (com.ximalaya.ting.android.opensdk.model, not served): base of everything the player can play.
package com.ximalaya.ting.android.opensdk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Something the player can play: identified by its data id and its kind ("track", ...).
 * Two models are equal when they are of the same class and have the same data id.
 */
public class PlayableModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private long dataId;
    @SerializedName("kind")
    private String kind;

    public long getDataId() {
        return dataId;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return dataId == ((PlayableModel) o).dataId;
    }

    @Override
    public int hashCode() {
        return (int) (dataId ^ (dataId >>> 32));
    }
}
