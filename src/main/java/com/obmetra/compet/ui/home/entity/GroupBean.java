package com.obmetra.compet.ui.home.entity;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String name;
            private List<GroupListBean> qq_group_list;
            private List<GroupListBean> wechat_group_list;

            public String getName() {
                return name;
            }

            public List<GroupListBean> getQq_group_list() {
                return qq_group_list;
            }

            public List<GroupListBean> getWechat_group_list() {
                return wechat_group_list;
            }

            public static class GroupListBean implements Serializable {
                private String group_name;

                public String getGroup_name() {
                    return group_name;
                }
            }
        }
    }
}
