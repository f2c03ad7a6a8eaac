/*
 * Shared read-only view of one chat message, which each adapter's showChatMessage renders into a
 * row.
 */
package com.nornevan.perinataldoctor.ui.activity.patient.adapter;

public interface ChatMessage {

    String getPersonalConsultAnswerId();

    int getContentType();

    String getContent();

    long getCreateTime();

    String getDoctorImageUrl();
}
