package com.ellerix.kidsguard.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An allowed number; isSelect and isEnable are list flags of this app, not sent.
 */
public class FamilyPhoneBean implements Parcelable {
    public String id;
    public String name;
    public String number;
    public transient boolean isSelect = false;
    public transient boolean isEnable = true;

    /** for the JSON parser, so that the flags keep their defaults */
    public FamilyPhoneBean() {
    }

    public FamilyPhoneBean(String id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }

    public static final Creator<FamilyPhoneBean> CREATOR = new Creator<FamilyPhoneBean>() {
        @Override
        public FamilyPhoneBean createFromParcel(Parcel in) {
            return new FamilyPhoneBean(in.readString(), in.readString(), in.readString());
        }

        @Override
        public FamilyPhoneBean[] newArray(int size) {
            return new FamilyPhoneBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(number);
    }
}
