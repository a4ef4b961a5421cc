package com.ellerix.kidsguard.main.bean;

import java.util.List;

public class WebCategoryListBean {
    public List<WebCategoryBean> category_list;
}
