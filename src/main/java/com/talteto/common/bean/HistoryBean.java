/*
 * Read-only play history split into two lists, today and history. Both use the same CourseHis
 * type, so one renderer can serve both. Each entry pairs a progress value with a course that can
 * have a parent course and a media resource. Any list or nested model may be null when absent.
 */
package com.talteto.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 播放记录：今天的和更早的
 */
public class HistoryBean implements Serializable {
    private List<CourseHis> today;
    private List<CourseHis> history;

    public List<CourseHis> getToday() {
        return today;
    }

    public List<CourseHis> getHistory() {
        return history;
    }

    /**
     * The entry's own courseId is a separate field from courseModel's courseId. This class does
     * not check that they match.
     */
    public static class CourseHis implements Serializable {
        private String courseId;
        /**
         * Int progress, defaulting to 0. Its unit is not defined here.
         */
        private int courseProgress;
        private CourseModelBean courseModel;

        public String getCourseId() {
            return courseId;
        }

        public int getCourseProgress() {
            return courseProgress;
        }

        public CourseModelBean getCourseModel() {
            return courseModel;
        }

        /**
         * The played course. It has a name, picture, an optional parent and an optional resource.
         */
        public static class CourseModelBean implements Serializable {
            private String courseId;
            private String courseName;
            private String coursePic;
            /**
             * null for a course without a parent. Callers check before reading the parent's name
             * or picture.
             */
            private ParentCourseModelBean parentCourseModel;
            private ResourceModelBean resourceModel;

            public String getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCoursePic() {
                return coursePic;
            }

            public ParentCourseModelBean getParentCourseModel() {
                return parentCourseModel;
            }

            public ResourceModelBean getResourceModel() {
                return resourceModel;
            }

            /**
             * A separate type from HomeCourseBean's parent model with the same name. It also
             * carries a picture, so the two are not interchangeable.
             */
            public static class ParentCourseModelBean implements Serializable {
                private String courseId;
                private String courseName;
                private String coursePic;

                public String getCourseId() {
                    return courseId;
                }

                public String getCourseName() {
                    return courseName;
                }

                public String getCoursePic() {
                    return coursePic;
                }
            }

            /**
             * Narrower than CourseBean.ResourceModelBean: there is no path and no setters. Because
             * the types differ, an instance cannot be assigned to a CourseBean resource field.
             */
            public static class ResourceModelBean implements Serializable {
                private String resourceType;
                private String resourceCover;
                /**
                 * Int duration defaulting to 0. Its unit is not fixed by this class.
                 */
                private int resourceDuration;

                public String getResourceType() {
                    return resourceType;
                }

                public String getResourceCover() {
                    return resourceCover;
                }

                public int getResourceDuration() {
                    return resourceDuration;
                }
            }
        }
    }
}
