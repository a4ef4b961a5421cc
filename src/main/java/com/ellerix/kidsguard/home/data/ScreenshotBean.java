package com.ellerix.kidsguard.home.data;

/**
 * One screen capture of the child's device: its image and when it was taken (seconds since the epoch).
 */
public class ScreenshotBean {
    public String id;
    public String url;
    public long time;
}
