/*
 * Sorts blood pressure and pulse readings into numbered levels and derives a fraction for how far
 * a reading sits inside its level, returned together in a RangeModel. Blood pressure thresholds
 * are tested from most severe downward, so the worse of the two readings decides the level, and
 * each reading is then placed between that level's lower and upper bound. Oxygen and blood sugar
 * limits are only declared as constants.
 */
package com.nornevan.perinataldoctor;

/**
 * 人体征象常量状态区分
 */

public class VitalConstant {
    /**
     * Level codes stored in RangeModel.range; LOW is 5, so the numbers do not sort by severity.
     */
    public static final int BLOOD_PRESSURE_NORMAL = 0;
    public static final int BLOOD_PRESSURE_NORMAL_HIGH = 1;
    public static final int BLOOD_PRESSURE_MILD = 2;
    public static final int BLOOD_PRESSURE_MEDIUM = 3;
    public static final int BLOOD_PRESSURE_SERIOUS = 4;
    public static final int BLOOD_PRESSURE_LOW = 5;

    /**
     * 血压值范围界定
     */
    public static final int BLOOD_PRESSURE_SYSTOLIC_LOW = 90;
    /**
     * These bounds are inclusive because the checks use strict greater-than: systolic 119 stays
     * normal, 120 becomes normal-high, 180 becomes serious.
     */
    public static final int BLOOD_PRESSURE_SYSTOLIC_NORMAL = 119;
    public static final int BLOOD_PRESSURE_SYSTOLIC_NORMAL_HIGH = 139;//收缩压120-139，舒张压80-89
    public static final int BLOOD_PRESSURE_SYSTOLIC_MILD = 159;//收缩压140-159 or 舒张压90-99
    public static final int BLOOD_PRESSURE_SYSTOLIC_MEDIUM = 179;//收缩压 160-179 or 舒张压100-109
    public static final int BLOOD_PRESSURE_SYSTOLIC_SERIOUS = 180;//收缩压≥180or舒张压≥110

    /**
     * Diastolic bounds work the same way: 79 is normal, 80 is normal-high, 110 is serious.
     */
    public static final int BLOOD_PRESSURE_DIASTOLE_LOW = 60;
    public static final int BLOOD_PRESSURE_DIASTOLE_NORMAL = 79;
    public static final int BLOOD_PRESSURE_DIASTOLE_NORMAL_HIGH = 89;
    public static final int BLOOD_PRESSURE_DIASTOLE_MILD = 99;
    public static final int BLOOD_PRESSURE_DIASTOLE_MEDIUM = 109;
    public static final int BLOOD_PRESSURE_DIASTOLE_SERIOUS = 110;

    /**
     * 心率界定范围
     */
    public static final int PULSE_LOW = 0;
    /**
     * Pulse codes reuse the same range field and overlap the blood pressure codes (PULSE_LOW
     * equals BLOOD_PRESSURE_NORMAL), so a code has meaning only alongside the method that produced
     * it.
     */
    public static final int PULSE_NORMAL = 1;
    public static final int PULSE_FAST = 2;
    public static final int PULSE_NORMAL_LOW = 60;
    public static final int PULSE_NORMAL_HIGH = 100;
    /**
     *血氧界定范围
     */
    public static final int BLOOD_OXYGEN_NORMAL = 95;//正常下限


    /**
     * 空腹血糖、餐后血糖界定范围
     */
    public static final float  BLOOD_SUGAR_FASTING_LOW = 3.1f;//空腹血糖下限
    public static final float  BLOOD_SUGAR_FASTING_HIGH = 5.1f;
    public static final float  BLOOD_SUGAR_POSTPRANDIAL_LOW = 3.1f;
    public static final float  BLOOD_SUGAR_POSTPRANDIAL_HIGH = 8.5f;
    /**
     * getPulseRateRange fills only range and rate, leaving both pressure fractions at 0.
     */
    public static class RangeModel{
        public int range;//标注整体数值区间（高低压范围）
        public float systolicPressureRate;//高压分数占比
        public float diastolicPressureRate;//低压分数占比
        public float rate;//整体数据分数占比
    }

