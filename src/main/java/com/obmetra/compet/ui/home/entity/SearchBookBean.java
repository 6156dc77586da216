package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class SearchBookBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int total_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListBean {
            private String goods_id;
            private String name;
            private String img_url;
            private String sale_all;
            private String sale_price;
            private String fix_price;

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getSale_all() {
                return sale_all;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getFix_price() {
                return fix_price;
            }
        }
    }
}
