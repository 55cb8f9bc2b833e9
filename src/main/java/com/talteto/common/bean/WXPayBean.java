/*
 * Read-only result of placing an order: the order id plus the fields a WeChat Pay app request
 * takes, namely app id, partner id, prepay id, package value, nonce, timestamp and signature. All
 * are strings.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 下单结果
 */
public class WXPayBean implements Serializable {
    private String orderId;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    /**
     * Signature over the other payment fields; changing any of those fields makes it stop
     * matching.
     */
    private String sign;

    public String getOrderId() {
        return orderId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