    /**
     * 血压的范围区分
     */
    public static RangeModel getSystolicPressureRange(float systolicPressure, float diastolicPressure) {
        int range = BLOOD_PRESSURE_NORMAL;
        float systolicPressureRate;//高压分数占比
        float diastolicPressureRate;//低压分数占比
        // Serious level: each fraction is the excess over 179 or 109 divided by 30, capped at 1
        // but not floored; 190/100 gives 11/30≈0.37 and -9/30=-0.3, so rate is 0.37.
        if (systolicPressure > BLOOD_PRESSURE_SYSTOLIC_MEDIUM || diastolicPressure > BLOOD_PRESSURE_DIASTOLE_MEDIUM) {//一进来先判断是否是重度高压范围
            range = BLOOD_PRESSURE_SERIOUS;
            float systolicValue = systolicPressure - BLOOD_PRESSURE_SYSTOLIC_MEDIUM;
            if (systolicValue > 30f)
                systolicPressureRate = 1f;
            else {
                systolicPressureRate = systolicValue / 30f;
            }
            float diastolicValue = diastolicPressure - BLOOD_PRESSURE_DIASTOLE_MEDIUM;
            if (diastolicValue > 30f)
                diastolicPressureRate = 1f;
            else {
                diastolicPressureRate = diastolicValue / 30f;
            }
        } else {
            float systolicPressureLimit;
            float diastolicPressureLimit;
            if (systolicPressure > BLOOD_PRESSURE_SYSTOLIC_MILD || diastolicPressure > BLOOD_PRESSURE_DIASTOLE_MILD) {
                range = BLOOD_PRESSURE_MEDIUM;
                systolicPressureLimit = BLOOD_PRESSURE_SYSTOLIC_MILD;
                diastolicPressureLimit = BLOOD_PRESSURE_DIASTOLE_MILD;
                // Medium example, 150/100: diastolic 100 exceeds 99, so (150-159)/20=-0.45 and
                // (100-99)/10=0.1, and rate is 0.1.
                systolicPressureRate = (systolicPressure - systolicPressureLimit) / (BLOOD_PRESSURE_SYSTOLIC_MEDIUM - systolicPressureLimit);
                diastolicPressureRate = (diastolicPressure - diastolicPressureLimit) / (BLOOD_PRESSURE_DIASTOLE_MEDIUM - diastolicPressureLimit);

            } else if (systolicPressure > BLOOD_PRESSURE_SYSTOLIC_NORMAL_HIGH || diastolicPressure > BLOOD_PRESSURE_DIASTOLE_NORMAL_HIGH) {
                range = BLOOD_PRESSURE_MILD;
                systolicPressureLimit = BLOOD_PRESSURE_SYSTOLIC_NORMAL_HIGH;
                diastolicPressureLimit = BLOOD_PRESSURE_DIASTOLE_NORMAL_HIGH;
                // Mild example, 145/85: systolic 145 exceeds 139, giving (145-139)/20=0.3 and
                // (85-89)/10=-0.4, so rate is 0.3.
                systolicPressureRate = (systolicPressure - systolicPressureLimit) / (BLOOD_PRESSURE_SYSTOLIC_MILD - systolicPressureLimit);
                diastolicPressureRate = (diastolicPressure - diastolicPressureLimit) / (BLOOD_PRESSURE_DIASTOLE_MILD - diastolicPressureLimit);

            } else if (systolicPressure > BLOOD_PRESSURE_SYSTOLIC_NORMAL || diastolicPressure > BLOOD_PRESSURE_DIASTOLE_NORMAL) {//比正常值稍高
                range = BLOOD_PRESSURE_NORMAL_HIGH;
                systolicPressureLimit = BLOOD_PRESSURE_SYSTOLIC_NORMAL;
                diastolicPressureLimit = BLOOD_PRESSURE_DIASTOLE_NORMAL;
                systolicPressureRate = (systolicPressure - systolicPressureLimit) / (BLOOD_PRESSURE_SYSTOLIC_NORMAL_HIGH - systolicPressureLimit);
                diastolicPressureRate = (diastolicPressure - diastolicPressureLimit) / (BLOOD_PRESSURE_DIASTOLE_NORMAL_HIGH - diastolicPressureLimit);

            } else if (systolicPressure < BLOOD_PRESSURE_SYSTOLIC_LOW || diastolicPressure < BLOOD_PRESSURE_DIASTOLE_LOW) {
                // Reached only when neither reading is above normal, so 85/85 is normal-high, not
                // low. Here each reading is divided by its low bound: 85/70 gives 0.94 and 1.17,
                // and the smaller, 0.94, becomes rate.
                range = BLOOD_PRESSURE_LOW;
                systolicPressureRate = systolicPressure / BLOOD_PRESSURE_SYSTOLIC_LOW;
                diastolicPressureRate = diastolicPressure / BLOOD_PRESSURE_DIASTOLE_LOW;
            } else {
                //数值范围属于正常
                systolicPressureRate = Math.abs((systolicPressure - BLOOD_PRESSURE_SYSTOLIC_LOW) / (BLOOD_PRESSURE_SYSTOLIC_NORMAL - BLOOD_PRESSURE_SYSTOLIC_LOW));
                // This branch holds systolic 90 to 119 and diastolic 60 to 79, so both fractions
                // lie in 0 to 1; 100/70 gives 10/29≈0.34 and 10/19≈0.53.
                diastolicPressureRate = Math.abs((diastolicPressure - BLOOD_PRESSURE_DIASTOLE_LOW) / (BLOOD_PRESSURE_DIASTOLE_NORMAL - BLOOD_PRESSURE_DIASTOLE_LOW));
            }
        }
        RangeModel rangeModel = new RangeModel();
        rangeModel.range = range;
        rangeModel.systolicPressureRate = systolicPressureRate;//高压占比
        rangeModel.diastolicPressureRate = diastolicPressureRate;//低压占比
        // The larger of the two fractions is used for display, or the smaller one in the LOW range.
        rangeModel.rate = range == BLOOD_PRESSURE_LOW ? Math.min(systolicPressureRate, diastolicPressureRate) : Math.max(systolicPressureRate, diastolicPressureRate);//得到占比数据较大的那个数据值作为展示
        return rangeModel;
    }

