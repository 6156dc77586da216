package com.obmetra.compet.ui.home.entity;

import com.kerchin.widget.jingangqu.IndexIconBean;

import java.util.List;

public class HomeDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TopBannerBean> top_banner;
        private List<IndexIconBean> index_icon;
        private List<HotWatchBean> hot_watch;
        private List<EnterUserBean> contest_enter_user;
        private List<HotActivityBean> hot_activity;
        private List<EnterUserBean> active_enter_user;
        private List<RecommendJournalBean> recommend_journal;
        private HotListBean hot_list;
        private List<SquareTopicBean> square_topic;
        private List<RecommendCourseBean> recommend_course;
        private List<OrganizerListBean> organizer_list;
        private int organizer_limit;
        private int organizer_page;
        private List<HomeArticleBean> quality_article;
        private int article_total_page;
        private int is_show_traffic;
        private String traffic_url;
        private String traffic_banner;
        private String traffic_h5_url;
        private ServerListBean server_list;
        private JobListBean job_list;
        private NewsListBean news_list;
        private int is_show_replenish;
        private String avatar;
        private String real_name;
        private String uid;
        private List<WebIndexData> web_index_data;
        private List<WebIndexData> web_sidebar_data;
        private List<HomeDataBean.DataBean.WebIndexData> web_app_by;
        private List<StudentStoryBean> student_story_list;

        public List<TopBannerBean> getTop_banner() {
            return top_banner;
        }

        public List<IndexIconBean> getIndex_icon() {
            return index_icon;
        }

        public List<HotWatchBean> getHot_watch() {
            return hot_watch;
        }

        public List<EnterUserBean> getContest_enter_user() {
            return contest_enter_user;
        }

        public List<HotActivityBean> getHot_activity() {
            return hot_activity;
        }

        public List<EnterUserBean> getActive_enter_user() {
            return active_enter_user;
        }

        public List<RecommendJournalBean> getRecommend_journal() {
            return recommend_journal;
        }

        public HotListBean getHot_list() {
            return hot_list;
        }

        public List<SquareTopicBean> getSquare_topic() {
            return square_topic;
        }

        public List<RecommendCourseBean> getRecommend_course() {
            return recommend_course;
        }

        public List<OrganizerListBean> getOrganizer_list() {
            return organizer_list;
        }

        public int getOrganizer_limit() {
            return organizer_limit;
        }

        public int getOrganizer_page() {
            return organizer_page;
        }

        public List<HomeArticleBean> getQuality_article() {
            return quality_article;
        }

        public int getArticle_total_page() {
            return article_total_page;
        }

        public int getIs_show_traffic() {
            return is_show_traffic;
        }

        public String getTraffic_url() {
            return traffic_url;
        }

        public String getTraffic_banner() {
            return traffic_banner;
        }

        public String getTraffic_h5_url() {
            return traffic_h5_url;
        }

        public ServerListBean getServer_list() {
            return server_list;
        }

        public JobListBean getJob_list() {
            return job_list;
        }

        public NewsListBean getNews_list() {
            return news_list;
        }

        public int getIs_show_replenish() {
            return is_show_replenish;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getUid() {
            return uid;
        }

        public List<WebIndexData> getWeb_index_data() {
            return web_index_data;
        }

        public List<WebIndexData> getWeb_sidebar_data() {
            return web_sidebar_data;
        }

        public List<HomeDataBean.DataBean.WebIndexData> getWeb_app_by() {
            return web_app_by;
        }

        public List<StudentStoryBean> getStudent_story_list() {
            return student_story_list;
        }

        public static class EnterUserBean {
            private String type;
            private String id;
            private String user_name;
            private String show_time;
            private String show_name;

            public String getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getShow_time() {
                return show_time;
            }

            public String getShow_name() {
                return show_name;
            }
        }

        public static class HotActivityBean {
            private String name;
            private String regist_start_time;
            private String regist_end_time;
            private String label_type;
            private String label;
            private String img_url;
            private String active_id;

            public String getName() {
                return name;
            }

            public String getRegist_start_time() {
                return regist_start_time;
            }

            public String getRegist_end_time() {
                return regist_end_time;
            }

            public String getLabel_type() {
                return label_type;
            }

            public String getLabel() {
                return label;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getActive_id() {
                return active_id;
            }
        }

        public static class HotListBean {
            private List<HomeHotSearchBean> contest;
            private List<HomeHotSearchBean> active;
            private List<HomeHotSearchBean> article;
            private List<HomeHotSearchBean> goods;

            public List<HomeHotSearchBean> getContest() {
                return contest;
            }

            public List<HomeHotSearchBean> getActive() {
                return active;
            }

            public List<HomeHotSearchBean> getArticle() {
                return article;
            }

            public List<HomeHotSearchBean> getGoods() {
                return goods;
            }
        }

        public static class HotWatchBean {
            private String contest_name;
            private String regist_start_time;
            private String regist_end_time;
            private String label_type;
            private String label;
            private String img_url;
            private String contest_id;

            public String getContest_name() {
                return contest_name;
            }

            public String getRegist_start_time() {
                return regist_start_time;
            }

            public String getRegist_end_time() {
                return regist_end_time;
            }

            public String getLabel_type() {
                return label_type;
            }

            public String getLabel() {
                return label;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getContest_id() {
                return contest_id;
            }
        }

        public static class JobBean {
            private String name;
            private String reward;
            private String addr;
            private String intern_time;
            private String education;
            private String company_icon_url;
            private String company_short_name;
            private String company_c_field;
            private String financing_stage;
            private String company_id;
            private String id;

            public String getName() {
                return name;
            }

            public String getReward() {
                return reward;
            }

            public String getAddr() {
                return addr;
            }

            public String getIntern_time() {
                return intern_time;
            }

            public String getEducation() {
                return education;
            }

            public String getCompany_icon_url() {
                return company_icon_url;
            }

            public String getCompany_short_name() {
                return company_short_name;
            }

            public String getCompany_c_field() {
                return company_c_field;
            }

            public String getFinancing_stage() {
                return financing_stage;
            }

            public String getCompany_id() {
                return company_id;
            }

            public String getId() {
                return id;
            }
        }

        public static class JobListBean {
            private String title;
            private String desc;
            private List<JobBean> list;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public List<JobBean> getList() {
                return list;
            }
        }

        public static class NewsListBean {
            private String title;
            private String desc;
            private List<NewBean> list;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public List<NewBean> getList() {
                return list;
            }
        }

        public static class QualityBooksBean {
            private String name;
            private String sale_price;
            private String fix_price;
            private String img_url;
            private String goods_id;

            public String getName() {
                return name;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getFix_price() {
                return fix_price;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }

        public static class RecommendCourseBean {
            private String cover;
            private String title;
            private String studentNum;
            private String isFree;
            private String price;
            private String courseId;

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getStudentNum() {
                return studentNum;
            }

            public String getIsFree() {
                return isFree;
            }

            public String getPrice() {
                return price;
            }

            public String getCourseId() {
                return courseId;
            }
        }

        public static class RecommendJournalBean {
            private String title;
            private String img_url;
            private String source_id;

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getSource_id() {
                return source_id;
            }
        }

        public static class ServerListBean {
            private String title;
            private String desc;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String title;
                private String desc;
                private String btn_name;

                public String getTitle() {
                    return title;
                }

                public String getDesc() {
                    return desc;
                }

                public String getBtn_name() {
                    return btn_name;
                }
            }
        }

        public static class SquareTopicBean {
            private String banner_img;
            private String id;

            public String getBanner_img() {
                return banner_img;
            }

            public String getId() {
                return id;
            }
        }

        public static class TopBannerBean {
            private String source_type;
            private String source_id;
            private String img_url;
            private String title;
            private String summary;
            private String url;

            public String getSource_type() {
                return source_type;
            }

            public String getSource_id() {
                return source_id;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class VideoCourseBean {
            private boolean is_favorite;
            private int favoriteCount;
            private String title;
            private List<TeachersBean> teachers;
            private String courseLiveStatus;
            private List<String> tags;
            private String cover;
            private String defaultCourseId;
            private String id;

            public boolean isIs_favorite() {
                return is_favorite;
            }

            public void setIs_favorite(boolean is_favorite) {
                this.is_favorite = is_favorite;
            }

            public int getFavoriteCount() {
                return favoriteCount;
            }

            public void setFavoriteCount(int favoriteCount) {
                this.favoriteCount = favoriteCount;
            }

            public String getTitle() {
                return title;
            }

            public List<TeachersBean> getTeachers() {
                return teachers;
            }

            public String getCourseLiveStatus() {
                return courseLiveStatus;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getCover() {
                return cover;
            }

            public String getDefaultCourseId() {
                return defaultCourseId;
            }

            public String getId() {
                return id;
            }

            public static class TeachersBean {
                private String nickname;
                private String largeAvatar;

                public String getNickname() {
                    return nickname;
                }

                public String getLargeAvatar() {
                    return largeAvatar;
                }
            }
        }

        public static class WebIndexData {
            private String img_url;
            private String source_id;
            private String url;
            private String source_type;
            private String qr_code;
            private String img_width;
            private String img_height;
            private String button_name;
            private String display_range;

            public String getImg_url() {
                return img_url;
            }

            public String getSource_id() {
                return source_id;
            }

            public String getUrl() {
                return url;
            }

            public String getSource_type() {
                return source_type;
            }

            public String getQr_code() {
                return qr_code;
            }

            public String getImg_width() {
                return img_width;
            }

            public String getImg_height() {
                return img_height;
            }

            public String getButton_name() {
                return button_name;
            }

            public String getDisplay_range() {
                return display_range;
            }
        }
    }
}
