package com.ellerix.kidsguard.main.bean;

public class WebUrlBean {
    public int id;
    public String domain;
}
