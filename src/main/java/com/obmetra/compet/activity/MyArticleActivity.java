/*
 * Pages through a list of articles, either the current user's or, when an "otherId" extra is
 * present, another user's. loadData builds a GET request from page, limit and the optional
 * user_id, with this activity as the callback. Pulling at the list's start calls refreshData,
 * which sets page to 1, and pulling at its end calls getNextPageData, which increments page. Both
 * set currentState first, and onRequestSucceed uses that state to either append or replace the
 * items. The failure paths undo the page increment, so a failed load-more asks for the same page
 * next time.
 */
package com.obmetra.compet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.adapter.MyArticleListAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CircleList;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.ITXRefreshListViewListener;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.SKRefreshGetMoreListView;
import com.obmetra.compet.view.SKScrollViewBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyArticleActivity extends BaseActivity implements ITXRefreshListViewListener,HttpAsyncTask.HttpCallback{
    private MainNaviTitleBar mainNaviTitleBar;
    private MyArticleListAdapter mAdapter = null;

    private ArrayList<CircleList> dataArrayList;// 列表数据
    private SKRefreshGetMoreListView listView;
    /**
     * One-based page number sent to the server; it is kept in step with what has actually loaded
     * by the decrement on failure.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Any state other than loadmore, including this initial one, makes a successful response
     * replace the list instead of appending.
     */
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;
    View emptyView;
    private String otherId = "";


    @Override
    protected void initData() {
        // loadData reads otherId, so it depends on initView having already read the intent extra;
        // with an empty otherId it fetches the current user's articles.
        loadData();
    }

    @Override
    protected void initView() {
        otherId = getIntent().getStringExtra("otherId");

        mainNaviTitleBar = findViewById(R.id.main_navi_title_bar);
        if(TextUtils.isEmpty(otherId))
            mainNaviTitleBar.setTitleName("我的文章");
        else
            mainNaviTitleBar.setTitleName("他的文章");
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyArticleActivity.this.finish();
            }
        });

        dataArrayList = new ArrayList<>();
        mAdapter = new MyArticleListAdapter(this, dataArrayList);
        listView = findViewById(R.id.article_list);
        listView.setRefreshListViewListener(this);
        listView.setAdapter(mAdapter);
        emptyView = findViewById(R.id.empty);
        TextView tvTip = findViewById(R.id.tex);
        tvTip.setText("还没写过文章哦~");
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_article;
    }

    private void loadData() {
        Bundle requestParams = new Bundle();
        requestParams.putString("page", String.valueOf(page));
        requestParams.putString("limit", String.valueOf(limit));
        requestParams.putString("from", String.valueOf(4));
        // No user_id is sent for the current user's own articles, so the server decides whose
        // articles come back.
        if(!TextUtils.isEmpty(otherId)) {
            requestParams.putString("user_id", otherId);
        }
        String hotContestUrl = HttpUtil.getRequestURL("v4/", "j/ml?",requestParams);

        new HttpAsyncTask(this, hotContestUrl, "GET", this).execute();
    }

    public void refreshData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page = 1;
        loadData();
    }

    public void getNextPageData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
        this.page++;
        loadData();
    }

    @Override
    public void onRequestSucceed(JSONObject response) throws JSONException {
        ArrayList<CircleList> articleArrayList;
        if (response != null) {
            articleArrayList = new ArrayList<>();
            // getString throws JSONException if "journals" or any listed field is missing, and the
            // whole page is then dropped before the list is touched.
            JSONArray respArray = new JSONArray(response.getString("journals"));
            for (int i = 0; i < respArray.length(); i++) {
                CircleList hotContestInfo = new CircleList();
                JSONObject jsonObject = respArray.getJSONObject(i);
                hotContestInfo.setTitle(jsonObject.getString("title"));
                hotContestInfo.setSummary(jsonObject.getString("summary"));
                hotContestInfo.setCollect_count(jsonObject.getString("collect_count"));
                hotContestInfo.setComment_count(jsonObject.getString("comment_count"));
                hotContestInfo.setCreate_time(jsonObject.getString("create_time"));
                hotContestInfo.setDigg_count(jsonObject.getString("digg_count"));
                hotContestInfo.setJournal_id(jsonObject.getString("journal_id"));
                hotContestInfo.setLook_count(jsonObject.getString("look_count"));

                articleArrayList.add(hotContestInfo);
            }


            Boolean hasNextPage = true;
            // A page shorter than limit is treated as the last one. For example, 7 items with
            // limit 10 tells the list view there is no next page.
            if (articleArrayList.size() < limit) {
                hasNextPage = false;
            }

            // Load-more appends the new page to the existing items; refresh and first load clear
            // the list and show only this page.
            if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                dataArrayList.addAll(articleArrayList);
                listView.onRefreshComplete(hasNextPage, true);
            } else {
                dataArrayList.clear();

                dataArrayList.addAll(articleArrayList);
                listView.onRefreshComplete(true, hasNextPage, null);
            }

            mAdapter.notifyDataSetChanged();
            // Set after every outcome, so the "no articles" view appears when the list ends up
            // empty.
            listView.setEmptyView(emptyView);
        }
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        // Only a failed load-more past page 1 rolls the counter back. For example, failing on page
        // 3 returns page to 2, so the next pull-up asks for page 3 again.
        if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && page > 1) {
            page--;
            listView.onRefreshComplete(true, true);
        } else {
            listView.onRefreshComplete(true, true, null);
        }
        listView.setEmptyView(emptyView);
    }

    @Override
    public void onRequestException(Exception e) {
        if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && page > 1) {
            page--;
            listView.onRefreshComplete(true, true);
        } else {
            listView.onRefreshComplete(true, true, null);
        }
        listView.setEmptyView(emptyView);
    }

    @Override
    public void onTXRefreshListViewRefresh(SKScrollViewBase.ScrollState scrollState) {
        // Pull-up from the end loads the next page, and pull-down from the start reloads from page
        // 1. Any other scroll state triggers no request.
        if (SKScrollViewBase.ScrollState.ScrollState_FromEnd == scrollState) {
            getNextPageData();
        }

        if (SKScrollViewBase.ScrollState.ScrollState_FromStart == scrollState) {
            refreshData();
        }
    }
}
