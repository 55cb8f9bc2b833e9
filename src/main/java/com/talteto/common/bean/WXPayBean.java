package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 下单结果
 */
public class WXPayBean implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
