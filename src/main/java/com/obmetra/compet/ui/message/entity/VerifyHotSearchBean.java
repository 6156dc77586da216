package com.obmetra.compet.ui.message.entity;

import java.util.List;

public class VerifyHotSearchBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private boolean is_start_cert_verify;
        private String source;
        private String id;
        private String name;

        public boolean isIs_start_cert_verify() {
            return is_start_cert_verify;
        }

        public String getSource() {
            return source;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
