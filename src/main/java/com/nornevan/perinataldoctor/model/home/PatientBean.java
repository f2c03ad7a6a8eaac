package com.nornevan.perinataldoctor.model.home;

import java.io.Serializable;

/**
 * A patient of the doctor's patient list. No member is read yet.
 */
public class PatientBean implements Serializable {
}
