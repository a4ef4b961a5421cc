package com.ellerix.kidsguard.main.data;

public class AppInfo {
    public String package_name;
    public String name;
    public String icon;
}
