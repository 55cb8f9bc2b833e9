/*
 * Read-only record of one change to the coin balance. The amount, action, remark and time are all
 * strings, so any numeric parsing is left to the caller.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 精塾币余额变动记录
 */
public class TalteToBiBean implements Serializable {
    /**
     * The amount is kept as text; parse it before doing arithmetic.
     */
    private String number;
    private String handleContent;
    private String remark;
    private String createTime;

    public String getNumber() {
        return number;
    }

    public String getHandleContent() {
        return handleContent;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
