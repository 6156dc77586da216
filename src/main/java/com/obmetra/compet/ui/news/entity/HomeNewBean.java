package com.obmetra.compet.ui.news.entity;

import com.obmetra.compet.ui.home.entity.NewBean;

import java.util.List;

public class HomeNewBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewBean> list;
        private int total_page;
        private List<BannersBean> banners;

        public List<NewBean> getList() {
            return list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public static class BannersBean {
            private String id;
            private String name;
            private String img_url;
            private String img_link;
            private String new_id;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getImg_link() {
                return img_link;
            }

            public String getNew_id() {
                return new_id;
            }
        }
    }
}
