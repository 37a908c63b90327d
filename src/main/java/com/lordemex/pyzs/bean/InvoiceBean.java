/*
 * Two string fields that can be carried across Android components inside a Parcel.
 */
package com.lordemex.pyzs.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class InvoiceBean implements Parcelable {
    private String crgid;
    private String kpje;

    public InvoiceBean(String crgid, String kpje) {
        this.crgid = crgid;
        this.kpje = kpje;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(crgid);
        dest.writeString(kpje);
    }

    public InvoiceBean(Parcel parcel) {
        crgid = parcel.readString();
        kpje = parcel.readString();
    }

    /**
     * Android looks up the static CREATOR to rebuild instances, and it delegates to the Parcel
     * constructor.
     */
    public static final Creator<InvoiceBean> CREATOR = new Creator<InvoiceBean>() {
        @Override
        public InvoiceBean createFromParcel(Parcel in) {
            return new InvoiceBean(in);
        }

        @Override
        public InvoiceBean[] newArray(int size) {
            return new InvoiceBean[size];
        }
    };


}
