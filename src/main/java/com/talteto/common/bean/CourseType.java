/*
 * Read-only course category as an id and name pair. Both are strings and null when absent.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 课程分类
 */
public class CourseType implements Serializable {
    private String courseClassId;
    private String courseClassName;

    public String getCourseClassId() {
        return courseClassId;
    }

    public String getCourseClassName() {
        return courseClassName;
    }
}