    /**
     * 心率的范围区间
     */
    public static RangeModel getPulseRateRange(float pulseValue) {
        // The bounds 60 and 100 themselves count as normal, because both tests are strict.
        int range = PULSE_NORMAL;
        float rate;
        if (pulseValue < PULSE_NORMAL_LOW) {
            range = PULSE_LOW;
            // Below normal, the fraction is the reading over 60; a pulse of 50 gives 0.83.
            rate = pulseValue / PULSE_NORMAL_LOW;
        } else if (pulseValue > PULSE_NORMAL_HIGH) {
            range = PULSE_FAST;
            // A pulse of 115 gives 15/30=0.5; 145 gives 1.5, which the next line caps at 1.
            rate = (pulseValue - PULSE_NORMAL_HIGH) / 30f;//以130为满意度100%
            if (rate > 1) rate = 1;
        } else {
            range = PULSE_NORMAL;
            // Within normal the reading is placed between 60 and 100; 80 gives 20/40=0.5.
            rate = (pulseValue - PULSE_NORMAL_LOW) / (PULSE_NORMAL_HIGH - PULSE_NORMAL_LOW);
        }
        RangeModel rangeModel = new RangeModel();
        rangeModel.range = range;
        rangeModel.rate = rate;
        return rangeModel;
    }

    /**
     * Runs the medium example 150/100; RangeModel has no toString, so this prints the class name
     * and hash code.
     */
    public static void main(String[] args){
        RangeModel range = getSystolicPressureRange(150,100);
        System.out.println(range);
    }
}
