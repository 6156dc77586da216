package com.obmetra.compet.ui.college.entity;

import com.obmetra.compet.ui.exam.entity.ExamInfoBean;

public class InterpretExamStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int testpaperLength;
        private String testpaperStatus;
        private TestpaperDataBean testpaperData;
        private String testpaperStartTime;
        private String testpaperEndTime;
        private String testMode;
        private int is_show_score;
        private String contest_id;
        private ExampleBean example;

        public int getTestpaperLength() {
            return testpaperLength;
        }

        public String getTestpaperStatus() {
            return testpaperStatus;
        }

        public TestpaperDataBean getTestpaperData() {
            return testpaperData;
        }

        public String getTestpaperStartTime() {
            return testpaperStartTime;
        }

        public String getTestpaperEndTime() {
            return testpaperEndTime;
        }

        public String getTestMode() {
            return testMode;
        }

        public int getIs_show_score() {
            return is_show_score;
        }

        public String getContest_id() {
            return contest_id;
        }

        public ExampleBean getExample() {
            return example;
        }

        public static class ExampleBean {
            private String audioUrl;
            private String id;

            public String getAudioUrl() {
                return audioUrl;
            }

            public String getId() {
                return id;
            }
        }

        public static class TestpaperDataBean {
            private String examExplainHtml;
            private String typeDescriptionHtml;
            private String doTimes;

            public String getExamExplainHtml() {
                return examExplainHtml;
            }

            public String getTypeDescriptionHtml() {
                return typeDescriptionHtml;
            }

            public String getDoTimes() {
                return doTimes;
            }

            /**
             * Takes the exam explanation and the type description from the paper info, so the view reads
             * them from this object.
             */
            public void applyPaperInfoInstructions(ExamInfoBean.DataBean.PaperInfoBean paperInfo) {
                examExplainHtml = paperInfo.getExamExplainHtml();
                typeDescriptionHtml = paperInfo.getTypeDescriptionHtml();
            }
        }
    }
}
