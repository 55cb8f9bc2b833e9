/*
 * Holds one course comment as a serializable record: its own text, counters and flags, plus nested
 * records for the course, the parent comment and one child comment. Most members are plain getters
 * and setters with no checks, so unset values read back as null, 0 or false. Two getters, for the
 * assist count and the disable flag, turn a null or empty value into "0" and write it back, so
 * reading can change the object. The position, huifuPosition and adapterType values are never
 * derived here; callers set them and read them back. The nested records hold their own links
 * mostly as strings, so the object graph ends one level down.
 */
package com.talteto.common.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Serializable lets instances go through Java object serialization, which needs every
 * non-transient field to be serializable too. That is why each nested class implements
 * Serializable. A populated appUserModel also needs UserBean.UserModelBean to be serializable, or
 * writeObject throws NotSerializableException.
 */
public class CommentBean implements Serializable {
    /**
     * assistFlag has no default and no normalising getter, unlike disableFlag, so it reads back
     * null until a setter runs.
     */
    private String assistFlag;
    /**
     * Both times are kept exactly as the strings given to the setters; nothing here parses,
     * validates or formats them, so any ordering by time has to parse them first.
     */
    private String createTime;
    private String updateTime;
    private String delFlag;
    private String courseCommentId;
    private String courseCommentContent;
    /**
     * Held as text, not as a number; getAssistNum turns only null or "" into "0", and any other
     * string, including one that is not numeric, comes back unchanged, so callers that parse it
     * must handle bad input.
     */
    private String assistNum;
    /**
     * An int that defaults to 0 when never set, while the nested parent and child records keep
     * their nodeNum as a String, so moving the value between them needs an explicit parse or
     * format.
     */
    private int nodeNum;
    /**
     * Starts as "0", but setDisableFlag can still store null or "", and getDisableFlag maps those
     * back to "0" on the next read.
     */
    private String disableFlag="0";
    /**
     * position and huifuPosition start at -1 rather than 0, so a stored 0 can be told apart from a
     * value that was never set; nothing in this class checks or changes them after that.
     */
    private int position=-1;
    private int huifuPosition=-1;

    /**
     * Starts at 0; this class gives its values no meaning and only returns what setAdapterType
     * last stored.
     */
    private int adapterType=0;

    public int getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    public int getHuifuPosition() {
        return huifuPosition;
    }

