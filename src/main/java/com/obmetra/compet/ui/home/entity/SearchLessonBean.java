package com.obmetra.compet.ui.home.entity;

import java.util.List;

public class SearchLessonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int total_page;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String cover;
            private String studentNum;
            private String price;
            private String publishedTaskNum;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getStudentNum() {
                return studentNum;
            }

            public String getPrice() {
                return price;
            }

            public String getPublishedTaskNum() {
                return publishedTaskNum;
            }
        }
    }
}
