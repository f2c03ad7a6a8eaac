package com.nornevan.perinataldoctor.model;

import java.io.Serializable;

/**
 * Result of a verification-code request. No member is read yet.
 */
public class Verification implements Serializable {
}
