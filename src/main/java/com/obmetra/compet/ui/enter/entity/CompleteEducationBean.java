package com.obmetra.compet.ui.enter.entity;

import java.util.List;

public class CompleteEducationBean {
    private List<CompleteEducationChildBean> level;
    private String title;

    public CompleteEducationBean() {
    }

    public CompleteEducationBean(String title, List<CompleteEducationChildBean> level) {
        this.title = title;
        this.level = level;
    }

    public List<CompleteEducationChildBean> getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public static class CompleteEducationChildBean {
        private boolean select;
        private String label;

        public CompleteEducationChildBean() {
        }

        public CompleteEducationChildBean(String label, boolean select) {
            this.label = label;
            this.select = select;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getLabel() {
            return label;
        }
    }
}
