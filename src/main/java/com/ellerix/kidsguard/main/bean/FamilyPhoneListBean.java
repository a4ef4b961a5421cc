package com.ellerix.kidsguard.main.bean;

import java.util.List;

public class FamilyPhoneListBean {
    public List<FamilyPhoneBean> custom;
}
