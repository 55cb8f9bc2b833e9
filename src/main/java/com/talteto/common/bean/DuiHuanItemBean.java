/*
 * Read-only card detail nested three levels deep. The card type holds name and days, its parent
 * model holds the course list, and each entry holds course fields. Reaching the courses takes
 * getCardTypeModel().getCardTypeParentModel().getCourseModelList(), and any step can return null
 * when that level is absent. DuiHuanBean reuses these nested classes.
 */
package com.talteto.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 卡券详情
 */
public class DuiHuanItemBean implements Serializable {
    private CardTypeModelBean cardTypeModel;

    public CardTypeModelBean getCardTypeModel() {
        return cardTypeModel;
    }

    public static class CardTypeModelBean implements Serializable {
        private String cardName;
        /**
         * Days are held as a string, so callers parse the value before computing with it.
         */
        private String days;
        private CardTypeParentModelBean cardTypeParentModel;

        public String getCardName() {
            return cardName;
        }

        public String getDays() {
            return days;
        }

        public CardTypeParentModelBean getCardTypeParentModel() {
            return cardTypeParentModel;
        }

        /**
         * Exists only to wrap the course list one level below the card type.
         */
        public static class CardTypeParentModelBean implements Serializable {
            private List<CourseModelListBean> courseModelList;

            public List<CourseModelListBean> getCourseModelList() {
                return courseModelList;
            }

            /**
             * The deepest level. It holds an id, name, title and picture, all strings and null
             * when absent.
             */
            public static class CourseModelListBean implements Serializable {
                private String courseId;
                private String courseName;
                private String courseTitle;
                private String coursePic;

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
            }
        }
    }
}
