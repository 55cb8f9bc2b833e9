/*
 * Wraps a list of ExerAnswerVo answers in one serializable object. The list stays null until
 * setAnswerVoList is called.
 */
package com.talteto.common.bean;

import java.io.Serializable;
import java.util.List;

public class ExerAnswerVoBean implements Serializable {
    private List<ExerAnswerVo> answerVoList;

    public List<ExerAnswerVo> getAnswerVoList() {
        return answerVoList;
    }

    public void setAnswerVoList(List<ExerAnswerVo> answerVoList) {
        this.answerVoList = answerVoList;
    }
}
