package com.ellerix.kidsguard.main.bean;

import java.util.List;

public class AppListBean {
    public List<String> app_list;
}
