package com.ellerix.kidsguard.main.bean;

public class WebCategoryBean {
    public int id;
    public String name;
    public String introduction;
    /** 1 = blocked */
    public int status;
}
