package com.obmetra.compet.ui.home.promo;

import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.ui.home.entity.StudentStoryBean;

import java.util.List;

/**
 * The home screen's promotion data from the last home-data response (the 保研 entry of web_app_by
 * and the student stories), kept for the screens that show them later. Both are null after a
 * failed load.
 */
public class HomePromoDataCache {

    private static List<HomeDataBean.DataBean.WebIndexData> webAppBy;
    private static List<StudentStoryBean> studentStoryList;

    public static synchronized void setWebAppBy(List<HomeDataBean.DataBean.WebIndexData> data) {
        webAppBy = data;
    }

    public static synchronized List<HomeDataBean.DataBean.WebIndexData> getWebAppBy() {
        return webAppBy;
    }

    public static synchronized void setStudentStoryList(List<StudentStoryBean> data) {
        studentStoryList = data;
    }

    public static synchronized List<StudentStoryBean> getStudentStoryList() {
        return studentStoryList;
    }
}
