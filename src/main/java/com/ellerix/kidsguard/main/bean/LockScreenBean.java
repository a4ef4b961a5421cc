package com.ellerix.kidsguard.main.bean;

/**
 * The device's screen lock; id 0 when it is not locked.
 */
public class LockScreenBean {
    public int id;
    /** epoch seconds */
    public long end_time;
}
