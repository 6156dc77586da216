package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class ActiveDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ActiveInfoBean active_info;
        private List<EnterUsersBean> enter_users;
        private List<GuessLikeBean> guess_love;
        private CompeteDetailBean.DataBean.OrganizerListBean organizer_list;
        private List<EnterDataBean> enter_data;

        public ActiveInfoBean getActive_info() {
            return active_info;
        }

        public List<EnterUsersBean> getEnter_users() {
            return enter_users;
        }

        public List<GuessLikeBean> getGuess_love() {
            return guess_love;
        }

        public CompeteDetailBean.DataBean.OrganizerListBean getOrganizer_list() {
            return organizer_list;
        }

        public List<EnterDataBean> getEnter_data() {
            return enter_data;
        }

        public static class ActiveInfoBean {
            private String regist_end_time;
            private String is_redirect_h5;
            private String pic_big;
            private String name;
            private String active_url;
            private int is_collect;
            private String collect_count;
            private String button_url;
            private String contest_id;
            private String regist_start_time;
            private List<NoticeListBean> notice_list;
            private String contest_tag_name;
            private String comment_count;
            private String button_name;
            private String button_type;
            private String active_templete_url;
            private String active_id;
            private String rank;
            private String rank_label_name;
            private String place_title;
            private String place_name;
            private String fee;
            private String member_num;
            private String active_start_time;
            private String active_end_time;
            private String content;
            private int notice_count;
            private int news_count;
            private List<NewsListBean> news_list;

            public String getRegist_end_time() {
                return regist_end_time;
            }

            public String getIs_redirect_h5() {
                return is_redirect_h5;
            }

            public String getPic_big() {
                return pic_big;
            }

            public String getName() {
                return name;
            }

            public String getActive_url() {
                return active_url;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public String getButton_url() {
                return button_url;
            }

            public String getContest_id() {
                return contest_id;
            }

            public String getRegist_start_time() {
                return regist_start_time;
            }

            public List<NoticeListBean> getNotice_list() {
                return notice_list;
            }

            public String getContest_tag_name() {
                return contest_tag_name;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getButton_name() {
                return button_name;
            }

            public String getButton_type() {
                return button_type;
            }

            public String getActive_templete_url() {
                return active_templete_url;
            }

            public String getActive_id() {
                return active_id;
            }

            public String getRank() {
                return rank;
            }

            public String getRank_label_name() {
                return rank_label_name;
            }

            public String getPlace_title() {
                return place_title;
            }

            public String getPlace_name() {
                return place_name;
            }

            public String getFee() {
                return fee;
            }

            public String getMember_num() {
                return member_num;
            }

            public String getActive_start_time() {
                return active_start_time;
            }

            public String getActive_end_time() {
                return active_end_time;
            }

            public String getContent() {
                return content;
            }

            public int getNotice_count() {
                return notice_count;
            }

            public int getNews_count() {
                return news_count;
            }

            public List<NewsListBean> getNews_list() {
                return news_list;
            }
        }

        public static class EnterUsersBean {
        }
    }
}
