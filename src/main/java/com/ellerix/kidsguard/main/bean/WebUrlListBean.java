package com.ellerix.kidsguard.main.bean;

import java.util.List;

public class WebUrlListBean {
    public List<WebUrlBean> url_list;
}
