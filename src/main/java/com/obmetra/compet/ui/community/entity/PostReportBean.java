package com.obmetra.compet.ui.community.entity;

import java.util.List;

public class PostReportBean {
    private String id;
    private String type;
    private String report_type;
    private List<String> item_button;
    private String comment;
    private List<PostReportMaterialsBean> materials;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public void setItem_button(List<String> item_button) {
        this.item_button = item_button;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMaterials(List<PostReportMaterialsBean> materials) {
        this.materials = materials;
    }
}
