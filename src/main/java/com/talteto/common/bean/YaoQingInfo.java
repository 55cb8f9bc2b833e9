/*
 * One invited user's entry: a name, phone and face held directly, plus a nested full user profile,
 * so the same person's details can be read from either place.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 一条邀请 / 推广记录
 */
public class YaoQingInfo implements Serializable {
    private String userName;
    private String phone;
    private String face;
    private UserBean.UserModelBean appUserModel;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getFace() {
        return face;
    }

    public UserBean.UserModelBean getAppUserModel() {
        return appUserModel;
    }
}
