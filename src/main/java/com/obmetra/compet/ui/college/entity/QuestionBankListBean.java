package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class QuestionBankListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        private CalendarArrBean calendarArr;
        private List<QuestionBankBean> courses;

        public int getTotal_page() {
            return total_page;
        }

        public CalendarArrBean getCalendarArr() {
            return calendarArr;
        }

        public List<QuestionBankBean> getCourses() {
            return courses;
        }

        public static class CalendarArrBean {
            private List<String> list;
            private String endTime;
            private List<String> doingList;

            public List<String> getList() {
                return list;
            }

            public String getEndTime() {
                return endTime;
            }

            public List<String> getDoingList() {
                return doingList;
            }
        }
    }
}
