package com.ellerix.kidsguard.pay.data.bean;

import java.util.List;

/**
 * The plans on sale.
 */
public class ProductDataBean {
    public List<ProductData> product_data;

    public static class ProductData {
        public int id;
        /** the plan's product id in Google Play */
        public String android_id;
        public String name;
        public String description;
        public float average_price;
        public float price;
        public float original_price;
        public int sort;
        public int is_recommend;
        public String buy_tips;
    }
}
