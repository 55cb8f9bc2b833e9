/*
 * Read-only pair of a track title and a small picture value, both strings and null when absent.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 在线音乐
 */
public class OnlineMusic implements Serializable {
    private String title;
    private String pic_small;

    public String getTitle() {
        return title;
    }

    public String getPic_small() {
        return pic_small;
    }
}
