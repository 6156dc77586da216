package com.obmetra.compet.ui.enter.entity;

public class LabelBean {
    private String labelName;
    private Long id;

    public LabelBean() {
    }

    public LabelBean(String labelName) {
        this.labelName = labelName;
    }

    public LabelBean(Long id, String labelName) {
        this.id = id;
        this.labelName = labelName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
