/*
 * Flat course summary where every field has a getter and a setter. Callers can therefore build one
 * by copying values from another course object rather than parsing it. It is a subset of
 * CourseBean's fields with the same names and types, and it has no nested media or child courses.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 下单 / 支付结果页用的课程信息
 */
public class CourseNewBean implements Serializable {
    private String courseId;
    private String courseName;
    private String courseTitle;
    /**
     * courseNum is an int, while periodsTotal is a string. Code that copies from CourseBean keeps
     * the same split.
     */
    private int courseNum;
    private String periodsTotal;
    private String coursePic;
    /**
     * normalPrice and linePrice are doubles and default to 0.0. vipFree is a string flag, null
     * when unset.
     */
    private double normalPrice;
    private String vipFree;
    private double linePrice;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public String getPeriodsTotal() {
        return periodsTotal;
    }

    public void setPeriodsTotal(String periodsTotal) {
        this.periodsTotal = periodsTotal;
    }

    public String getCoursePic() {
        return coursePic;
    }

    public void setCoursePic(String coursePic) {
        this.coursePic = coursePic;
    }

    public double getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(double normalPrice) {
        this.normalPrice = normalPrice;
    }

    public String getVipFree() {
        return vipFree;
    }

    public void setVipFree(String vipFree) {
        this.vipFree = vipFree;
    }

    public double getLinePrice() {
        return linePrice;
    }

    public void setLinePrice(double linePrice) {
        this.linePrice = linePrice;
    }
}
