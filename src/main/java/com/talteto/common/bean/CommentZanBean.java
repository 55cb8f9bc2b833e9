/*
 * Mutable payload for a comment like. It carries an adapter type and a row position so a receiver
 * can find the row to update. Both default to 0 until set.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 评论点赞事件
 */
public class CommentZanBean implements Serializable {
    private int adapterType;
    private int position;

    public int getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
