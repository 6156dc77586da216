package com.obmetra.compet.ui.community.entity;

import java.util.List;

public class LessonExcelBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SquareListBean square_list;
        private String card_image;
        private String topic_id;

        public SquareListBean getSquare_list() {
            return square_list;
        }

        public String getCard_image() {
            return card_image;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public static class SquareListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String vote_count;
                private int has_vote;
                private String id;
                private int is_follow;
                private String content;
                private String real_name;
                private List<WorksUrlBean> works_url;
                private String works_type;
                private String avatar;

                public String getVote_count() {
                    return vote_count;
                }

                public void setVote_count(String vote_count) {
                    this.vote_count = vote_count;
                }

                public int getHas_vote() {
                    return has_vote;
                }

                public void setHas_vote(int has_vote) {
                    this.has_vote = has_vote;
                }

                public String getId() {
                    return id;
                }

                public void setIs_follow(int is_follow) {
                    this.is_follow = is_follow;
                }

                public String getContent() {
                    return content;
                }

                public String getReal_name() {
                    return real_name;
                }

                public List<WorksUrlBean> getWorks_url() {
                    return works_url;
                }

                public String getWorks_type() {
                    return works_type;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
