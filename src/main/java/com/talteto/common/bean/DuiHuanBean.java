/*
 * Read-only redemption record. It borrows its nested types from DuiHuanItemBean instead of
 * declaring its own, so card and course entries have one shape across both classes. Only the
 * course list is replaceable, through its setter.
 */
package com.talteto.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 兑换记录（卡券）
 */
public class DuiHuanBean implements Serializable {
    private String cardId;
    /**
     * The expiry time is kept as text and never parsed here.
     */
    private String expireTime;
    private int courseTotal;
    private DuiHuanItemBean.CardTypeModelBean cardTypeModel;
    /**
     * The element type matches DuiHuanItemBean...CardTypeParentModelBean.getCourseModelList, so
     * that list can be passed straight to setCourseModelList without conversion.
     */
    private List<DuiHuanItemBean.CardTypeModelBean.CardTypeParentModelBean.CourseModelListBean> courseModelList;

    public String getCardId() {
        return cardId;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getCourseTotal() {
        return courseTotal;
    }

    public DuiHuanItemBean.CardTypeModelBean getCardTypeModel() {
        return cardTypeModel;
    }

    public List<DuiHuanItemBean.CardTypeModelBean.CardTypeParentModelBean.CourseModelListBean> getCourseModelList() {
        return courseModelList;
    }

    public void setCourseModelList(List<DuiHuanItemBean.CardTypeModelBean.CardTypeParentModelBean.CourseModelListBean> courseModelList) {
        this.courseModelList = courseModelList;
    }
}
