/*
 * Holds two amount fields and two count fields, all as strings, with plain getters and setters
 * that neither check nor convert their values.
 */
package com.talteto.common.bean;

import java.io.Serializable;

public class TuiGuangBean implements Serializable {

    /**
     * Amounts are strings rather than numbers, so a value such as "12.50" is kept exactly as
     * given, but it must be parsed before it can be added or compared.
     */
    private String totalMoney;
    private String availMoney;
    private String extensionNum;
    private String inviteNum;

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getAvailMoney() {
        return availMoney;
    }

    public void setAvailMoney(String availMoney) {
        this.availMoney = availMoney;
    }

    public String getExtensionNum() {
        return extensionNum;
    }

    public void setExtensionNum(String extensionNum) {
        this.extensionNum = extensionNum;
    }

    public String getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(String inviteNum) {
        this.inviteNum = inviteNum;
    }
}
