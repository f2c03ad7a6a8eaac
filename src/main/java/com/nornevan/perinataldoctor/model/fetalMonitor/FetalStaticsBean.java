/*
 * Serializable holder of three int counters (answer, carryOut, thisMonth), each with a getter and
 * setter and each 0 by default. The class defines no relation between them.
 */
package com.nornevan.perinataldoctor.model.fetalMonitor;

import java.io.Serializable;

public class FetalStaticsBean implements Serializable {

    private int answer;
    private int carryOut;
    private int thisMonth;

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public int getCarryOut() {
        return carryOut;
    }

    public void setCarryOut(int carryOut) {
        this.carryOut = carryOut;
    }

    public int getThisMonth() {
        return thisMonth;
    }

    public void setThisMonth(int thisMonth) {
        this.thisMonth = thisMonth;
    }
}
