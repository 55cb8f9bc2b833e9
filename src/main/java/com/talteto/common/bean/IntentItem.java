package com.talteto.common.bean;

import java.io.Serializable;

public class IntentItem implements Serializable {
    private String pic;
    private String appContentId;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getAppContentId() {
        return appContentId;
    }

    public void setAppContentId(String appContentId) {
        this.appContentId = appContentId;
    }
}
