package com.ellerix.kidsguard.main.bean;

/**
 * One app in a usage report; duration in minutes.
 */
public class App {
    public String icon;
    public String name;
    public String duration_str;
    public long duration;
}
