package com.ellerix.kidsguard.main.data;

import java.util.List;

/**
 * The home page's data for one device and day: the most used apps (percent: share of the day),
 * the day's total and the last places.
 */
public class HomeDataBean {
    public List<AppData> app_list;
    public String total_time;
    public List<HistoryLocations> history_locations;

    public static class AppData {
        public String icon;
        public String app_name;
        public int percent;
        public String duration;
    }

    public static class HistoryLocations {
        /** "d HH:mm:ss" */
        public String time;
        public String address;
    }
}
