/*
 * Links the news view to the network model: each request method calls ModelImpl with a String
 * callback and parses the raw reply with org.json to read code, plus msg for the list and detail
 * calls. Only when code is 200 does Gson map the whole reply onto a bean. The view is then called
 * with the code and the extracted data, or with null and zero for other codes. Network failures
 * are logged and passed to getError, and the presenter keeps no data between calls.
 */
package com.obmetra.compet.ui.news.mvp.presenter;

import com.google.gson.Gson;
import com.obmetra.compet.ui.college.entity.BannerBean;
import com.obmetra.compet.ui.home.entity.NewBean;
import com.obmetra.compet.ui.news.entity.HomeNewBean;
import com.obmetra.compet.ui.news.entity.HomeNewClassBean;
import com.obmetra.compet.ui.news.entity.HomeNewDetailBean;
import com.obmetra.compet.ui.news.mvp.contract.IContract;
import com.obmetra.compet.ui.news.mvp.model.IModel;
import com.obmetra.compet.ui.news.mvp.model.ModelImpl;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PresenterImpl implements IContract.IPresenter {

    IModel iModel;
    /**
     * The view is held for the presenter's whole life and is called from the success and error
     * callbacks.
     */
    IContract.IView iView;

    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        // The model is created here rather than passed in, so every presenter uses the
        // network-backed ModelImpl.
        iModel = new ModelImpl();
    }

    @Override
    public void getNewClass() {
        iModel.getNewClass(new NetCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                LogcatUtil.d("新闻分类P", t);
                // An empty reply ends here without any view callback, so the view is never told
                // that the request finished.
                if (t.isEmpty()) return;
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    // Stays null for any code other than 200, and the view still receives that
                    // code.
                    List<HomeNewClassBean.DataBean.TopColumnsBean> topColumnsBeanList = null;
                    if (code == 200) {
                        Gson gson = new Gson();
                        HomeNewClassBean homeNewClassBean = gson.fromJson(t, HomeNewClassBean.class);
                        topColumnsBeanList = homeNewClassBean.getData().getTopColumns();
                    }

                    iView.getNewClass(code, topColumnsBeanList);
                } catch (JSONException e) {
                    // A missing or non-integer code field lands here; the exception is printed and
                    // the view is not called.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("获取学院图书分类P", e);
                iView.getError(e);
            }
        });
    }

    @Override
    public void getNewList(int page, int limit, String column_id, String token) {
        iModel.getNewList(page, limit, column_id, token, new NetCallBack<String>() {

            @Override
            public void onSuccess(String t) {
                LogcatUtil.d("新闻列表P", t);
                if (t.isEmpty()) return;
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    // getString throws when msg is absent, which skips the view call through the
                    // catch below.
                    String msg = jsonObject.getString("msg");
                    List<NewBean> list = null;
                    // These defaults reach the view when code is not 200: a null list, zero pages
                    // and a null banner.
                    int total_page = 0;
                    List<BannerBean> banner = null;
                    if (code == 200) {
                        Gson gson = new Gson();
                        HomeNewBean homeNewBean = gson.fromJson(t, HomeNewBean.class);
                        list = homeNewBean.getData().getList();
                        total_page = homeNewBean.getData().getTotal_page();
                        List<HomeNewBean.DataBean.BannersBean> bannerBeans = homeNewBean.getData().getBanners();
                        // Each server banner is copied into a BannerBean in the same order, taking
                        // id, name, image url, image link and news id; for example, two banners in
                        // the reply give a two-element list.
                        banner = new ArrayList<>();
                        for (int i = 0; i < bannerBeans.size(); i++) {
                            HomeNewBean.DataBean.BannersBean bannersBean = bannerBeans.get(i);
                            BannerBean bannerBean = new BannerBean(bannersBean.getId(), bannersBean.getName(), bannersBean.getImg_url(), bannersBean.getImg_link(), bannersBean.getNew_id());
                            banner.add(bannerBean);
                        }
                    }

                    iView.getNewList(code, msg, list, total_page, banner);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("新闻列表P", e);
                iView.getError(e);
            }
        });
    }

    @Override
    public void getNewDetail(String article_id, String token) {
        iModel.getNewDetail(article_id, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                LogcatUtil.d("新闻详情P", t);
                if (t.isEmpty()) return;
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    HomeNewDetailBean.DataBean homeNewDetailBean = null;
                    if (code == 200) {
                        Gson gson = new Gson();
                        // Only the data part of the detail reply is kept and passed on.
                        homeNewDetailBean = gson.fromJson(t, HomeNewDetailBean.class).getData();
                    }

                    iView.getNewDetail(code, msg, homeNewDetailBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("新闻详情P", e);
                iView.getError(e);
            }
        });
    }
}
