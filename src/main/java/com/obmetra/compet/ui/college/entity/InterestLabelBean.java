package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class InterestLabelBean {
    private DataBean data;
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String isOpen;
        private List<ListBean> list;

        public String getIsOpen() {
            return isOpen;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String id;
            private boolean isSelected;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public boolean isIsSelected() {
                return isSelected;
            }
        }
    }
}
