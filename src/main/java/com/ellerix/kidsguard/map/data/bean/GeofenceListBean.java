package com.ellerix.kidsguard.map.data.bean;

import java.util.List;

/** The device's geofences. */
public class GeofenceListBean {
    public List<GeofenceBean> geofence_list;
}
