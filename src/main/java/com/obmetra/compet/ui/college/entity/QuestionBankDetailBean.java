package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class QuestionBankDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TaskBean> task;
        private boolean is_login;
        private String do_task_id;
        private CourseBean course;
        private int timer;
        private int is_need_contest;
        private int is_can_join;
        private String reason;

        public List<TaskBean> getTask() {
            return task;
        }

        public boolean isIs_login() {
            return is_login;
        }

        public String getDo_task_id() {
            return do_task_id;
        }

        public CourseBean getCourse() {
            return course;
        }

        public int getTimer() {
            return timer;
        }

        public int getIs_need_contest() {
            return is_need_contest;
        }

        public int getIs_can_join() {
            return is_can_join;
        }

        public String getReason() {
            return reason;
        }

        public static class CourseBean {
            private String defaultCourseId;
            private String courseSetId;
            private String cover;
            private String title;
            private String subtitle;
            private String subjects;
            private List<String> tags;
            private String price;
            private boolean isFree;
            private boolean isMemberNonExpired;
            private boolean isCourseExpired;
            private boolean is_full;
            private boolean is_member;
            private int use_new_question_android;
            private String course_expiry;
            private String assistantQrcode;

            public String getDefaultCourseId() {
                return defaultCourseId;
            }

            public String getCourseSetId() {
                return courseSetId;
            }

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getSubjects() {
                return subjects;
            }

            public List<String> getTags() {
                return tags;
            }

            public String getPrice() {
                return price;
            }

            public boolean isIsFree() {
                return isFree;
            }

            public boolean isIsMemberNonExpired() {
                return isMemberNonExpired;
            }

            public boolean isIsCourseExpired() {
                return isCourseExpired;
            }

            public boolean isIs_full() {
                return is_full;
            }

            public boolean isIs_member() {
                return is_member;
            }

            public int getUse_new_question_android() {
                return use_new_question_android;
            }

            public String getCourse_expiry() {
                return course_expiry;
            }

            public String getAssistantQrcode() {
                return assistantQrcode;
            }
        }

        public static class TaskBean {
            private String title;
            private int percent;
            private String status;
            private boolean lock;
            private String type;
            private String task_url;
            private String task_id;
            private String is_monitor;
            private int is_oral_task;
            private String is_screen;
            private List<Integer> monitor_rule;
            private String doTimes;
            private int itemCount;
            private int time_length;

            public String getTitle() {
                return title;
            }

            public int getPercent() {
                return percent;
            }

            public String getStatus() {
                return status;
            }

            public boolean isLock() {
                return lock;
            }

            public String getType() {
                return type;
            }

            public String getTask_url() {
                return task_url;
            }

            public String getTask_id() {
                return task_id;
            }

            public String getIs_monitor() {
                return is_monitor;
            }

            public int getIs_oral_task() {
                return is_oral_task;
            }

            public String getIs_screen() {
                return is_screen;
            }

            public List<Integer> getMonitor_rule() {
                return monitor_rule;
            }

            public String getDoTimes() {
                return doTimes;
            }

            public int getItemCount() {
                return itemCount;
            }

            public int getTime_length() {
                return time_length;
            }
        }
    }
}
