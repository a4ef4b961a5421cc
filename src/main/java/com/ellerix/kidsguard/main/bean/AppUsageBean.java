package com.ellerix.kidsguard.main.bean;

/**
 * One use of an app; type 1 marks a date title row that the list adds.
 */
public class AppUsageBean {
    public int type;
    public String date;
    public String duration_minute;
    public String start_time;
}
