package com.ellerix.kidsguard.me.data;

/**
 * The dynamic code (PIN) a child device is set up with.
 */
public class DyPinBean {
    public String dynamic_code;
}
