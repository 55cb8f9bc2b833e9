/*
 * Read-only commission record with time, goods text, commission amount and the buying user. The
 * user reuses UserBean.UserModelBean.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 推广订单 / 收益
 */
public class OrderTgBean implements Serializable {
    private String createTime;
    private String goodsBody;
    /**
     * The amount is a string, so sums or comparisons need parsing first.
     */
    private String commissionMoney;
    private UserBean.UserModelBean appUserModel;

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsBody() {
        return goodsBody;
    }

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public UserBean.UserModelBean getAppUserModel() {
        return appUserModel;
    }
}
