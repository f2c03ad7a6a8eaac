/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.nornevan.perinataldoctor.model.online;

import java.io.Serializable;

public class CourseCatalogBean implements Serializable {
}
