package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class KongMoreBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private List<ListBeanChild> list;

            public String getTitle() {
                return title;
            }

            public List<ListBeanChild> getList() {
                return list;
            }

            public static class ListBeanChild {
                private String tracking;
                private String jump_type;
                private String h5_url;
                private String appid;
                private String type;
                private String type_id;
                private String title;
                private String icon;

                public String getTracking() {
                    return tracking;
                }

                public String getJump_type() {
                    return jump_type;
                }

                public String getH5_url() {
                    return h5_url;
                }

                public String getAppid() {
                    return appid;
                }

                public String getType() {
                    return type;
                }

                public String getType_id() {
                    return type_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getIcon() {
                    return icon;
                }
            }
        }
    }
}
