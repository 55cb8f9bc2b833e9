/*
 * One home category and its courses. The category has an id, name, region and course list. Each
 * course carries display fields plus an optional media resource and optional parent course.
 * intentItem is the only field with a setter, so a jump target can be attached after the data is
 * read. All nested types are separate from the same-named ones in CourseBean and HistoryBean.
 */
package com.talteto.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页分类及其课程
 */
public class HomeCourseBean implements Serializable {
    private String courseClassId;
    private String courseClassName;
    /**
     * The region is held as a string. Its values are not interpreted here.
     */
    private String courseClassRegion;
    /**
     * null when absent. Callers check before iterating.
     */
    private List<CourseModelsBean> courseModels;
    private IntentItem intentItem;

    public String getCourseClassId() {
        return courseClassId;
    }

    public String getCourseClassName() {
        return courseClassName;
    }

    public String getCourseClassRegion() {
        return courseClassRegion;
    }

    public List<CourseModelsBean> getCourseModels() {
        return courseModels;
    }

    public IntentItem getIntentItem() {
        return intentItem;
    }

    public void setIntentItem(IntentItem intentItem) {
        this.intentItem = intentItem;
    }

    /**
     * One course inside the category. It mirrors a subset of CourseBean's fields with the same
     * types.
     */
    public static class CourseModelsBean implements Serializable {
        private String courseId;
        private String courseName;
        private String courseTitle;
        private String coursePic;
        private String picSquare;
        private String courseType;
        /**
         * courseNum is an int, while coursePlayNum and periodsTotal are strings, the same split as
         * in CourseBean.
         */
        private int courseNum;
        private String coursePlayNum;
        private String periodsTotal;
        private String source;
        private String thirdId;
        /**
         * null when the course has no media. Callers guard before reading type or cover.
         */
        private ResourceModelBean resourceModel;
        private ParentCourseModelBean parentCourseModel;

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

        public String getPicSquare() {
            return picSquare;
        }

        public String getCourseType() {
            return courseType;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public String getCoursePlayNum() {
            return coursePlayNum;
        }

        public String getPeriodsTotal() {
            return periodsTotal;
        }

        public String getSource() {
            return source;
        }

        public String getThirdId() {
            return thirdId;
        }

        public ResourceModelBean getResourceModel() {
            return resourceModel;
        }

        public ParentCourseModelBean getParentCourseModel() {
            return parentCourseModel;
        }

        /**
         * Only type and cover. Unlike CourseBean's resource it has no path or duration.
         */
        public static class ResourceModelBean implements Serializable {
            private String resourceType;
            private String resourceCover;

            public String getResourceType() {
                return resourceType;
            }

            public String getResourceCover() {
                return resourceCover;
            }
        }

        /**
         * Only id and name. Unlike HistoryBean's parent model it has no picture.
         */
        public static class ParentCourseModelBean implements Serializable {
            private String courseId;
            private String courseName;

            public String getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }
        }
    }
}
