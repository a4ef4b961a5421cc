package com.ellerix.kidsguard.home.data;

import java.util.List;

/**
 * A page of screen captures, newest first; total counts them all.
 */
public class ScreenshotListBean {
    public List<ScreenshotBean> list;
    public int total;
}
