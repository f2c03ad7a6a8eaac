/*
 * Holds a top-up activity id and a payment method as two strings with plain accessors.
 */
package com.nornevan.perinataldoctor.net.param;

import java.io.Serializable;

public class PregnantTopupPayVO implements Serializable {

    private String itemid;// 充值活动ID
    private String payType;// 支付方式

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
