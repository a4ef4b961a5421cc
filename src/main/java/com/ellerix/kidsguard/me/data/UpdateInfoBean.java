package com.ellerix.kidsguard.me.data;

/**
 * The newest app version and whether it must be installed.
 */
public class UpdateInfoBean {
    public int need_update;
    public String version;
    public String update_info;
}
