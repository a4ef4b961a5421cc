package com.ellerix.kidsguard.home.data;

import java.util.List;

/**
 * One app's restriction: type (1 block, 2 scheduled access, 3 scheduled block; null when the app
 * has none), the app (application_data[0]) and the schedule.
 */
public class SingleAppLimitBean {
    public Integer type;
    public List<AppBean> application_data;
    public List<AppLimitBean.RuleListBean> rule_list;
}
