package com.talteto.common.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
