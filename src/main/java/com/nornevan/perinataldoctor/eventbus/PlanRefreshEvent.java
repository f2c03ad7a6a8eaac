/*
 * Field-less event type: the class alone is the signal, so any two instances mean the same thing.
 */
package com.nornevan.perinataldoctor.eventbus;

public class PlanRefreshEvent {
}
