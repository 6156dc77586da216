package com.obmetra.compet.ui.home.entity;

public class CompleteLabelBean {
    private boolean select;
    private String id;
    private String name;

    public CompleteLabelBean() {
    }

    public CompleteLabelBean(String name, String id, boolean select) {
        this.name = name;
        this.id = id;
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
