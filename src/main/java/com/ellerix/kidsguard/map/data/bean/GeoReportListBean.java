package com.ellerix.kidsguard.map.data.bean;

import java.util.List;

/** A geofence's crossings on one day, in time order. */
public class GeoReportListBean {
    public List<GeoReportBean> geofence_record;
}
