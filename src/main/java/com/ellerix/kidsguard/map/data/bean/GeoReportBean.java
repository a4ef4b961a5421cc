package com.ellerix.kidsguard.map.data.bean;

/** One crossing of a geofence: date "yyyy-MM-dd HH:mm:ss"; status 1 = left, else entered. */
public class GeoReportBean {
    public String date;
    public Integer status;
}
