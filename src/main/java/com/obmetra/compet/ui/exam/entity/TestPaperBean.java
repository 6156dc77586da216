package com.obmetra.compet.ui.exam.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TestPaperBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ExamInfoBean.DataBean.ActivityBean activity;
        private PaperInfoBean paper_info;
        private List<PaperDataBean> paper_data;
        private String result_id;
        private int paper_end_time;
        private int screen_num;
        private int max_screen_num;
        private Map<String, HomeworkResultItem> results;

        public ExamInfoBean.DataBean.ActivityBean getActivity() {
            return activity;
        }

        public PaperInfoBean getPaper_info() {
            return paper_info;
        }

        public List<PaperDataBean> getPaper_data() {
            return paper_data;
        }

        public String getResult_id() {
            return result_id;
        }

        public int getPaper_end_time() {
            return paper_end_time;
        }

        public int getScreen_num() {
            return screen_num;
        }

        public int getMax_screen_num() {
            return max_screen_num;
        }

        public Map<String, HomeworkResultItem> getResults() {
            return results;
        }

        public static class FileInfoBean implements Serializable {
            private String name;
            private long size;

            public String getName() {
                return name;
            }

            public long getSize() {
                return size;
            }
        }
    }
}
