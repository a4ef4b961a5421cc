/*
 * Holds app-limit data. The top-level bean carries a nullable is_can_add flag and three lists of
 * restriction groups: always unavailable, part-time available and part-time unavailable. Each
 * group holds a nullable Integer id, a list of AppBean and a list of RuleListBean. A RuleListBean
 * is one rule made of week, start_period and end_period strings plus a nullable status. The groups
 * and rules implement Parcelable, and each Parcel constructor must read fields in exactly the
 * order its writeToParcel writes them.
 */
package com.ellerix.kidsguard.home.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Unlike its nested types, this class is not Parcelable. Its accessors store and return list
 * references as given, and every field stays null until it is set.
 */
public class AppLimitBean {

    /**
     * This is a boxed Integer, so an absent value stays null. Comparing it with an int without a
     * null check throws a NullPointerException during unboxing.
     */
    private Integer is_can_add;
    private List<AlwaysUnavailableDataBean> always_unavailable_data;
    private List<ParttimeAvailableDataBean> parttime_available_data;
    private List<ParttimeUnavailableDataBean> parttime_unavailable_data;


    public List<AlwaysUnavailableDataBean> getAlways_unavailable_data() {
        return always_unavailable_data;
    }

    public void setAlways_unavailable_data(List<AlwaysUnavailableDataBean> always_unavailable_data) {
        this.always_unavailable_data = always_unavailable_data;
    }

    public List<ParttimeAvailableDataBean> getParttime_available_data() {
        return parttime_available_data;
    }

    public void setParttime_available_data(List<ParttimeAvailableDataBean> parttime_available_data) {
        this.parttime_available_data = parttime_available_data;
    }

    public List<ParttimeUnavailableDataBean> getParttime_unavailable_data() {
        return parttime_unavailable_data;
    }

    public void setParttime_unavailable_data(List<ParttimeUnavailableDataBean> parttime_unavailable_data) {
        this.parttime_unavailable_data = parttime_unavailable_data;
    }

    public Integer getIs_can_add() {
        return is_can_add;
    }

    public void setIs_can_add(Integer is_can_add) {
        this.is_can_add = is_can_add;
    }

    /**
     * Parcel layout: a presence byte, then the id int only when that byte is 1, then
     * application_data, then rule_list. The two part-time classes below write the same layout.
     */
    public static class AlwaysUnavailableDataBean extends TypedItem implements Parcelable {
        private Integer app_restriction_id;
        private List<AppBean> application_data;
        private List<RuleListBean> rule_list;

        /**
         * A zero marker restores a null id without reading an int. For example, a null id was
         * written as byte 0 alone, while id 42 was written as byte 1 followed by 42.
         */
        protected AlwaysUnavailableDataBean(Parcel in) {
            if (in.readByte() == 0) {
                app_restriction_id = null;
            } else {
                app_restriction_id = in.readInt();
            }
            // A list written as null comes back as null, and an empty list comes back as a new
            // empty list, so callers must handle both.
            application_data = in.createTypedArrayList(AppBean.CREATOR);
            rule_list = in.createTypedArrayList(RuleListBean.CREATOR);
        }

        /**
         * Parcel finds this public static field by the name CREATOR. newArray only allocates an
         * array of nulls of the requested size.
         */
        public static final Creator<AlwaysUnavailableDataBean> CREATOR = new Creator<AlwaysUnavailableDataBean>() {
            @Override
            public AlwaysUnavailableDataBean createFromParcel(Parcel in) {
                return new AlwaysUnavailableDataBean(in);
            }

            @Override
            public AlwaysUnavailableDataBean[] newArray(int size) {
                return new AlwaysUnavailableDataBean[size];
            }
        };

        public Integer getApp_restriction_id() {
            return app_restriction_id;
        }

        public void setApp_restriction_id(Integer app_restriction_id) {
            this.app_restriction_id = app_restriction_id;
        }

        public List<AppBean> getApplication_data() {
            return application_data;
        }

        public void setApplication_data(List<AppBean> application_data) {
            this.application_data = application_data;
        }

        public List<RuleListBean> getRule_list() {
            return rule_list;
        }

        public void setRule_list(List<RuleListBean> rule_list) {
            this.rule_list = rule_list;
        }


        /**
         * Returning 0 declares that the written contents include no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The marker byte comes first because writeInt cannot carry null, and unboxing a null
            // Integer there would throw.
            if (app_restriction_id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(app_restriction_id);
            }
            // writeTypedList writes the list length first (or -1 for a null list) and then each
            // element through its own writeToParcel.
            dest.writeTypedList(application_data);
            dest.writeTypedList(rule_list);
        }
    }

    /**
     * A field-for-field copy of AlwaysUnavailableDataBean that differs only in type. A layout
     * change in one of these classes does not carry over to the others.
     */
    public static class ParttimeAvailableDataBean extends TypedItem implements Parcelable {
        private Integer app_restriction_id;
        private List<AppBean> application_data;
        private List<RuleListBean> rule_list;

