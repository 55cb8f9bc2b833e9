/*
 * Read-only favorite or purchase record. It pairs an order-content id with a nested course
 * summary. Course details are reached through getCourseModel, which returns null when no course
 * was supplied.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 收藏 / 已购记录
 */
public class CollectBean implements Serializable {
    private String orderContentId;
    private CourseModelBean courseModel;

    public String getOrderContentId() {
        return orderContentId;
    }

    public CourseModelBean getCourseModel() {
        return courseModel;
    }

    /**
     * Implements Serializable because Java serialization of the outer record fails if a
     * non-transient field's type is not serializable. It holds display fields plus source and
     * thirdId, all strings and null when absent.
     */
    public static class CourseModelBean implements Serializable {
        private String courseId;
        private String courseName;
        private String courseTitle;
        private String coursePic;
        private String source;
        private String thirdId;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getCoursePic() {
            return coursePic;
        }

        public String getSource() {
            return source;
        }

        public String getThirdId() {
            return thirdId;
        }
    }
}
