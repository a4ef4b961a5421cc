package com.ellerix.kidsguard.me.data;

/**
 * The child device's permission states, as a JSON list of PermissionStatus.
 */
public class PermissionBean {
    public String permission_data;
}
