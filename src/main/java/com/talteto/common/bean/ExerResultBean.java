/*
 * Holds the outcome of one exercise attempt through plain getters and setters: course descriptors,
 * the answer record's identifiers and timestamps, and integer tallies of credit, score and subject
 * counts. No setter validates or converts its input, so each value stays exactly as set.
 */
package com.talteto.common.bean;

import java.io.Serializable;

public class ExerResultBean implements Serializable {



    private String courseTitle;

    private String coursePic;

    private String courseParTitle;

    private String courseId;

    private String courseParId;
    /**
     * Timestamps are kept as raw strings with no date format imposed here, so any code that
     * compares or displays them must parse them first.
     */
    private String createTime;
    private String updateTime;
    /**
     * delFlag and firstFlag are strings, not booleans, so their meaning rests on the values
     * whoever fills this object writes into them.
     */
    private String delFlag;
    private String examUserAnswerId;
    private String examPaperId;
    private String userId;
    private String firstFlag;
    /**
     * The int tallies default to 0 when never set, so an unset score cannot be told apart from a
     * real zero.
     */
    private int gainCredit;
    private int gainScore;
    private int scoreTotal;
    private int subjectTotal;
    /**
     * Nothing ties correctSubjectNum to subjectTotal, or gainScore to scoreTotal. A result of 8
     * correct out of 10 is held as two independent values, so any ratio must be computed by the
     * caller. In floating point 8 / 10 gives 0.8, while integer division gives 0.
     */
    private int correctSubjectNum;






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

    public String getCourseParTitle() {
        return courseParTitle;
    }

    public void setCourseParTitle(String courseParTitle) {
        this.courseParTitle = courseParTitle;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseParId() {
        return courseParId;
    }

    public void setCourseParId(String courseParId) {
        this.courseParId = courseParId;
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

    public String getExamUserAnswerId() {
        return examUserAnswerId;
    }

    public void setExamUserAnswerId(String examUserAnswerId) {
        this.examUserAnswerId = examUserAnswerId;
    }

    public String getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(String examPaperId) {
        this.examPaperId = examPaperId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFirstFlag() {
        return firstFlag;
    }

    public void setFirstFlag(String firstFlag) {
        this.firstFlag = firstFlag;
    }

    public int getGainCredit() {
        return gainCredit;
    }

    public void setGainCredit(int gainCredit) {
        this.gainCredit = gainCredit;
    }

    public int getGainScore() {
        return gainScore;
    }

    public void setGainScore(int gainScore) {
        this.gainScore = gainScore;
    }

    public int getScoreTotal() {
        return scoreTotal;
    }

    public void setScoreTotal(int scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public int getSubjectTotal() {
        return subjectTotal;
    }

    public void setSubjectTotal(int subjectTotal) {
        this.subjectTotal = subjectTotal;
    }

    public int getCorrectSubjectNum() {
        return correctSubjectNum;
    }

    public void setCorrectSubjectNum(int correctSubjectNum) {
        this.correctSubjectNum = correctSubjectNum;
    }
}
