/*
 * Mutable, serializable holder of values about one course and a set of questions: course ids and
 * titles, a picture string, the total question count, several correct-answer counts, gained credit
 * and score, and a first flag. Every accessor reads or writes one field as given, with no
 * validation and no field derived from another. Callers must keep the counts consistent
 * themselves; for example, nothing stops correctSubjectNum from exceeding examSubjectNum.
 */
package com.talteto.home.bean;

import java.io.Serializable;

/**
 * 试卷详情
 */
public class ExerDetailBean implements Serializable {

    /**
     * 课程id
     */
    private String courseId;
    /**
     * 课程父id
     */
    private String courseParId;
    /**
     * 总题数
     */
    private int examSubjectNum;

    /**
     * Each new instance starts with "1" here, so a reader sees "1" rather than null until
     * setFirstFlag replaces it; the setter also accepts null.
     */
    private String firstFlag = "1";

    /**
     * Both start at 0 as int fields, and their setters store negative or any other values
     * unchecked.
     */
    private int gainCredit;
    private int gainScore;

    /**
     * These accessors come before the field they read; Java resolves fields regardless of where
     * they are declared, so this order is legal.
     */
    public int getCorrectSubjectNum() {
        return correctSubjectNum;
    }

    public void setCorrectSubjectNum(int correctSubjectNum) {
        this.correctSubjectNum = correctSubjectNum;
    }

    /**
     * 答对题数
     */
    private int correctSubjectNum;
    /** 首发正确题数 */
    private int firstAllCorrect;

    public int getFirstAllCorrect() {
        return firstAllCorrect;
    }

    public void setFirstAllCorrect(int firstAllCorrect) {
        this.firstAllCorrect = firstAllCorrect;
    }

    public int getSecondAllCorrect() {
        return secondAllCorrect;
    }

    public void setSecondAllCorrect(int secondAllCorrect) {
        this.secondAllCorrect = secondAllCorrect;
    }

    /** 二次确定正确总数*/
    private int secondAllCorrect;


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

    public int getExamSubjectNum() {
        return examSubjectNum;
    }

    public void setExamSubjectNum(int examSubjectNum) {
        this.examSubjectNum = examSubjectNum;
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


    /**
     * These three display strings stay null until their setters run, so readers must handle null.
     */
    private String courseTitle;
    private String coursePic;
    private String courseParTitle;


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
}
