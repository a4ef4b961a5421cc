package com.ellerix.kidsguard.home.data;

import java.util.List;

/**
 * The child's installed apps, in groups by type.
 */
public class AppListBean {
    public List<ListBean> list;

    public static class ListBean {
        public String type_name;
        public List<AppBean> app_list;
    }
}
