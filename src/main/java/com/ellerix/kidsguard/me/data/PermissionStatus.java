package com.ellerix.kidsguard.me.data;

/**
 * One permission of the child app: open 0 = not granted, 1 = not set up yet, 2 = granted.
 */
public class PermissionStatus {
    public String name;
    public int open;
}
