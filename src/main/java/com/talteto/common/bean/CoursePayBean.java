/*
 * Read-only order result with only its payment status as text. It is null when absent, so callers
 * compare with equals after a null check.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 订单详情
 */
public class CoursePayBean implements Serializable {
    private String payStatus;

    public String getPayStatus() {
        return payStatus;
    }
}
