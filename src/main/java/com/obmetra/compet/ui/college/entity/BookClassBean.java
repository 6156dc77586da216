package com.obmetra.compet.ui.college.entity;

public class BookClassBean {
    private String class_name;
    private String id;
    private String goods_index;
    private String father_id;

    public BookClassBean() {
    }

    public BookClassBean(String id, String class_name, String goods_index, String father_id) {
        this.id = id;
        this.class_name = class_name;
        this.goods_index = goods_index;
        this.father_id = father_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getId() {
        return id;
    }
}
