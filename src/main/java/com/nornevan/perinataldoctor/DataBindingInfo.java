/*
 * Declares an empty class with no fields or methods.
 */
package com.nornevan.perinataldoctor;

public class DataBindingInfo {
}
