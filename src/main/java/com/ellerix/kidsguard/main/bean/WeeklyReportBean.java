package com.ellerix.kidsguard.main.bean;

import java.util.List;

public class WeeklyReportBean {
    public Chart chart;
    public List<App> app_list;

    public static class Chart {
        public List<WeekData> week_data;
        public String duration_total_str;
        public float week_average_hour;
        public String week_average_str;

        public static class WeekData {
            public float week;
            public double duration;
            public float durationTrueMinute;
            public String date;
            public String duration_str;
        }
    }
}
