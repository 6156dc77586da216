package com.obmetra.compet.ui.college.entity;

import java.util.List;

public class InterpretExamQuestionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String currentQuestionId;
        private int restTime;
        private List<StudentQuestionBean> studentQuestion;

        public String getCurrentQuestionId() {
            return currentQuestionId;
        }

        public int getRestTime() {
            return restTime;
        }

        public List<StudentQuestionBean> getStudentQuestion() {
            return studentQuestion;
        }

        public static class StudentQuestionBean {
            private String type;
            private String id;
            private String stem;
            private List<String> metas;
            private String startTimeLimit;
            private int timeLimit;
            private String audioUrl;

            public String getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public String getStem() {
                return stem;
            }

            public List<String> getMetas() {
                return metas;
            }

            public String getStartTimeLimit() {
                return startTimeLimit;
            }

            public int getTimeLimit() {
                return timeLimit;
            }

            public String getAudioUrl() {
                return audioUrl;
            }
        }

        public static class TranslateBean {
        }
    }
}
