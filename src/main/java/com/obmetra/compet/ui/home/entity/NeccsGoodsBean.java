package com.obmetra.compet.ui.home.entity;

import java.io.Serializable;
import java.util.List;

public class NeccsGoodsBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean select;
        private String sale_price;
        private String goods_id;
        private String goods_name;
        private String img_url;
        private String fix_price;
        private String detail;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getFix_price() {
            return fix_price;
        }

        public String getDetail() {
            return detail;
        }
    }
}
