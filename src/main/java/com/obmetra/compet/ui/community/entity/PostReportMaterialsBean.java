package com.obmetra.compet.ui.community.entity;

public class PostReportMaterialsBean {
    private String type;
    private String path;
    private int from_where;

    public PostReportMaterialsBean() {
    }

    public PostReportMaterialsBean(String type, String path, int from_where) {
        this.type = type;
        this.path = path;
        this.from_where = from_where;
    }
}
