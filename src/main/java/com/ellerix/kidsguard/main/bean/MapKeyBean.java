package com.ellerix.kidsguard.main.bean;

public class MapKeyBean {
    public String token;
}
