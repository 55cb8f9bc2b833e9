/*
 * Mutable phone and password pair with a getter and setter for each; being Serializable, it can be
 * put into an Android Bundle or Intent extra.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 重置密码后带回登录页的账号
 */
public class UserResetBean implements Serializable {
    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
