package com.talteto.common.bean;

import java.io.Serializable;

public class ExerBean implements Serializable {

    public static class ExamPaperSubjectRelationModelsBean implements Serializable {
    }
}
