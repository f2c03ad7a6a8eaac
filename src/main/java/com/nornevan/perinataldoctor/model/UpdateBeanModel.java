/*
 * Fixes BaseModel's type parameter to UpdateBean and adds no members.
 */
package com.nornevan.perinataldoctor.model;

public class UpdateBeanModel extends BaseModel<UpdateBean> {
}
