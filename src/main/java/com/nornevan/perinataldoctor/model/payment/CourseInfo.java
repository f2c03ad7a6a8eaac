/*
 * Serializable set of a course's marked price, sale price and usable money, all held as unparsed
 * strings behind plain accessors with no defaults, so an unset amount reads as null.
 */
package com.nornevan.perinataldoctor.model.payment;

import java.io.Serializable;

public class CourseInfo implements Serializable {

    private String markedPrice;
    private String salePrice;
    private String useableMoney;

    public String getMarkedPrice() {
        return markedPrice;
    }

    public void setMarkedPrice(String markedPrice) {
        this.markedPrice = markedPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getUseableMoney() {
        return useableMoney;
    }

    public void setUseableMoney(String useableMoney) {
        this.useableMoney = useableMoney;
    }
}
