package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class QuestionDetailBean {
    public static class DataBean {
        public static class TaskListBean {
            private String id;
            private String type;
            private String title;
            private List<OutLineBean> list;
            private String taskResult;
            private String task_url;
            private String is_screen;
            private String is_monitor;
            private List<Integer> monitor_rule;
            private String doTimes;
            private int is_oral_task;
            private String status;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public List<OutLineBean> getList() {
                return list;
            }

            public String getTaskResult() {
                return taskResult;
            }

            public String getTask_url() {
                return task_url;
            }

            public String getIs_screen() {
                return is_screen;
            }

            public String getIs_monitor() {
                return is_monitor;
            }

            public List<Integer> getMonitor_rule() {
                return monitor_rule;
            }

            public String getDoTimes() {
                return doTimes;
            }

            public int getIs_oral_task() {
                return is_oral_task;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
