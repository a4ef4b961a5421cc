package com.ellerix.kidsguard.main.bean;

import java.util.List;

public class DailyReportBean {
    public Chart chart;
    public List<App> app_list;

    public static class Chart {
        public List<DayData> day_data;
        public String duration_total_str;

        public static class DayData {
            public float hour;
            public float duration_minute;
        }
    }
}
