package com.ellerix.kidsguard.me.data;

/**
 * What is new in this version.
 */
public class AboutAppUpdateInfo {
    public String what_is_new;
}
