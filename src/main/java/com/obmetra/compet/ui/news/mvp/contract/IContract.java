/*
 * Defines the news screen's two-way contract: a presenter is asked for column classes, a paged
 * article list or one article's detail, and answers later through the matching view callback with
 * the response code, or through getError when the request fails.
 */
package com.obmetra.compet.ui.news.mvp.contract;

import com.obmetra.compet.ui.college.entity.BannerBean;
import com.obmetra.compet.ui.home.entity.NewBean;
import com.obmetra.compet.ui.news.entity.HomeNewClassBean;
import com.obmetra.compet.ui.news.entity.HomeNewDetailBean;

import java.util.List;

public interface IContract {

    interface IView {

        void getNewClass(int code, List<HomeNewClassBean.DataBean.TopColumnsBean> list);

        void getNewList(int code, String msg, List<NewBean> list, int total_page, List<BannerBean> banner);

        void getNewDetail(int code, String msg, HomeNewDetailBean.DataBean homeNewDetailBean);

        void getError(String errorReason);
    }

    interface IPresenter {

        void getNewClass();

        void getNewList(int page, int limit, String column_id, String token);

        void getNewDetail(String article_id, String token);
    }
}
