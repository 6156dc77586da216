package com.obmetra.compet.ui.community.entity;

import java.util.List;

public class FindBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TrendasListBean trendas_list;

        public TrendasListBean getTrendas_list() {
            return trendas_list;
        }

        public static class TrendasListBean {
            private int total_page;
            private List<ListBean> list;

            public int getTotal_page() {
                return total_page;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String type;
                private String id;
                private String media_id;
                private String title;
                private String cover;
                private String avatar;
                private String real_name;
                private String time_str;
                private int has_vote;
                private int vote_count;
                private String courseSetId;
                private String content;
                private List<CustomTopic> custom_topic_list;
                private String width;
                private String height;
                private String univs_name;
                private String videoLiveStatus;
                private List<String> videoLabel;

                public String getType() {
                    return type;
                }

                public String getId() {
                    return id;
                }

                public String getMedia_id() {
                    return media_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getCover() {
                    return cover;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getReal_name() {
                    return real_name;
                }

                public String getTime_str() {
                    return time_str;
                }

                public int getHas_vote() {
                    return has_vote;
                }

                public void setHas_vote(int has_vote) {
                    this.has_vote = has_vote;
                }

                public int getVote_count() {
                    return vote_count;
                }

                public void setVote_count(int vote_count) {
                    this.vote_count = vote_count;
                }

                public String getCourseSetId() {
                    return courseSetId;
                }

                public String getContent() {
                    return content;
                }

                public List<CustomTopic> getCustom_topic_list() {
                    return custom_topic_list;
                }

                public String getWidth() {
                    return width;
                }

                public String getHeight() {
                    return height;
                }

                public String getUnivs_name() {
                    return univs_name;
                }

                public String getVideoLiveStatus() {
                    return videoLiveStatus;
                }

                public List<String> getVideoLabel() {
                    return videoLabel;
                }
            }
        }
    }
}
