/*
 * Base type exposing a creation time for any answer entry.
 */
package com.nornevan.perinataldoctor.model;

public abstract class QuestionAnswer {


    public abstract long getCreateTime();
}
