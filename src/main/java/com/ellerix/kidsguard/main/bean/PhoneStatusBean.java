package com.ellerix.kidsguard.main.bean;

/** 1 = only the listed numbers may call */
public class PhoneStatusBean {
    public int status;
}
