package com.obmetra.compet.ui.college.entity;

public class CreateQuestionBankOrderDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String amount;
        private String title;
        private String subtitle;
        private String subjects;

        public String getAmount() {
            return amount;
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
    }
}
