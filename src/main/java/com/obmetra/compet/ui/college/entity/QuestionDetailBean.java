package com.obmetra.compet.ui.college.entity;

public class QuestionDetailBean {
}
