package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class HotSearchBookBean {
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
            private String id;
            private String img_url;
            private String name;
            private String sale_focus;

            public String getId() {
                return id;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getName() {
                return name;
            }

            public String getSale_focus() {
                return sale_focus;
            }
        }
    }
}
