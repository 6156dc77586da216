package com.obmetra.compet.ui.message.entity;

import com.obmetra.compet.ui.vip.entity.RightsBean;

import java.util.List;

public class GradeRuleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private UserEnergyBean user_energy;
        private List<LevelsBean> levels;
        private String my_vip_end_time_str;
        private String my_vip_level;
        private String my_vip_end_time;
        private String my_vip_expired;
        private String user_vip_level;

        public List<ListBean> getList() {
            return list;
        }

        public UserEnergyBean getUser_energy() {
            return user_energy;
        }

        public List<LevelsBean> getLevels() {
            return levels;
        }

        public String getMy_vip_end_time_str() {
            return my_vip_end_time_str;
        }

        public String getMy_vip_level() {
            return my_vip_level;
        }

        public String getMy_vip_end_time() {
            return my_vip_end_time;
        }

        public String getMy_vip_expired() {
            return my_vip_expired;
        }

        public String getUser_vip_level() {
            return user_vip_level;
        }

        public static class LevelsBean {
            private String id;
            private List<RightsBean> rights;
            private String rights_num;

            public String getId() {
                return id;
            }

            public List<RightsBean> getRights() {
                return rights;
            }

            public String getRights_num() {
                return rights_num;
            }
        }

        public static class ListBean {
            private String level_name;
            private int level;
            private String energy_min;
            private String desc;

            public String getLevel_name() {
                return level_name;
            }

            public int getLevel() {
                return level;
            }

            public String getEnergy_min() {
                return energy_min;
            }

            public String getDesc() {
                return desc;
            }
        }

        public static class UserEnergyBean {
            private String show_energy;
            private String level;

            public String getShow_energy() {
                return show_energy;
            }

            public String getLevel() {
                return level;
            }
        }
    }
}
