package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class BookCreateOrderBean {
    private String ces;
    private List<BookCreateOrderChildBean> data;
    private String user_words;
    private String pay_type_id;
    private String apply_id;

    public void setCes(String ces) {
        this.ces = ces;
    }

    public void setData(List<BookCreateOrderChildBean> data) {
        this.data = data;
    }

    public void setUser_words(String user_words) {
        this.user_words = user_words;
    }

    public void setPay_type_id(String pay_type_id) {
        this.pay_type_id = pay_type_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }
}
