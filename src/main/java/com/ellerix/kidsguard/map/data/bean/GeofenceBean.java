package com.ellerix.kidsguard.map.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A geofence: a circle of radius metres around latitude/longitude (sent and read as text);
 * is_email 1 sends an e-mail when the child enters or leaves it.
 */
public class GeofenceBean implements Parcelable {
    public int id;
    public String name;
    public String address;
    public String latitude;
    public String longitude;
    public String radius;
    public Integer is_email;

    public GeofenceBean() {
    }

    public static final Creator<GeofenceBean> CREATOR = new Creator<GeofenceBean>() {
        @Override
        public GeofenceBean createFromParcel(Parcel in) {
            GeofenceBean b = new GeofenceBean();
            b.id = in.readInt();
            b.name = in.readString();
            b.address = in.readString();
            b.latitude = in.readString();
            b.longitude = in.readString();
            b.radius = in.readString();
            b.is_email = (Integer) in.readValue(Integer.class.getClassLoader());
            return b;
        }

        @Override
        public GeofenceBean[] newArray(int size) {
            return new GeofenceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(radius);
        dest.writeValue(is_email);
    }
}
