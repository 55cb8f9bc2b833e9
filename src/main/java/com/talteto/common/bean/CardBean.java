/*
 * Read-only membership card type with its id, two prices and a remark. Prices are doubles and stay
 * 0.0 when absent.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 会员卡类型
 */
public class CardBean implements Serializable {
    private String cardTypeId;
    /**
     * normalPrice and linePrice are separate values; this class derives neither from the other.
     */
    private double normalPrice;
    private double linePrice;
    private String remark;

    public String getCardTypeId() {
        return cardTypeId;
    }

    public double getNormalPrice() {
        return normalPrice;
    }

    public double getLinePrice() {
        return linePrice;
    }

    public String getRemark() {
        return remark;
    }
}
