/*
 * A date string that heads a group of invitation records; getInfo returns the held list itself,
 * not a copy.
 */
package com.talteto.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 按日期分组的邀请 / 推广记录
 */
public class YaoQingBean implements Serializable {
    private String date;
    private List<YaoQingInfo> info;

    public String getDate() {
        return date;
    }

    public List<YaoQingInfo> getInfo() {
        return info;
    }
}
