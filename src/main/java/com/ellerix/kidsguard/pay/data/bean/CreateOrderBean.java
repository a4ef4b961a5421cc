package com.ellerix.kidsguard.pay.data.bean;

/**
 * The server's order for a purchase.
 */
public class CreateOrderBean {
    public String order_sn;
}
