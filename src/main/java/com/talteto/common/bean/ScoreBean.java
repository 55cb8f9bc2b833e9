/*
 * Read-only record of one credit change: an action description, a time string and an integer
 * score. With no setters or constructor arguments, its fields can only be filled reflectively.
 */
package com.talteto.common.bean;

import java.io.Serializable;

/**
 * 学分变动记录
 */
public class ScoreBean implements Serializable {
    private String handleContent;
    private String createTime;
    private int score;

    public String getHandleContent() {
        return handleContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getScore() {
        return score;
    }
}
