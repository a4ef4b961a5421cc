package com.ellerix.kidsguard.main.bean;

import java.util.List;

public class AppDetailBean {
    public StatInfo stat_info;
    /** 1 = the app already has a limit rule */
    public int app_is_filtered;
    public List<AppUsageBean> app_usage_data;

    public static class StatInfo {
        public String package_name;
        public String name;
        public int duration_percent;
        public String icon;
        public int duration_minute;
    }
}
