package com.obmetra.compet.ui.home.entity;

import java.io.Serializable;
import java.util.List;

public class AlumniDataBean implements Serializable {
    private int alumni_nums;
    private List<AlumniListBean> alumni_list;

    public int getAlumni_nums() {
        return alumni_nums;
    }

    public List<AlumniListBean> getAlumni_list() {
        return alumni_list;
    }

    public void setAlumni_list(List<AlumniListBean> alumni_list) {
        this.alumni_list = alumni_list;
    }

    public static class AlumniListBean implements Serializable {
        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }
}
