package com.obmetra.compet.ui.home.entity;

import android.graphics.Bitmap;

import java.util.List;

public class NeccsCertsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cert_type;
        private String cert_number;
        private String name;
        private String type;
        private String cert_back_img;
        private Bitmap bitmap;
        private String teacher;
        private String level;

        public int getCert_type() {
            return cert_type;
        }

        public String getCert_number() {
            return cert_number;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getCert_back_img() {
            return cert_back_img;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getLevel() {
            return level;
        }
    }
}
