package com.obmetra.compet.ui.message.entity;

public class SearchChildBean {
    private String search_type;
    private String search_url;
    private String source;
    private String id;
    private boolean is_start_cert_verify;
    private String name;
    private String regist_start_time;
    private String regist_end_time;

    public String getSearch_type() {
        return search_type;
    }

    public String getSearch_url() {
        return search_url;
    }

    public String getSource() {
        return source;
    }

    public String getId() {
        return id;
    }

    public boolean isIs_start_cert_verify() {
        return is_start_cert_verify;
    }

    public String getName() {
        return name;
    }

    public String getRegist_start_time() {
        return regist_start_time;
    }

    public String getRegist_end_time() {
        return regist_end_time;
    }
}
