package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class LogisticsInfoBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String express_name;
        private String express_sn;
        private List<ListBean> list;

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_sn() {
            return express_sn;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String remark;
            private String time;
            private int status;

            public String getTitle() {
                return title;
            }

            public String getRemark() {
                return remark;
            }

            public String getTime() {
                return time;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
