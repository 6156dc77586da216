package com.obmetra.compet.ui.community.entity;

import java.util.List;

public class TopicClassListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TopicListBean topic_list;

        public TopicListBean getTopic_list() {
            return topic_list;
        }

        public static class TopicListBean {
            private List<ListBean> list;
            private int total_num;
            private int total_page;

            public List<ListBean> getList() {
                return list;
            }

            public int getTotal_num() {
                return total_num;
            }

            public int getTotal_page() {
                return total_page;
            }

            public static class ListBean {
                private int is_follow;
                private String topic_id;
                private String title;
                private List<UserListBean> user_list;

                public int getIs_follow() {
                    return is_follow;
                }

                public void setIs_follow(int is_follow) {
                    this.is_follow = is_follow;
                }

                public String getTopic_id() {
                    return topic_id;
                }

                public String getTitle() {
                    return title;
                }

                public List<UserListBean> getUser_list() {
                    return user_list;
                }

                public static class UserListBean {
                    private String avatar;

                    public String getAvatar() {
                        return avatar;
                    }
                }
            }
        }
    }
}
