package com.ellerix.kidsguard.me.data;

import java.util.List;

/**
 * The help center's questions and answers.
 */
public class HelpBean {
    public List<HelpCenter> list;

    public static class HelpCenter {
        public String title;
        public String content;
    }
}
