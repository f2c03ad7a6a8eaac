package com.nornevan.perinataldoctor.ui.view;

/**
 * Told when a question in a list has been removed (refunded or deleted), so the list can drop
 * its row.
 */
public interface RefundMyQuestionCallback {

    /**
     * @param position   the row position the question had when the action started
     * @param questionId the id of the removed question
     */
    void onDeleteSuccess(int position, String questionId);
}
