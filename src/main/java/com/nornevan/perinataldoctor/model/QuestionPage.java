/*
 * Generic wrapper for a page of questions of type T, together with an IsRevert set of three flags.
 * The page sits in a field named questionList but is exposed as getPageBean and setPageBean, so
 * field-name mappers see questionList.
 */
package com.nornevan.perinataldoctor.model;

public class QuestionPage<T> {

    private PageBean<T> questionList;
    private IsRevert isRevert;


    public PageBean<T> getPageBean() {
        return questionList;
    }

    public void setPageBean(PageBean<T> questionList) {
        this.questionList = questionList;
    }

    public IsRevert getIsRevert() {
        return isRevert;
    }

    public void setIsRevert(IsRevert isRevert) {
        this.isRevert = isRevert;
    }

    /**
     * Three independent booleans, allQuestion, unReceive and consulting, each false until set.
     */
    public static class IsRevert {

        private boolean allQuestion;
        private boolean unReceive;
        private boolean consulting;

        public boolean isAllQuestion() {
            return allQuestion;
        }

        public void setAllQuestion(boolean allQuestion) {
            this.allQuestion = allQuestion;
        }

        public boolean isUnReceive() {
            return unReceive;
        }

        public void setUnReceive(boolean unReceive) {
            this.unReceive = unReceive;
        }

        public boolean isConsulting() {
            return consulting;
        }

        public void setConsulting(boolean consulting) {
            this.consulting = consulting;
        }
    }
}