        /**
         * The read order mirrors writeToParcel below: marker byte, optional id, application list,
         * rule list.
         */
        protected ParttimeAvailableDataBean(Parcel in) {
            if (in.readByte() == 0) {
                app_restriction_id = null;
            } else {
                app_restriction_id = in.readInt();
            }
            application_data = in.createTypedArrayList(AppBean.CREATOR);
            rule_list = in.createTypedArrayList(RuleListBean.CREATOR);
        }

        public static final Creator<ParttimeAvailableDataBean> CREATOR = new Creator<ParttimeAvailableDataBean>() {
            @Override
            public ParttimeAvailableDataBean createFromParcel(Parcel in) {
                return new ParttimeAvailableDataBean(in);
            }

            @Override
            public ParttimeAvailableDataBean[] newArray(int size) {
                return new ParttimeAvailableDataBean[size];
            }
        };

        public Integer getApp_restriction_id() {
            return app_restriction_id;
        }

        public void setApp_restriction_id(Integer app_restriction_id) {
            this.app_restriction_id = app_restriction_id;
        }

        public List<AppBean> getApplication_data() {
            return application_data;
        }

        public void setApplication_data(List<AppBean> application_data) {
            this.application_data = application_data;
        }

        public List<RuleListBean> getRule_list() {
            return rule_list;
        }

        public void setRule_list(List<RuleListBean> rule_list) {
            this.rule_list = rule_list;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same marker scheme as the reader: byte 0 for a null id, or byte 1 followed by the
            // int.
            if (app_restriction_id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(app_restriction_id);
            }
            dest.writeTypedList(application_data);
            dest.writeTypedList(rule_list);
        }

    }

    /**
     * Same fields and parcel layout as the other two group classes. Only the class type tells the
     * three groups apart once they are unparceled.
     */
    public static class ParttimeUnavailableDataBean extends TypedItem implements Parcelable {
        private Integer app_restriction_id;
        private List<AppBean> application_data;
        private List<RuleListBean> rule_list;

        /**
         * Reads back what writeToParcel wrote, in the same order; moving any step shifts every
         * later read.
         */
        protected ParttimeUnavailableDataBean(Parcel in) {
            if (in.readByte() == 0) {
                app_restriction_id = null;
            } else {
                app_restriction_id = in.readInt();
            }
            application_data = in.createTypedArrayList(AppBean.CREATOR);
            rule_list = in.createTypedArrayList(RuleListBean.CREATOR);
        }

        public static final Creator<ParttimeUnavailableDataBean> CREATOR = new Creator<ParttimeUnavailableDataBean>() {
            @Override
            public ParttimeUnavailableDataBean createFromParcel(Parcel in) {
                return new ParttimeUnavailableDataBean(in);
            }

            @Override
            public ParttimeUnavailableDataBean[] newArray(int size) {
                return new ParttimeUnavailableDataBean[size];
            }
        };

        public Integer getApp_restriction_id() {
            return app_restriction_id;
        }

        public void setApp_restriction_id(Integer app_restriction_id) {
            this.app_restriction_id = app_restriction_id;
        }

        public List<AppBean> getApplication_data() {
            return application_data;
        }

        public void setApplication_data(List<AppBean> application_data) {
            this.application_data = application_data;
        }

        public List<RuleListBean> getRule_list() {
            return rule_list;
        }

        public void setRule_list(List<RuleListBean> rule_list) {
            this.rule_list = rule_list;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The marker byte here must match the readByte check in the constructor above.
            if (app_restriction_id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(app_restriction_id);
            }
            dest.writeTypedList(application_data);
            dest.writeTypedList(rule_list);
        }
    }

    /**
     * One time rule. week, start_period and end_period are kept exactly as set, with no parsing or
     * range check here. Unlike the group classes, it has a public no-argument constructor, so it
     * can be built in code and filled through setters.
     */
    public static class RuleListBean extends TypedItem implements Parcelable {

        private String week;
        private String start_period;
        private String end_period;
        private Integer status;

        public RuleListBean() {
        }

        /**
         * readString gives back a null that writeString wrote, so the three strings need no
         * presence byte; only the nullable status does.
         */
        protected RuleListBean(Parcel in) {
            week = in.readString();
            start_period = in.readString();
            end_period = in.readString();
            if (in.readByte() == 0) {
                status = null;
            } else {
                status = in.readInt();
            }
        }

        public static final Creator<RuleListBean> CREATOR = new Creator<RuleListBean>() {
            @Override
            public RuleListBean createFromParcel(Parcel in) {
                return new RuleListBean(in);
            }

            @Override
            public RuleListBean[] newArray(int size) {
                return new RuleListBean[size];
            }
        };

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getStart_period() {
            return start_period;
        }

        public void setStart_period(String start_period) {
            this.start_period = start_period;
        }

        public String getEnd_period() {
            return end_period;
        }

        public void setEnd_period(String end_period) {
            this.end_period = end_period;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order must match the constructor. A null status writes three strings and byte 0; a
         * status of 1 writes three strings, byte 1, then 1.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(week);
            dest.writeString(start_period);
            dest.writeString(end_period);
            if (status == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(status);
            }
        }
    }
}
