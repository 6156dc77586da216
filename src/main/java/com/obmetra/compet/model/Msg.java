package com.obmetra.compet.model;

public class Msg {
    private String is_view;
    private String source_type;
    private String source_data_id;
    private String title;
    private String id;

    public void setIs_view(String is_view) {
        this.is_view = is_view;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getSource_data_id() {
        return source_data_id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
