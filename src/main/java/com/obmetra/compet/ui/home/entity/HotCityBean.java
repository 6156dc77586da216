package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class HotCityBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CitysBean> citys;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public static class CitysBean {
            private String city_name;
            private boolean check;

            public CitysBean() {
            }

            public CitysBean(String city_name) {
                this.city_name = city_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
