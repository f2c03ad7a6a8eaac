/*
 * Certificate category carried two ways: Gson fills the three String fields from JSON, and
 * Parcelable lets instances travel through Android Parcels, such as Intent extras or Bundles.
 * writeToParcel, the Parcel constructor and readFromParcel must all handle the fields in the same
 * order.
 */
package com.nornevan.perinataldoctor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CertificateTypeBean implements Parcelable {

    @SerializedName("trainCertificateCategoryId")
    private String trainCertificateCategoryId;
    @SerializedName("categoryKey")
    private String categoryKey;
    @SerializedName("categoryName")
    private String categoryName;

    public String getTrainCertificateCategoryId() {
        return trainCertificateCategoryId;
    }

    public void setTrainCertificateCategoryId(String trainCertificateCategoryId) {
        this.trainCertificateCategoryId = trainCertificateCategoryId;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: trainCertificateCategoryId, categoryKey, categoryName.
        // Reordering only one side swaps values on read, for example categoryKey would come back
        // holding the name.
        dest.writeString(this.trainCertificateCategoryId);
        dest.writeString(this.categoryKey);
        dest.writeString(this.categoryName);
    }

    /**
     * Refills an existing instance by overwriting all three fields. The Parcel must be positioned
     * at data that writeToParcel produced.
     */
    public void readFromParcel(Parcel source) {
        this.trainCertificateCategoryId = source.readString();
        this.categoryKey = source.readString();
        this.categoryName = source.readString();
    }

    public CertificateTypeBean() {
    }

    protected CertificateTypeBean(Parcel in) {
        this.trainCertificateCategoryId = in.readString();
        this.categoryKey = in.readString();
        this.categoryName = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling. newArray only
     * allocates an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<CertificateTypeBean> CREATOR = new Parcelable
            .Creator<CertificateTypeBean>() {
        @Override
        public CertificateTypeBean createFromParcel(Parcel source) {
            return new CertificateTypeBean(source);
        }

        @Override
        public CertificateTypeBean[] newArray(int size) {
            return new CertificateTypeBean[size];
        }
    };
}
