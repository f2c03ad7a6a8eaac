package com.nornevan.perinataldoctor.net.param;

import java.io.Serializable;

/**
 * Body of the fetal monitor verify request. No member is set yet.
 */
public class VerifyParam implements Serializable {
}
