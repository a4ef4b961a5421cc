package com.ellerix.kidsguard.home.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One app of the child's device: id (the server's), icon URL, name and package. Parcel layout: the
 * presence byte and id, then icon, app_name, package_name.
 */
public class AppBean extends TypedItem implements Parcelable {
    private Integer id;
    private String icon;
    private String app_name;
    private String package_name;

    public AppBean() {
    }

    protected AppBean(Parcel in) {
        id = in.readByte() == 0 ? null : in.readInt();
        icon = in.readString();
        app_name = in.readString();
        package_name = in.readString();
    }

    public static final Creator<AppBean> CREATOR = new Creator<AppBean>() {
        @Override
        public AppBean createFromParcel(Parcel in) {
            return new AppBean(in);
        }

        @Override
        public AppBean[] newArray(int size) {
            return new AppBean[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(icon);
        dest.writeString(app_name);
        dest.writeString(package_name);
    }
}
