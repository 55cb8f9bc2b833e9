/*
 * Holds one exam paper and the user's result. The paper has a question count, two all-correct
 * values and a score summary, plus the list of questions in paper order. Each question relation
 * carries its credit and a subject. The subject carries the text, correct answers and options.
 * Client code records answers on the same objects: answerType and selectIds on the subject,
 * userSelectType on each option.
 */
package com.talteto.common.bean;

import java.io.Serializable;
import java.util.List;

public class ExerBean implements Serializable {
    private String examPaperId;
    /**
     * The question count is a string, so it is not directly comparable with the size of
     * examPaperSubjectRelationModels.
     */
    private String examSubjectNum;
    /**
     * firstAllCorrect and secondAllCorrect are plain ints with no setters. They default to 0 when
     * absent.
     */
    private int firstAllCorrect;
    private int secondAllCorrect;
    private ExamUserAnswerModelBean examUserAnswerModel;
    /**
     * null when absent. Callers guard before iterating.
     */
    private List<ExamPaperSubjectRelationModelsBean> examPaperSubjectRelationModels;

    public String getExamPaperId() {
        return examPaperId;
    }

    public String getExamSubjectNum() {
        return examSubjectNum;
    }

    public int getFirstAllCorrect() {
        return firstAllCorrect;
    }

    public int getSecondAllCorrect() {
        return secondAllCorrect;
    }

    public ExamUserAnswerModelBean getExamUserAnswerModel() {
        return examUserAnswerModel;
    }

    public List<ExamPaperSubjectRelationModelsBean> getExamPaperSubjectRelationModels() {
        return examPaperSubjectRelationModels;
    }

    /**
     * Score summary: credit and score gained and number of correct questions, all ints defaulting
     * to 0.
     */
    public static class ExamUserAnswerModelBean implements Serializable {
        private int gainCredit;
        private int gainScore;
        private int correctSubjectNum;

        public int getGainCredit() {
            return gainCredit;
        }

        public int getGainScore() {
            return gainScore;
        }

        public int getCorrectSubjectNum() {
            return correctSubjectNum;
        }
    }

    /**
     * Links one question into the paper. It adds a relation id and the credit for that question on
     * top of the shared question content.
     */
    public static class ExamPaperSubjectRelationModelsBean implements Serializable {
        private String relationId;
        private int credit;
        private ExamSubjectModelBean examSubjectModel;

        public String getRelationId() {
            return relationId;
        }

        public int getCredit() {
            return credit;
        }

        public ExamSubjectModelBean getExamSubjectModel() {
            return examSubjectModel;
        }

        /**
         * One question. Its content and correct answers are read-only, while answerType and
         * selectIds are settable so the user's choice can be stored with it.
         */
        public static class ExamSubjectModelBean implements Serializable {
            private String examSubjectType;
            private String examSubjectContent;
            /**
             * Correct answers come as one string. Comparing them with selectIds needs parsing that
             * this class does not do.
             */
            private String correctAnswersStr;
            private int answerType;
            /**
             * Boxed Integers, null until setSelectIds is called.
             */
            private List<Integer> selectIds;
            private List<ExamOptionModelsBean> examOptionModels;

            public String getExamSubjectType() {
                return examSubjectType;
            }

            public String getExamSubjectContent() {
                return examSubjectContent;
            }

            public String getCorrectAnswersStr() {
                return correctAnswersStr;
            }

            public int getAnswerType() {
                return answerType;
            }

            public void setAnswerType(int answerType) {
                this.answerType = answerType;
            }

            public List<Integer> getSelectIds() {
                return selectIds;
            }

            public void setSelectIds(List<Integer> selectIds) {
                this.selectIds = selectIds;
            }

            public List<ExamOptionModelsBean> getExamOptionModels() {
                return examOptionModels;
            }

            /**
             * One option. Its sort value, text and correct flag come from the data, and
             * userSelectType is settable per option.
             */
            public static class ExamOptionModelsBean implements Serializable {
                private int examOptionSort;
                private String examOptionContent;
                /**
                 * The correct flag is a string, not a boolean.
                 */
                private String correctFlag;
                /**
                 * Starts at -1 rather than 0, so an untouched option differs from one explicitly
                 * set to 0.
                 */
                private int userSelectType = -1;

                public int getExamOptionSort() {
                    return examOptionSort;
                }

                public String getExamOptionContent() {
                    return examOptionContent;
                }

                public String getCorrectFlag() {
                    return correctFlag;
                }

                public int getUserSelectType() {
                    return userSelectType;
                }

                public void setUserSelectType(int userSelectType) {
                    this.userSelectType = userSelectType;
                }
            }
        }
    }
}
