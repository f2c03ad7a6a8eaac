/*
 * Exposes its single value as a public field, with no accessors or validation.
 */
package com.nornevan.perinataldoctor.model;

public class MessageTargetInfo {
    //跳转模块标识
    public String messageTargetId;
}
