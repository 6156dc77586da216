package com.obmetra.compet.ui.vip.entity;

import java.util.List;

public class RenewVipBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private LevelBean level;
        private List<RulesBean> rules;
        private String my_vip_level;
        private String my_vip_end_time_str;
        private String my_vip_end_time;

        public LevelBean getLevel() {
            return level;
        }

        public List<RulesBean> getRules() {
            return rules;
        }

        public String getMy_vip_level() {
            return my_vip_level;
        }

        public String getMy_vip_end_time_str() {
            return my_vip_end_time_str;
        }

        public String getMy_vip_end_time() {
            return my_vip_end_time;
        }

        public static class LevelBean {
        }

        public static class RulesBean {
        }
    }
}
