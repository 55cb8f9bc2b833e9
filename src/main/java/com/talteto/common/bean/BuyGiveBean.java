/*
 * Read-only buy-and-get promotion with id, name and seconds until it ends. It has no setters, so
 * fields are only filled by reflection or deserialization.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 买赠活动
 */
public class BuyGiveBean implements Serializable {
    private String activeId;
    private String activeName;
    /**
     * Whole seconds remaining. It stays 0 when the field is never filled.
     */
    private int distanceEndTimeSecond;

    public String getActiveId() {
        return activeId;
    }

    public String getActiveName() {
        return activeName;
    }

    public int getDistanceEndTimeSecond() {
        return distanceEndTimeSecond;
    }
}
