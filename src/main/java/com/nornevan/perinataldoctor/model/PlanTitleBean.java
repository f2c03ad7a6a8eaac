/*
 * Carries a case name and id, read from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel writes the name and then the id. Both the parcel constructor and
 * readFromParcel read them back in that same order.
 */
package com.nornevan.perinataldoctor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlanTitleBean implements android.os.Parcelable{

    @SerializedName("doctorCaseName")
    private String doctorCaseName;
    @SerializedName("doctorCaseId")
    private String doctorCaseId;

    public String getDoctorCaseName() {
        return doctorCaseName;
    }

    public void setDoctorCaseName(String doctorCaseName) {
        this.doctorCaseName = doctorCaseName;
    }

    public String getDoctorCaseId() {
        return doctorCaseId;
    }

    public void setDoctorCaseId(String doctorCaseId) {
        this.doctorCaseId = doctorCaseId;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any reader must consume the two strings in exactly this order, or the name and id swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.doctorCaseName);
        dest.writeString(this.doctorCaseId);
    }

    /**
     * Refills an existing instance from a parcel written by writeToParcel; CREATOR builds new
     * instances through the constructor instead.
     */
    public void readFromParcel(Parcel source) {
        this.doctorCaseName = source.readString();
        this.doctorCaseId = source.readString();
    }

    /**
     * Declared explicitly because adding the parcel constructor removes Java's implicit
     * no-argument one.
     */
    public PlanTitleBean() {
    }

    protected PlanTitleBean(Parcel in) {
        this.doctorCaseName = in.readString();
        this.doctorCaseId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<PlanTitleBean> CREATOR = new Parcelable.Creator<PlanTitleBean>() {
        @Override
        public PlanTitleBean createFromParcel(Parcel source) {
            return new PlanTitleBean(source);
        }

        @Override
        public PlanTitleBean[] newArray(int size) {
            return new PlanTitleBean[size];
        }
    };
}
