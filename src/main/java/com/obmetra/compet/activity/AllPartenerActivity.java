/*
 * Shows a paged list of Visitor records fetched from one of three endpoints, chosen by the "type"
 * intent extra (0, 1 or 2). Each endpoint gets the same page, limit and from parameters. The first
 * load, pull-to-refresh, the reload button and load-more all end in one of the three load methods.
 * Each load method starts an HttpAsyncTask that reports back to this activity's callbacks.
 * currentState records whether the pending request is a refresh or a load-more, so
 * onRequestSucceed can replace or append, and the failure callbacks know whether to roll back
 * page. Load-more stays enabled until a response returns fewer than limit items.
 */
package com.obmetra.compet.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.VisiterListAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.Visitor;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.HaoRecyclerView;
import com.obmetra.compet.view.ITXRefreshListViewListener;
import com.obmetra.compet.view.LoadMoreListener;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.SKScrollViewBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllPartenerActivity extends BaseActivity implements ITXRefreshListViewListener, HttpAsyncTask.HttpCallback {
    private HaoRecyclerView mListView;
    private VisiterListAdapter mAdapter = null;
    private ArrayList<Visitor> dataArrayList;
    private MainNaviTitleBar mainNaviTitleBar;
    private LinearLayout llLoadingView;
    private SwipeRefreshLayout mSwipyRefreshLayout;
    /**
     * Page index, starting at 1, sent with every request. It is reset to 1 on refresh, incremented
     * before a load-more and decremented again if that load-more fails.
     */
    private int page = 1;
    /**
     * Sent as the page size.
     */
    private int limit = 10;
    /**
     * Id read from the intent. It is sent as "a_id" for types 0 and 1 and as "source_id" for type
     * 2.
     */
    private String a_id;
    /**
     * The initial first-load state is handled like a refresh in onRequestSucceed (clear, then
     * fill), because only the loadmore state appends.
     */
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;

    private View errView;
    private String titleName = "";
    /**
     * Selects the endpoint in every switch below. A value other than 0, 1 or 2 matches no case, so
     * no request is ever sent.
     */
    private int type;

    private Gson gson = new Gson();

    @Override
    protected void initView() {
        a_id = getIntent().getStringExtra("a_id");
        // titleName may be null if the extra is absent; TextUtils.isEmpty treats null as empty, so
        // the default title is used.
        titleName = getIntent().getStringExtra("titleName");
        type = getIntent().getIntExtra("type",0);
        llLoadingView = (LinearLayout) this.findViewById(R.id.ll_loading_view);

        errView = findViewById(R.id.err);
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        if(!TextUtils.isEmpty(titleName)){
            mainNaviTitleBar.setTitleName(titleName);
        }else{
            mainNaviTitleBar.setTitleName("浏览的小伙伴");
        }

        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AllPartenerActivity.this.finish();
            }
        });

        mSwipyRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mSwipyRefreshLayout.setColorSchemeResources(R.color.sk_green);
        mSwipyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // The adapter holds this same list instance, so later code mutates it in place and calls
        // notifyDataSetChanged instead of replacing it.
        dataArrayList = new ArrayList<Visitor>();
        mAdapter = new VisiterListAdapter(this, dataArrayList);
        mListView = (HaoRecyclerView) findViewById(R.id.list);
        mListView.setDivider(null);
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });
        mListView.setAdapter(mAdapter);
        findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        // The first load uses page 1 and the initial first-load state.
        switch (type){
            case 0:
                loadData();
                break;
            case 1:
                loadEnterData();
                break;
            case 2:
                loadCollData();
                break;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_all_partener;
    }

    private void loadData() {
        Bundle params = new Bundle();
        params.putString("page", String.valueOf(page));
        params.putString("limit", String.valueOf(limit));
        params.putString("from", String.valueOf(4));
        params.putString("a_id", a_id);
        String url = HttpUtil.getRequestURL("ac/", "vil?", params);
        HttpAsyncTask mTask = new HttpAsyncTask(this,  url, "GET", this);
        mTask.execute();
    }

    private void loadEnterData() {
        Bundle params = new Bundle();
        params.putString("page", String.valueOf(page));
        params.putString("limit", String.valueOf(limit));
        params.putString("from", String.valueOf(4));
        params.putString("a_id", a_id);
        String url = HttpUtil.getRequestURL("myac/", "el?", params);
        HttpAsyncTask mTask = new HttpAsyncTask(this,  url, "GET", this);
        mTask.execute();
    }

    /**
     * Type 2 uses a different path prefix and sends the id under "source_id" rather than "a_id".
     */
    private void loadCollData() {
        Bundle params = new Bundle();
        params.putString("page", String.valueOf(page));
        params.putString("limit", String.valueOf(limit));
        params.putString("from", String.valueOf(4));
        params.putString("source_id", a_id);
        String url = HttpUtil.getRequestURL("v4/", "col/active?", params);
        HttpAsyncTask mTask = new HttpAsyncTask(this,  url, "GET", this);
        mTask.execute();
    }


    /**
     * Sets page back to 1 and flags a refresh, so the response replaces the list contents instead
     * of appending.
     */
    public void refreshData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page = 1;
        switch (type){
            case 0:
                loadData();
                break;
            case 1:
                loadEnterData();
                break;
            case 2:
                loadCollData();
                break;
        }
    }

    public void getNextPageData() {
        // While a pull-to-refresh is in progress, the load-more is dropped and the footer finished
        // at once, so two requests do not both change page and currentState.
        if (mSwipyRefreshLayout.isRefreshing()) {
            mListView.loadMoreComplete();
            return;
        }
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
        // Increments before the request, e.g. after two loaded pages page goes from 2 to 3; the
        // failure callbacks undo this.
        page++;
        switch (type){
            case 0:
                loadData();
                break;
            case 1:
                loadEnterData();
                break;
            case 2:
                loadCollData();
                break;
        }
    }


    @Override
    public void onRequestSucceed(JSONObject response) throws JSONException {
        if (response != null) {

            isLoadingViewVisible(View.GONE);

            errView.setVisibility(View.GONE);

            ArrayList<Visitor> arrList = new ArrayList<>();

            // Rows are gathered from whichever of the three array keys are present, concatenated
            // in the order visite, collect, enter; each element is mapped to a Visitor by Gson.
            if(response.has("visite_list")){
                JSONArray array = new JSONArray(response.getString("visite_list"));
                Visitor hotContestInfo;
                for (int i = 0; i < array.length(); i++) {
                    hotContestInfo = new Visitor();
                    JSONObject contestInfoJson = array.getJSONObject(i);
                    hotContestInfo = gson.fromJson(contestInfoJson.toString(), Visitor.class);
                    arrList.add(hotContestInfo);
                }
            }

            if(response.has("collect_list")){
                JSONArray array = new JSONArray(response.getString("collect_list"));
                Visitor hotContestInfo;
                for (int i = 0; i < array.length(); i++) {
                    hotContestInfo = new Visitor();
                    JSONObject contestInfoJson = array.getJSONObject(i);
                    hotContestInfo = gson.fromJson(contestInfoJson.toString(), Visitor.class);
                    arrList.add(hotContestInfo);
                }
            }

            if(response.has("enter_list")){
                JSONArray array = new JSONArray(response.getString("enter_list"));
                Visitor hotContestInfo;
                for (int i = 0; i < array.length(); i++) {
                    hotContestInfo = new Visitor();
                    JSONObject contestInfoJson = array.getJSONObject(i);
                    hotContestInfo = gson.fromJson(contestInfoJson.toString(), Visitor.class);
                    arrList.add(hotContestInfo);
                }
            }


            // A short page marks the end. With limit 10, a response of 7 rows disables load-more.
            // A response of exactly 10 keeps it enabled, so the next request may return 0 rows and
            // end then.
            if (arrList.size() < limit) {
                mListView.loadMoreEnd();
                mListView.setCanloadMore(false);
            } else {
                mListView.setCanloadMore(true);
            }

            // Load-more appends to the existing rows. Refresh and first load clear, refill and
            // stop both refresh indicators.
            if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                dataArrayList.addAll(arrList);
                mListView.loadMoreComplete();
            } else {
                dataArrayList.clear();
                dataArrayList.addAll(arrList);
                mListView.refreshComplete();
                mSwipyRefreshLayout.setRefreshing(false);
            }
            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onRequestFailed(int code, String msg) {

        // A failed load-more restores page so the next attempt asks for the same page. Finishing
        // the footer is delayed 2000 ms on the calling thread's looper.
        if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
            page--;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mListView.loadMoreComplete();
                }
            }, 2000);
        } else {
            mListView.refreshComplete();
            mSwipyRefreshLayout.setRefreshing(false);
        }

        isLoadingViewVisible(View.GONE);

        // The error view is shown only when no rows are on screen, so a failed later page keeps
        // the rows already loaded.
        if(dataArrayList==null||dataArrayList.size()==0){
            errView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestException(Exception e) {

        // Same handling as onRequestFailed: roll back page on load-more, otherwise stop the
        // refresh indicators.
        if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
            page--;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mListView.loadMoreComplete();
                }
            }, 2000);
        } else {
            mListView.refreshComplete();
            mSwipyRefreshLayout.setRefreshing(false);
        }

        isLoadingViewVisible(View.GONE);
        if(dataArrayList==null||dataArrayList.size()==0){
            errView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTXRefreshListViewRefresh(SKScrollViewBase.ScrollState scrollState) {
        // Reaching the end loads the next page and pulling from the start refreshes. The empty
        // check below runs right after the request is started, before any response.
        if (SKScrollViewBase.ScrollState.ScrollState_FromEnd == scrollState) {
            getNextPageData();
        }
        if (SKScrollViewBase.ScrollState.ScrollState_FromStart == scrollState) {
            refreshData();
        }
        if(dataArrayList==null||dataArrayList.size()==0){
            errView.setVisibility(View.VISIBLE);
        }
    }


    private void isLoadingViewVisible(int visible) {

        // Guarded because the loading view is looked up by id and may be absent from the layout.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }
}
