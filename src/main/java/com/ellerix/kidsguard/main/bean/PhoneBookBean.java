/*
 * Holds one public string field, phone_book, with no behavior or validation.
 */
package com.ellerix.kidsguard.main.bean;

public class PhoneBookBean {
    public String phone_book;
}
