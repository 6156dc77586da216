package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class MyCareBookBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataListBean> data_list;

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public static class DataListBean {
            private String goods_id;
            private String name;
            private String sale_focus;
            private String sale_price;
            private String fix_price;
            private String img_url;

            public String getGoods_id() {
                return goods_id;
            }

            public String getName() {
                return name;
            }

            public String getSale_focus() {
                return sale_focus;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getFix_price() {
                return fix_price;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
