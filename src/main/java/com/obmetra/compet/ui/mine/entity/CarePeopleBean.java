package com.obmetra.compet.ui.mine.entity;

public class CarePeopleBean {
    public static class DataBean {
        public static class FollowListBean {
        }
    }
}
