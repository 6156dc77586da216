package com.obmetra.compet.ui.community.entity;

import java.io.Serializable;
import java.util.List;

public class SquareCardListBean implements Serializable {
    private String real_name;
    private String avatar;
    private List<WorksUrlBean> works_url;
    private String id;

    public String getReal_name() {
        return real_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<WorksUrlBean> getWorks_url() {
        return works_url;
    }

    public String getId() {
        return id;
    }

    public static class WorksUrlBean implements Serializable {
        private String url;
        private String type;

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }
}
