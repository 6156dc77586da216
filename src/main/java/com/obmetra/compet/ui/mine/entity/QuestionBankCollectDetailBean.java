package com.obmetra.compet.ui.mine.entity;

import java.util.List;

public class QuestionBankCollectDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CourseInfoBean courseInfo;
        private List<TestpapersBean> testpapers;

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
        }

        public List<TestpapersBean> getTestpapers() {
            return testpapers;
        }

        public static class CourseInfoBean {
            private String title;
            private String cover;
            private String subtitle;
            private List<String> tags;
            private String defaultCourseId;
            private int id;
            private int use_new_question_android;

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getDefaultCourseId() {
                return defaultCourseId;
            }

            public int getId() {
                return id;
            }

            public int getUse_new_question_android() {
                return use_new_question_android;
            }
        }

        public static class TestpapersBean {
            private String paper_id;
            private List<QuestionsBean> questions;
            private String testpaperStatus;
            private int is_oral_task;
            private String result_id;
            private String testpaper_url;
            private String paper_name;

            public String getPaper_id() {
                return paper_id;
            }

            public List<QuestionsBean> getQuestions() {
                return questions;
            }

            public String getTestpaperStatus() {
                return testpaperStatus;
            }

            public int getIs_oral_task() {
                return is_oral_task;
            }

            public String getResult_id() {
                return result_id;
            }

            public String getTestpaper_url() {
                return testpaper_url;
            }

            public String getPaper_name() {
                return paper_name;
            }

            public static class QuestionsBean {
                private boolean is_collect;
                private String id;
                private String stem;
                private String audioUrl;

                public boolean isIs_collect() {
                    return is_collect;
                }

                public void setIs_collect(boolean is_collect) {
                    this.is_collect = is_collect;
                }

                public String getId() {
                    return id;
                }

                public String getStem() {
                    return stem;
                }

                public String getAudioUrl() {
                    return audioUrl;
                }
            }
        }
    }
}
