package com.obmetra.compet.ui.community.entity;

import java.util.List;

public class ChildClassBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String type;
            private String introduction;
            private String works_url;
            private int share_count;
            private int vote_count;
            private String comment_count;
            private String real_name;
            private String avatar;
            private int has_vote;
            private String cover;
            private String width;
            private String height;
            private int duration;
            private int look_count;
            private String create_time;
            private String skip_url;
            private String uid;
            private String univs_name;
            private String major;
            private String ip;
            private String ip_address;
            private int is_my_self;
            private String is_app_show_square_num;
            private int is_valid;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getWorks_url() {
                return works_url;
            }

            public int getShare_count() {
                return share_count;
            }

            public int getVote_count() {
                return vote_count;
            }

            public String getComment_count() {
                return comment_count;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getHas_vote() {
                return has_vote;
            }

            public String getCover() {
                return cover;
            }

            public String getWidth() {
                return width;
            }

            public String getHeight() {
                return height;
            }

            public int getDuration() {
                return duration;
            }

            public int getLook_count() {
                return look_count;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getSkip_url() {
                return skip_url;
            }

            public String getUid() {
                return uid;
            }

            public String getUnivs_name() {
                return univs_name;
            }

            public String getMajor() {
                return major;
            }

            public String getIp() {
                return ip;
            }

            public String getIp_address() {
                return ip_address;
            }

            public int getIs_my_self() {
                return is_my_self;
            }

            public String getIs_app_show_square_num() {
                return is_app_show_square_num;
            }

            public int getIs_valid() {
                return is_valid;
            }
        }
    }
}
