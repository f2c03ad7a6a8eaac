/*
 * Wraps a single QuestionSummarizeBean in a field named summarize, which is null until set.
 */
package com.nornevan.perinataldoctor.model;

public class QuestionSummarize {

    private QuestionSummarizeBean summarize;

    public QuestionSummarizeBean getSummarize() {
        return summarize;
    }

    public void setSummarize(QuestionSummarizeBean summarize) {
        this.summarize = summarize;
    }
}
