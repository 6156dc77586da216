package com.obmetra.compet.ui.home.entity;

import java.io.Serializable;

public class CustomerServiceBean implements Serializable {
    private int type;
    private String link;
    private String service_url;
    private String service_name;
    private String service_module_name;

    public int getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getService_url() {
        return service_url;
    }

    public String getService_name() {
        return service_name;
    }

    public String getService_module_name() {
        return service_module_name;
    }
}
