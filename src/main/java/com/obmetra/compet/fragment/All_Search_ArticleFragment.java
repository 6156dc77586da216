/*
 * Shows keyword search results from the "journal" source as a paged list that supports
 * pull-to-refresh, a reload button and load-more on scroll. Each trigger sets page and
 * currentState, then calls loadData, which sends a search/info GET request. Its async callback
 * parses the "list" array into ArticleList items and either replaces the list (refresh) or appends
 * to it (load more). The adapter is built in onActivityCreated around dataArrayList, and the
 * callbacks change that same list and then notify the adapter. A per-request sequence number stops
 * a late load-more response from landing after a newer request.
 */
package com.obmetra.compet.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.AllSearchArticleListAdapter;
import com.obmetra.compet.model.ArticleList;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.HaoRecyclerView;
import com.obmetra.compet.view.LoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All_Search_ArticleFragment extends Fragment {

    private LinearLayout llLoadingView;
    private AllSearchArticleListAdapter mAdapter = null;
    private SwipeRefreshLayout mSwipyRefreshLayout;  //下拉刷新控件
    private HaoRecyclerView mListView;  //列表控件
    /**
     * Only cleared and refilled in place, so the adapter built in onActivityCreated keeps pointing
     * at the list that holds the data.
     */
    private ArrayList<ArticleList> dataArrayList; //数据集合

    private int page = 1;// 第几页
    /**
     * Also the last-page test: a response with fewer than this many items turns load-more off.
     */
    private int limit = 10;//每页显示多少条
    private Gson gson = new Gson();
    private View errView, empView;
    private String kw = "";//搜索内容

    /**
     * Read by loadData when a request starts and captured for its callback, because a later
     * refresh or load-more may change it before the response arrives.
     */
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first; //当前状态
    /**
     * Incremented by every loadData call; a load-more callback whose captured id no longer equals
     * this value is treated as stale.
     */
    private int requestSeq = 0; //最近一次请求的序号

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_search_list_layout, null);
        llLoadingView = (LinearLayout) view.findViewById(R.id.ll_loading_view);


        mListView = view.findViewById(R.id.list);
        // Load-more goes through getNextPageData, which advances page before fetching.
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });
        errView = view.findViewById(R.id.err);
        empView = view.findViewById(R.id.emp);
        // The reload button starts again from page 1 with the current keyword.
        view.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        //实例化下拉刷新控件，并且设置监听事件
        mSwipyRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        //设置下拉出现小圆圈
        mSwipyRefreshLayout.setColorSchemeResources(R.color.sk_green);
        //设置下拉监听
        mSwipyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() { // 下拉监听
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        return view;
    }

    /**
     * Page 1 and the refresh state make the success callback replace the list instead of appending
     * to it.
     */
    private void refreshData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page = 1;
        loadData();
    }

    /**
     * Entry point for a new search: it stores the keyword and loads page 1. dataArrayList and
     * mAdapter are only set in onActivityCreated, so this must not run before then.
     */
    public void refres(String kw) {
        this.kw = kw;
        refreshData();
    }

    /**
     * 获取下一页数据
     */
    private void getNextPageData() {
        // page is advanced before the request, and the failure callbacks step it back, so a failed
        // page is fetched again next time (for example 2 → 3, then a failure → 2).
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
        page++;
        loadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter wraps this exact list, which loadData's callbacks fill before calling
        // notifyDataSetChanged.
        dataArrayList = new ArrayList<>();
        mAdapter = new AllSearchArticleListAdapter(getActivity(), (ArrayList<ArticleList>) dataArrayList);
        mListView.setAdapter(mAdapter);
    }


    /**
     * 加载数据
     */
    public void loadData() {
        // Captured now because requestSeq and currentState may already belong to a newer request
        // when the callback runs.
        final int requestId = ++requestSeq;
        final ContestDownloadEngine.DownloadState requestState = currentState;

        Bundle bundle = new Bundle();
        // kw is sent as it is, so an empty keyword still produces a request.
        bundle.putString("page", String.valueOf(page));
        bundle.putString("limit", String.valueOf(limit));
        bundle.putString("from", String.valueOf(4));
        bundle.putString("kw", kw);
        bundle.putString("source", "journal");
        String url = HttpUtil.getRequestURL("v5/", "search/info?", bundle);


        new HttpAsyncTask(getActivity(), url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject jsonObject) throws JSONException {
                // Only stale load-more responses are dropped. For example, a load-more gets id 3
                // and then a refresh gets id 4: page data from id 3 is ignored instead of being
                // appended to the refreshed list. Refresh responses are applied even if a newer
                // request exists.
                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && requestId != requestSeq) {
                    return;
                }
                if (jsonObject != null) {
                    errView.setVisibility(View.GONE);
                    ArrayList<ArticleList> arrayList = new ArrayList<>();
                    // getString throws JSONException when "list" is absent, and that exception
                    // leaves this callback.
                    JSONArray array = new JSONArray(jsonObject.getString("list"));
                    ArticleList detail = new ArticleList();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        detail = gson.fromJson(jsonObject1.toString(), ArticleList.class);
                        arrayList.add(detail);
                    }
                    // A short page means there is nothing more: with limit 10, pages of 10 and
                    // then 4 items leave 14 rows and turn load-more off, while a full page keeps
                    // it on.
                    if (arrayList.size() < limit) {
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    } else {
                        mListView.setCanloadMore(true);
                    }
                    // A load-more appends the page. Any other state, including the first load,
                    // replaces the whole list and stops both refresh indicators.
                    if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                        dataArrayList.addAll(arrayList);
                        mListView.loadMoreComplete();

                    } else {
                        dataArrayList.clear();
                        dataArrayList.addAll(arrayList);
                        mListView.refreshComplete();
                        mSwipyRefreshLayout.setRefreshing(false);
                    }

                    // Checked on the merged list, so only a refresh or first load with zero
                    // results shows the empty view.
                    if (dataArrayList.size() == 0) {
                        empView.setVisibility(View.VISIBLE);
                    } else {
                        empView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                    isLoadingViewVisible(View.GONE);
                }
            }

            @Override
            public void onRequestFailed(int errorCode, String msg) {
                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && requestId != requestSeq) {
                    return;
                }
                // A failed load-more steps page back so the same page is retried, and ends the
                // load-more footer after 2000 ms. A failed refresh just stops the indicators.
                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                    page--;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mListView.loadMoreComplete();
                        }
                    }, 2000);
                } else {
                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);
                }
                isLoadingViewVisible(View.GONE);

                // The error view only replaces an empty list; any earlier results stay visible and
                // no error is shown.
                if (dataArrayList == null || dataArrayList.size() == 0) {
                    empView.setVisibility(View.GONE);
                    errView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestException(Exception e) {
                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && requestId != requestSeq) {
                    return;
                }
                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                    page--;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mListView.loadMoreComplete();
                        }
                    }, 2000);
                } else {
                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);
                }
                isLoadingViewVisible(View.GONE);
                if (dataArrayList == null || dataArrayList.size() == 0) {
                    empView.setVisibility(View.GONE);
                    errView.setVisibility(View.VISIBLE);
                }

            }
        }).execute();
    }


    /**
     * Does nothing until onCreateView has assigned llLoadingView.
     */
    private void isLoadingViewVisible(int state) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(state);
        }
    }


}
