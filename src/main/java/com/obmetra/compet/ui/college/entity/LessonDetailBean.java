package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class LessonDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String courseId;
        private String cover;
        private String title;
        private List<String> tagsName;
        private String price;
        private String summary;
        private String assistantQrcode;
        private String toLearnTask;
        private String typeName;
        private boolean full;
        private boolean is_member;
        private boolean is_can_buy;
        private String not_can_buy_reason;
        private boolean free;
        private String third_link;
        private List<LessonTaskBean> course_chapter;

        public String getCourseId() {
            return courseId;
        }

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getTagsName() {
            return tagsName;
        }

        public String getPrice() {
            return price;
        }

        public String getSummary() {
            return summary;
        }

        public String getAssistantQrcode() {
            return assistantQrcode;
        }

        public String getToLearnTask() {
            return toLearnTask;
        }

        public String getTypeName() {
            return typeName;
        }

        public boolean isFull() {
            return full;
        }

        public boolean isIs_member() {
            return is_member;
        }

        public boolean isIs_can_buy() {
            return is_can_buy;
        }

        public String getNot_can_buy_reason() {
            return not_can_buy_reason;
        }

        public boolean isFree() {
            return free;
        }

        public String getThird_link() {
            return third_link;
        }

        public List<LessonTaskBean> getCourse_chapter() {
            return course_chapter;
        }

        public static class TeacherBean {
            private String nickname;
            private String content;
            private String mediumAvatar;

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }

            public String getMediumAvatar() {
                return mediumAvatar;
            }
        }
    }
}
