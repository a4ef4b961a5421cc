/*
 * Carries update details as public mutable fields with no methods, so every value defaults to zero
 * or null until something assigns it.
 */
package com.ellerix.kidsguard.main.bean;

public class UpdateInfoBean {
    public int id;
    public int need_update;
    public String version;
    public String update_info;
    public String apk_url;
    public String web_url;
    public int add_time;
    public int update_time;
    public long apk_size;
    public int appstore_id;
    public int device_type;
    public int app_type;
    public int is_must_update;
}
