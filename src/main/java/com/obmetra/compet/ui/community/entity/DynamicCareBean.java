package com.obmetra.compet.ui.community.entity;

import java.util.List;

public class DynamicCareBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private boolean is_login;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isIs_login() {
            return is_login;
        }

        public static class ListBean {
            private String id;
            private String uid;
            private String real_name;
            private String avatar;
            private String univs_name;
            private String major;
            private String level;
            private String vip_level;
            private String level_name;
            private String show_energy;
            private String topic_id;
            private String topic;
            private String location;
            private String content;
            private List<CustomTopic> custom_topic_list;
            private String create_time;
            private String vote_count;
            private String comment_count;
            private int has_vote;
            private int is_follow;
            private String share_url;
            private String share_img_url;
            private String share_count;
            private int works_type;
            private List<CommentListBean> comment_list;
            private int has_coin;
            private String coin_count;
            private String ip;
            private String ip_address;
            private List<WorksUrlBean> works_url;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUnivs_name() {
                return univs_name;
            }

            public String getMajor() {
                return major;
            }

            public String getLevel() {
                return level;
            }

            public String getVip_level() {
                return vip_level;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getShow_energy() {
                return show_energy;
            }

            public String getTopic_id() {
                return topic_id;
            }

            public String getTopic() {
                return topic;
            }

            public String getLocation() {
                return location;
            }

            public String getContent() {
                return content;
            }

            public List<CustomTopic> getCustom_topic_list() {
                return custom_topic_list;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getVote_count() {
                return vote_count;
            }

            public String getComment_count() {
                return comment_count;
            }

            public int getHas_vote() {
                return has_vote;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getShare_img_url() {
                return share_img_url;
            }

            public String getShare_count() {
                return share_count;
            }

            public int getWorks_type() {
                return works_type;
            }

            public List<CommentListBean> getComment_list() {
                return comment_list;
            }

            public int getHas_coin() {
                return has_coin;
            }

            public String getCoin_count() {
                return coin_count;
            }

            public String getIp() {
                return ip;
            }

            public String getIp_address() {
                return ip_address;
            }

            public List<WorksUrlBean> getWorks_url() {
                return works_url;
            }
        }
    }
}
