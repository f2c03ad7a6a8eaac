package com.nornevan.perinataldoctor.model.fetalMonitor;

/**
 * One point of a fetal monitoring curve as drawn by PlayFhrView. The view reads the fields
 * directly, so they are public.
 */
public class TimeData {

    public int heartRate;   //胎心率
    public int tocoWave;    //宫缩压力
    public int afmWave;     //自动胎动
    /**
     * Packed flags: bits 0-1 signal quality, bit 2 afm, bit 3 fm, bit 4 toco reset.
     */
    public byte status1;
    public int time;
    public byte beatZd;     //胎动标记
    public byte beatBd;     //自动胎动标记
    public byte tocoFlag;   //宫缩复位标记

    public TimeData(int heartRate, int tocoWave, int afmWave, byte status1, int time,
                    byte beatZd, byte beatBd, byte tocoFlag) {
        this.heartRate = heartRate;
        this.tocoWave = tocoWave;
        this.afmWave = afmWave;
        this.status1 = status1;
        this.time = time;
        this.beatZd = beatZd;
        this.beatBd = beatBd;
        this.tocoFlag = tocoFlag;
    }
}
