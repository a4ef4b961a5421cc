package com.ellerix.kidsguard.main.data;

public class BindDeviceBean {
    public String device_code;
}
