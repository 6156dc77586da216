package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class HomeCareBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int total_num;
        private int total_page;
        private String day_message;
        private int follows;
        private boolean is_login;
        private List<RecommendFocusBean> recommend_focus;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal_num() {
            return total_num;
        }

        public int getTotal_page() {
            return total_page;
        }

        public String getDay_message() {
            return day_message;
        }

        public int getFollows() {
            return follows;
        }

        public boolean isIs_login() {
            return is_login;
        }

        public List<RecommendFocusBean> getRecommend_focus() {
            return recommend_focus;
        }

        public static class ListBean {
            private String avatar;
            private String real_name;
            private String create_time;
            private String source;
            private String title;
            private String type;
            private String content;
            private String regist_start_time;
            private String regist_end_time;
            private String pic_url;
            private String type_id;

            public String getAvatar() {
                return avatar;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getSource() {
                return source;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getRegist_start_time() {
                return regist_start_time;
            }

            public String getRegist_end_time() {
                return regist_end_time;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getType_id() {
                return type_id;
            }
        }

        public static class RecommendFocusBean {
            private String real_name;
            private String influence;
            private String total;
            private String avatar;
            private int is_new;
            private String to_uid;

            public String getReal_name() {
                return real_name;
            }

            public String getInfluence() {
                return influence;
            }

            public String getTotal() {
                return total;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIs_new() {
                return is_new;
            }

            public String getTo_uid() {
                return to_uid;
            }
        }
    }
}
