/*
 * Read-only recharge goods item: its id, a double price, a quantity held as text and a checked
 * flag. Without a setter, the flag only reports the loaded value.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 精塾币充值商品
 */
public class TalteToBiItemBean implements Serializable {
    private String jinshubiGoodsId;
    private double price;
    private String num;
    private boolean checked;

    public String getJinshubiGoodsId() {
        return jinshubiGoodsId;
    }

    public double getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public boolean isChecked() {
        return checked;
    }
}
