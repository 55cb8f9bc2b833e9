/*
 * Carries one exercise answer: a subject id and the chosen option ids, plus a helper that joins
 * those ids into one string.
 */
package com.talteto.common.bean;

import java.io.Serializable;
import java.util.List;

public class ExerAnswerVo implements Serializable {

    private List<Integer> examOptionIds;
    private String examSubjectId;

    public List<Integer> getExamOptionIds() {
        return examOptionIds;
    }

    public void setExamOptionIds(List<Integer> examOptionIds) {
        this.examOptionIds = examOptionIds;
    }

    public String getExamSubjectId() {
        return examSubjectId;
    }

    public void setExamSubjectId(String examSubjectId) {
        this.examSubjectId = examSubjectId;
    }

    /**
     * Joins the ids in list order with commas and no spaces, so [3, 7, 12] becomes "3,7,12" and an
     * empty list gives "". examOptionIds must be set before this is called.
     */
    public String getExamOptionidStr(){
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i <examOptionIds.size() ; i++) {
            if (i != 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(examOptionIds.get(i));
        }
        return stringBuilder.toString();
    }
}
