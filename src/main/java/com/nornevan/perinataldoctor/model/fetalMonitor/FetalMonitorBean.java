package com.nornevan.perinataldoctor.model.fetalMonitor;

import java.io.Serializable;

/**
 * One sample of a fetal monitoring record as stored in the record's json. fastjson fills it
 * through the setters, so every field keeps its accessor pair.
 */
public class FetalMonitorBean implements Serializable {

    private int rate;    //胎心率
    private int toco;    //宫缩压力
    private int afm;    //自动胎动
    private int signal;    //信号质量, low 2 bits
    private byte fmFlag;    //胎动标记
    private byte afmFlag;    //自动胎动标记
    private byte tocoFlag;    //宫缩复位标记

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getToco() {
        return toco;
    }

    public void setToco(int toco) {
        this.toco = toco;
    }

    public int getAfm() {
        return afm;
    }

    public void setAfm(int afm) {
        this.afm = afm;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public byte getFmFlag() {
        return fmFlag;
    }

    public void setFmFlag(byte fmFlag) {
        this.fmFlag = fmFlag;
    }

    public byte getAfmFlag() {
        return afmFlag;
    }

    public void setAfmFlag(byte afmFlag) {
        this.afmFlag = afmFlag;
    }

    public byte getTocoFlag() {
        return tocoFlag;
    }

    public void setTocoFlag(byte tocoFlag) {
        this.tocoFlag = tocoFlag;
    }
}
