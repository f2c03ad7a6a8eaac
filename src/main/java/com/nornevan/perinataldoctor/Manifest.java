/*
 * Custom permission names, each built on the application package, held as constants in the nested
 * permission class so code can refer to them without repeating the strings.
 */
package com.nornevan.perinataldoctor;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.nornevan.perinataldoctor.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.nornevan.perinataldoctor.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.nornevan.perinataldoctor.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.nornevan.perinataldoctor.hihonor.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.nornevan.perinataldoctor.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.nornevan.perinataldoctor.permission.PUSH_WRITE_PROVIDER";
  }
}