    public void setHuifuPosition(int huifuPosition) {
        this.huifuPosition = huifuPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Stored apart from parentId, with no default; nothing here checks that rootId and parentId
     * agree with each other or with the nested parent record.
     */
    private String rootId;

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public String getAssistFlag() {
        return assistFlag;
    }

    public void setAssistFlag(String assistFlag) {
        this.assistFlag = assistFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getCourseCommentId() {
        return courseCommentId;
    }

    public void setCourseCommentId(String courseCommentId) {
        this.courseCommentId = courseCommentId;
    }

    public String getCourseCommentContent() {
        return courseCommentContent;
    }

    public void setCourseCommentContent(String courseCommentContent) {
        this.courseCommentContent = courseCommentContent;
    }

    /**
     * Reads lazily with a side effect: TextUtils.isEmpty is true for both null and "", so either
     * becomes "0" and is stored into the field before returning. For example, after
     * setAssistNum(null) the first call writes and returns "0", and later calls find "0" already
     * there. A string of spaces is not empty by this test and is returned as is.
     */
    public String getAssistNum() {
        if (TextUtils.isEmpty(assistNum)){
            assistNum="0";
        }
        return assistNum;
    }

    public void setAssistNum(String assistNum) {
        this.assistNum = assistNum;
    }

    public int getNodeNum() {
        return nodeNum;
    }

    public void setNodeNum(int nodeNum) {
        this.nodeNum = nodeNum;
    }

    /**
     * Same normalising pattern as getAssistNum: after setDisableFlag("") this returns "0" and
     * leaves "0" in the field, while a non-empty value such as "1" is returned untouched. Code
     * that reads the field directly, bypassing this getter, can still see null or "".
     */
    public String getDisableFlag() {
        if (TextUtils.isEmpty(disableFlag)){
            disableFlag="0";
        }
        return disableFlag;
    }

    public void setDisableFlag(String disableFlag) {
        this.disableFlag = disableFlag;
    }

    /**
     * topFlag has no default here, unlike disableFlag, so this returns null until setTopFlag runs.
     */
    public String getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(String topFlag) {
        this.topFlag = topFlag;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * These fields are declared after their accessors, which Java allows anywhere in a class body.
     * topFlag, courseId, userId and parentId have no defaults and are never normalised, so each
     * reads back null until set.
     */
    private String topFlag;
    private String courseId;//课程id
    private String userId;//用户id
    private String parentId;//上一层评论id（父级）

    /**
     * The related objects are held by reference: each setter stores the object it is given and
     * each getter returns that same object, so changes made through a getter's result show up in
     * this comment too.
     */
    private UserBean.UserModelBean appUserModel;//  评论主体（自己）
    private CourseModelBean courseModel;//课程
    private CourseCommentParentModelBean courseCommentParentModel;//父级评论

    public UserBean.UserModelBean getAppUserModel() {
        return appUserModel;
    }

    public void setAppUserModel(UserBean.UserModelBean appUserModel) {
        this.appUserModel = appUserModel;
    }

    public CourseModelBean getCourseModel() {
        return courseModel;
    }

    public void setCourseModel(CourseModelBean courseModel) {
        this.courseModel = courseModel;
    }

    public CourseCommentParentModelBean getCourseCommentParentModel() {
        return courseCommentParentModel;
    }

    public void setCourseCommentParentModel(CourseCommentParentModelBean courseCommentParentModel) {
        this.courseCommentParentModel = courseCommentParentModel;
    }

    /**
     * Holds a single child record, not a list, so at most one child comment can be attached
     * through this field at a time; it stays null until set.
     */
    public CourseCommentNodeModelBean getCourseCommentNodeModel() {
        return courseCommentNodeModel;
    }

    public void setCourseCommentNodeModel(CourseCommentNodeModelBean courseCommentNodeModel) {
        this.courseCommentNodeModel = courseCommentNodeModel;
    }

    /**
     * Declared after its accessors; null until setCourseCommentNodeModel runs.
     */
    private CourseCommentNodeModelBean courseCommentNodeModel;//子评论



    /**
     * Course record nested in a comment. Prices, counts and flags are kept as strings; only
     * courseNum (int) and add_flag (boolean) are primitives, so those two read 0 and false when
     * the source omits them. Its field set matches ParentCourseModelBean except for
     * parentCourseModel, which is typed here and a plain String there.
     */
    public static class CourseModelBean implements Serializable {

        private String createTime;
        private String updateTime;
        private String delFlag;
        private String courseId;
        private String courseName;
        private String courseTitle;
        private String coursePic;
        private String resourceId;
        private String courseType;
        private String courseTry;
        private String courseLesson;
        /**
         * Unlike the other counts in this record, courseNum is an int, so a missing value and a
         * real 0 look the same.
         */
        private int courseNum;
        private String coursePlayNum;
        /**
         * A boolean, so its accessors are isAdd_flag and setAdd_flag rather than a get-prefixed
         * pair, and unset reads as false.
         */
        private boolean add_flag;
        private String authId;
        private String parentId;
        /**
         * linePrice and normalPrice are kept as text; nothing here converts them to amounts or
         * checks their format.
         */
        private String linePrice;
        private String normalPrice;
        private String vipFree;
        private String courseInfo;
        private String sharePic;
        private String picSquare;
        private String periodsTotal;
        private String remark;
        /**
         * authorModel and the other model-like fields below are plain strings here, not nested
         * records, apart from parentCourseModel.
         */
        private String authorModel;
        /**
         * The only typed link in this record; it points to a ParentCourseModelBean whose own
         * parentCourseModel is a String, so course nesting stops after one parent.
         */
        private ParentCourseModelBean parentCourseModel;
        private String courseModelsAudio;
        private String courseModelsVideo;
        private String resourceModel;
        private String isCollection;
        private String cardTypeModels;
        private String courseClassCourseModels;
        private String isLock;
        private String commentNum;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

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

        public String getCoursePic() {
            return coursePic;
        }

        public void setCoursePic(String coursePic) {
            this.coursePic = coursePic;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseTry() {
            return courseTry;
        }

        public void setCourseTry(String courseTry) {
            this.courseTry = courseTry;
        }

        public String getCourseLesson() {
            return courseLesson;
        }

        public void setCourseLesson(String courseLesson) {
            this.courseLesson = courseLesson;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public String getCoursePlayNum() {
            return coursePlayNum;
        }

        public void setCoursePlayNum(String coursePlayNum) {
            this.coursePlayNum = coursePlayNum;
        }

        /**
         * Returns false both when the flag was set false and when it was never set; a primitive
         * cannot show that a value was missing.
         */
        public boolean isAdd_flag() {
            return add_flag;
        }

        public void setAdd_flag(boolean add_flag) {
            this.add_flag = add_flag;
        }

        public String getAuthId() {
            return authId;
        }

        public void setAuthId(String authId) {
            this.authId = authId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getLinePrice() {
            return linePrice;
        }

        public void setLinePrice(String linePrice) {
            this.linePrice = linePrice;
        }

        public String getNormalPrice() {
            return normalPrice;
        }

        public void setNormalPrice(String normalPrice) {
            this.normalPrice = normalPrice;
        }

        public String getVipFree() {
            return vipFree;
        }

        public void setVipFree(String vipFree) {
            this.vipFree = vipFree;
        }

        public String getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(String courseInfo) {
            this.courseInfo = courseInfo;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getPicSquare() {
            return picSquare;
        }

        public void setPicSquare(String picSquare) {
            this.picSquare = picSquare;
        }

        public String getPeriodsTotal() {
            return periodsTotal;
        }

        public void setPeriodsTotal(String periodsTotal) {
            this.periodsTotal = periodsTotal;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAuthorModel() {
            return authorModel;
        }

        public void setAuthorModel(String authorModel) {
            this.authorModel = authorModel;
        }

        /**
         * Returns the stored parent course record by reference, or null when none was set.
         */
        public ParentCourseModelBean getParentCourseModel() {
            return parentCourseModel;
        }

        public void setParentCourseModel(ParentCourseModelBean parentCourseModel) {
            this.parentCourseModel = parentCourseModel;
        }

        public String getCourseModelsAudio() {
            return courseModelsAudio;
        }

        public void setCourseModelsAudio(String courseModelsAudio) {
            this.courseModelsAudio = courseModelsAudio;
        }

        public String getCourseModelsVideo() {
            return courseModelsVideo;
        }

        public void setCourseModelsVideo(String courseModelsVideo) {
            this.courseModelsVideo = courseModelsVideo;
        }

        public String getResourceModel() {
            return resourceModel;
        }

        public void setResourceModel(String resourceModel) {
            this.resourceModel = resourceModel;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public String getCardTypeModels() {
            return cardTypeModels;
        }

        public void setCardTypeModels(String cardTypeModels) {
            this.cardTypeModels = cardTypeModels;
        }

        public String getCourseClassCourseModels() {
            return courseClassCourseModels;
        }

        public void setCourseClassCourseModels(String courseClassCourseModels) {
            this.courseClassCourseModels = courseClassCourseModels;
        }

        public String getIsLock() {
            return isLock;
        }

        public void setIsLock(String isLock) {
            this.isLock = isLock;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        /**
         * Parent course record, with the same fields and accessors as CourseModelBean except that
         * parentCourseModel is a String. That ends the chain, so a grandparent course can only be
         * carried as text. Unset values read as null, 0 or false.
         */
        public static class ParentCourseModelBean implements Serializable {

            private String createTime;
            private String updateTime;
            private String delFlag;
            private String courseId;
            private String courseName;
            private String courseTitle;
            private String coursePic;
            private String resourceId;
            private String courseType;
            private String courseTry;
            private String courseLesson;
            /**
             * An int like CourseModelBean's courseNum, so it reads 0 when not set.
             */
            private int courseNum;
            private String coursePlayNum;
            private boolean add_flag;
            private String authId;
            private String parentId;
            private String linePrice;
            private String normalPrice;
            private String vipFree;
            private String courseInfo;
            private String sharePic;
            private String picSquare;
            private String periodsTotal;
            private String remark;
            private String authorModel;
            /**
             * A String, unlike CourseModelBean's typed field of the same name; this is where the
             * nested course records stop.
             */
            private String parentCourseModel;
            private String courseModelsAudio;
            private String courseModelsVideo;
            private String resourceModel;
            private String isCollection;
            private String cardTypeModels;
            private String courseClassCourseModels;
            private String isLock;
            private String commentNum;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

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

            public String getCoursePic() {
                return coursePic;
            }

            public void setCoursePic(String coursePic) {
                this.coursePic = coursePic;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getCourseType() {
                return courseType;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public String getCourseTry() {
                return courseTry;
            }

            public void setCourseTry(String courseTry) {
                this.courseTry = courseTry;
            }

            public String getCourseLesson() {
                return courseLesson;
            }

            public void setCourseLesson(String courseLesson) {
                this.courseLesson = courseLesson;
            }

            public int getCourseNum() {
                return courseNum;
            }

            public void setCourseNum(int courseNum) {
                this.courseNum = courseNum;
            }

            public String getCoursePlayNum() {
                return coursePlayNum;
            }

            public void setCoursePlayNum(String coursePlayNum) {
                this.coursePlayNum = coursePlayNum;
            }

            /**
             * Primitive boolean, so a missing value reads the same as false.
             */
            public boolean isAdd_flag() {
                return add_flag;
            }

            public void setAdd_flag(boolean add_flag) {
                this.add_flag = add_flag;
            }

            public String getAuthId() {
                return authId;
            }

            public void setAuthId(String authId) {
                this.authId = authId;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getLinePrice() {
                return linePrice;
            }

            public void setLinePrice(String linePrice) {
                this.linePrice = linePrice;
            }

            public String getNormalPrice() {
                return normalPrice;
            }

            public void setNormalPrice(String normalPrice) {
                this.normalPrice = normalPrice;
            }

            public String getVipFree() {
                return vipFree;
            }

            public void setVipFree(String vipFree) {
                this.vipFree = vipFree;
            }

            public String getCourseInfo() {
                return courseInfo;
            }

            public void setCourseInfo(String courseInfo) {
                this.courseInfo = courseInfo;
            }

            public String getSharePic() {
                return sharePic;
            }

            public void setSharePic(String sharePic) {
                this.sharePic = sharePic;
            }

            public String getPicSquare() {
                return picSquare;
            }

            public void setPicSquare(String picSquare) {
                this.picSquare = picSquare;
            }

            public String getPeriodsTotal() {
                return periodsTotal;
            }

            public void setPeriodsTotal(String periodsTotal) {
                this.periodsTotal = periodsTotal;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getAuthorModel() {
                return authorModel;
            }

            public void setAuthorModel(String authorModel) {
                this.authorModel = authorModel;
            }

            /**
             * Returns the raw string stored by setParentCourseModel; nothing here parses it into a
             * course record.
             */
            public String getParentCourseModel() {
                return parentCourseModel;
            }

            public void setParentCourseModel(String parentCourseModel) {
                this.parentCourseModel = parentCourseModel;
            }

            public String getCourseModelsAudio() {
                return courseModelsAudio;
            }

            public void setCourseModelsAudio(String courseModelsAudio) {
                this.courseModelsAudio = courseModelsAudio;
            }

            public String getCourseModelsVideo() {
                return courseModelsVideo;
            }

            public void setCourseModelsVideo(String courseModelsVideo) {
                this.courseModelsVideo = courseModelsVideo;
            }

            public String getResourceModel() {
                return resourceModel;
            }

            public void setResourceModel(String resourceModel) {
                this.resourceModel = resourceModel;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public String getCardTypeModels() {
                return cardTypeModels;
            }

            public void setCardTypeModels(String cardTypeModels) {
                this.cardTypeModels = cardTypeModels;
            }

            public String getCourseClassCourseModels() {
                return courseClassCourseModels;
            }

            public void setCourseClassCourseModels(String courseClassCourseModels) {
                this.courseClassCourseModels = courseClassCourseModels;
            }

            public String getIsLock() {
                return isLock;
            }

            public void setIsLock(String isLock) {
                this.isLock = isLock;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }
        }
    }

    /**
     * Parent comment record attached to a comment. Its nodeNum is a String rather than an int, and
     * its getAssistNum and getDisableFlag return the raw values with no "0" default, so null is
     * possible where the outer class would give "0". Only appUserModel is a typed object;
     * courseModel and the two comment links are plain strings.
     */
    public static class CourseCommentParentModelBean implements Serializable {

        private String createTime;
        private String updateTime;
        private String delFlag;
        private String courseCommentId;
        private String courseCommentContent;
        private String assistNum;
        /**
         * A String here, while the outer comment's nodeNum is an int.
         */
        private String nodeNum;
        private String disableFlag;
        private String topFlag;
        private String courseId;
        private String userId;
        private String parentId;
        private UserBean.UserModelBean appUserModel;
        /**
         * These three links are plain strings, so the parent record carries no nested course or
         * comment objects of its own.
         */
        private String courseModel;
        private String courseCommentParentModel;
        private String courseCommentNodeModel;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getCourseCommentId() {
            return courseCommentId;
        }

        public void setCourseCommentId(String courseCommentId) {
            this.courseCommentId = courseCommentId;
        }

        public String getCourseCommentContent() {
            return courseCommentContent;
        }

        public void setCourseCommentContent(String courseCommentContent) {
            this.courseCommentContent = courseCommentContent;
        }

        /**
         * Returns the raw value, possibly null or "", unlike the outer getAssistNum, which turns
         * those into "0".
         */
        public String getAssistNum() {
            return assistNum;
        }

        public void setAssistNum(String assistNum) {
            this.assistNum = assistNum;
        }

        public String getNodeNum() {
            return nodeNum;
        }

        public void setNodeNum(String nodeNum) {
            this.nodeNum = nodeNum;
        }

        /**
         * No default here: this can return null, whereas the outer comment and the child record
         * both map null or "" to "0".
         */
        public String getDisableFlag() {
            return disableFlag;
        }

        public void setDisableFlag(String disableFlag) {
            this.disableFlag = disableFlag;
        }

        public String getTopFlag() {
            return topFlag;
        }

        public void setTopFlag(String topFlag) {
            this.topFlag = topFlag;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        /**
         * Returns the stored user object by reference, or null when none was set.
         */
        public UserBean.UserModelBean getAppUserModel() {
            return appUserModel;
        }

        public void setAppUserModel(UserBean.UserModelBean appUserModel) {
            this.appUserModel = appUserModel;
        }

        public String getCourseModel() {
            return courseModel;
        }

        public void setCourseModel(String courseModel) {
            this.courseModel = courseModel;
        }

        public String getCourseCommentParentModel() {
            return courseCommentParentModel;
        }

        public void setCourseCommentParentModel(String courseCommentParentModel) {
            this.courseCommentParentModel = courseCommentParentModel;
        }

        public String getCourseCommentNodeModel() {
            return courseCommentNodeModel;
        }

        public void setCourseCommentNodeModel(String courseCommentNodeModel) {
            this.courseCommentNodeModel = courseCommentNodeModel;
        }
    }

    /**
     * Child comment record. It adds rootId and assistFlag, which the parent record lacks.
     * disableFlag starts as "0" and its getter maps null or "" back to "0", as in the outer class.
     * assistNum is returned raw, with no default. The course and comment links are plain strings,
     * so nesting ends here.
     */
    public static class CourseCommentNodeModelBean implements Serializable {

        private String createTime;
        private String updateTime;
        private String delFlag;
        private String courseCommentId;
        private String courseCommentContent;
        private String assistNum;
        private String nodeNum;
        /**
         * Starts as "0"; setDisableFlag can overwrite it with null or "", which getDisableFlag
         * then turns back into "0".
         */
        private String disableFlag="0";
        private String topFlag;
        private String courseId;
        private String userId;
        private String parentId;
        /**
         * rootId and assistFlag have no defaults and read back null until set.
         */
        private String rootId;
        private String assistFlag;
        private UserBean.UserModelBean appUserModel;
        private String courseModel;
        private String courseCommentParentModel;
        private String courseCommentNodeModel;

        public String getRootId() {
            return rootId;
        }

        public void setRootId(String rootId) {
            this.rootId = rootId;
        }

        public String getAssistFlag() {
            return assistFlag;
        }

        public void setAssistFlag(String assistFlag) {
            this.assistFlag = assistFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getCourseCommentId() {
            return courseCommentId;
        }

        public void setCourseCommentId(String courseCommentId) {
            this.courseCommentId = courseCommentId;
        }

        public String getCourseCommentContent() {
            return courseCommentContent;
        }

        public void setCourseCommentContent(String courseCommentContent) {
            this.courseCommentContent = courseCommentContent;
        }

        /**
         * Returns the raw value, unlike the outer class's getAssistNum; a null or "" here stays as
         * is.
         */
        public String getAssistNum() {
            return assistNum;
        }

        public void setAssistNum(String assistNum) {
            this.assistNum = assistNum;
        }

        public String getNodeNum() {
            return nodeNum;
        }

        public void setNodeNum(String nodeNum) {
            this.nodeNum = nodeNum;
        }

        /**
         * TextUtils.isEmpty covers null and "", so for example setDisableFlag(null) followed by
         * this call returns "0" and stores it; any other string, even whitespace, is returned
         * unchanged.
         */
        public String getDisableFlag() {
            if (TextUtils.isEmpty(disableFlag)){
                disableFlag="0";
            }
            return disableFlag;
        }

        public void setDisableFlag(String disableFlag) {
            this.disableFlag = disableFlag;
        }

        public String getTopFlag() {
            return topFlag;
        }

        public void setTopFlag(String topFlag) {
            this.topFlag = topFlag;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        /**
         * Returns the stored user object by reference, or null when none was set.
         */
        public UserBean.UserModelBean getAppUserModel() {
            return appUserModel;
        }

        public void setAppUserModel(UserBean.UserModelBean appUserModel) {
            this.appUserModel = appUserModel;
        }

        public String getCourseModel() {
            return courseModel;
        }

        public void setCourseModel(String courseModel) {
            this.courseModel = courseModel;
        }

        public String getCourseCommentParentModel() {
            return courseCommentParentModel;
        }

        public void setCourseCommentParentModel(String courseCommentParentModel) {
            this.courseCommentParentModel = courseCommentParentModel;
        }

        /**
         * Returns the raw string; nothing here turns it into another child record, so a child
         * carries no nested children of its own.
         */
        public String getCourseCommentNodeModel() {
            return courseCommentNodeModel;
        }

        public void setCourseCommentNodeModel(String courseCommentNodeModel) {
            this.courseCommentNodeModel = courseCommentNodeModel;
        }
    }
}
