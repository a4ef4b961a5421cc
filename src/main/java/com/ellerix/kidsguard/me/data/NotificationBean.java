package com.ellerix.kidsguard.me.data;

import java.util.List;

/**
 * A page of the account's notifications, and how many there are in all.
 */
public class NotificationBean {
    public List<Notification> list;
    public Integer count;

    public static class Notification {
        public int id;
        public String title;
        public String content;
        /** epoch seconds */
        public String add_time;
        /** 1 = seen */
        public int is_see;
        /** the page it opens: 1 bind a device, 3 buy, 4 usage report, 12 geofence report */
        public int app_page_id;
        /** JSON with the page's arguments */
        public String parameter;
    }
}
