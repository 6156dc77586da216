package com.obmetra.compet.ui.college.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionBankTabBean implements Serializable {
    private String code;
    private String name;
    private String id;

    public QuestionBankTabBean() {
    }

    public QuestionBankTabBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public static class PostQuestionBankTabBean implements Serializable {
        private List<String> data;

        public PostQuestionBankTabBean() {
        }

        public PostQuestionBankTabBean(List<String> data) {
            this.data = data;
        }
    }
}
