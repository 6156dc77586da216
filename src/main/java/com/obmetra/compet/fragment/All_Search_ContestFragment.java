/*
 * Lists search results for the "contest" source, paged ten at a time, with pull-to-refresh, a
 * reload button and load-more on scroll. refres, refreshData and getNextPageData set the keyword,
 * page and currentState, then loadData issues a search/info GET whose callback turns the "list"
 * array into NewContest items. A refresh replaces the contents of dataArrayList, a load-more
 * appends to it, and the adapter created in onActivityCreated over that list is then notified.
 * Each request carries a sequence number so that an outdated load-more reply cannot be merged into
 * newer results.
 */
package com.obmetra.compet.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.AllSearchContestAdapter;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.HaoRecyclerView;
import com.obmetra.compet.view.LoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All_Search_ContestFragment extends Fragment {

    private LinearLayout llLoadingView;
    private AllSearchContestAdapter mAdapter = null;
    private SwipeRefreshLayout mSwipyRefreshLayout;  //下拉刷新控件
    private HaoRecyclerView mListView;  //列表控件
    /**
     * Never replaced after onActivityCreated; it is cleared and refilled in place so the adapter
     * keeps showing the current data.
     */
    private ArrayList<NewContest> dataArrayList; //数据集合

    private int page = 1;// 第几页
    /**
     * Doubles as the end-of-results test: a reply with fewer items than this disables load-more.
     */
    private int limit = 10;//每页显示多少条
    private Gson gson = new Gson();

    private View errView, empView;

    private String kw = "";//搜索内容

    /**
     * Copied into each request's callback when the request starts, since the user may trigger
     * another refresh or load-more before the reply arrives.
     */
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first; //当前状态

    /**
     * Bumped on each loadData call; load-more replies compare their own id against it to detect
     * that they are out of date.
     */
    private int requestSeq = 0; //最近一次请求的序号


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_search_list_layout, null);
        llLoadingView = (LinearLayout) view.findViewById(R.id.ll_loading_view);


        mListView = view.findViewById(R.id.list);
        // Scrolling to the end loads through getNextPageData, which advances page first.
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });
        errView = view.findViewById(R.id.err);
        empView = view.findViewById(R.id.emp);
        // The reload button restarts the search from page 1 using the stored keyword.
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
     * Page 1 with the refresh state tells the success callback to replace the list rather than
     * extend it.
     */
    private void refreshData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page = 1;
        loadData();
    }

    /**
     * Starts a new search for kw from page 1. It relies on dataArrayList and mAdapter from
     * onActivityCreated, so it must be called only after that.
     */
    public void refres(String kw) {
        this.kw = kw;
        refreshData();
    }

    /**
     * 获取下一页数据
     */
    private void getNextPageData() {
        // The page number moves forward before the request, and a failure moves it back, so the
        // same page is retried (for example 3 → 4, then a failure → 3).
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
        page++;
        loadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This list instance is shared with the adapter, and the loadData callbacks write into it
        // before notifying.
        dataArrayList = new ArrayList<>();
        mAdapter = new AllSearchContestAdapter(dataArrayList, getActivity());
        mListView.setAdapter(mAdapter);
    }


    /**
     * 加载数据
     */
    public void loadData() {
        // Snapshot taken before the async call, because requestSeq and currentState may change
        // while it is in flight.
        final int requestId = ++requestSeq;
        final ContestDownloadEngine.DownloadState requestState = currentState;
        Bundle bundle = new Bundle();
        bundle.putString("page", String.valueOf(page));
        bundle.putString("limit", String.valueOf(limit));
        bundle.putString("from", String.valueOf(4));
        // The keyword is passed through unchanged, so an empty keyword still sends a request.
        bundle.putString("kw", kw);
        bundle.putString("source", "contest");
        String url = HttpUtil.getRequestURL("v5/", "search/info?", bundle);
        Log.d("搜索竞赛列表",url);
        new HttpAsyncTask(getActivity(), url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject jsonObject) throws JSONException {
                // Drops a load-more reply once a newer request has started. For example, a
                // load-more with id 5 followed by a refresh with id 6 means the id 5 page is
                // ignored. Refresh replies are always applied.
                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && requestId != requestSeq) {
                    return;
                }
                if (jsonObject != null) {
                    errView.setVisibility(View.GONE);
                    ArrayList<NewContest> arrayList = new ArrayList<>();
                    // A missing "list" key makes getString throw JSONException, which leaves this
                    // callback.
                    JSONArray array = new JSONArray(jsonObject.getString("list"));
                    NewContest detail = new NewContest();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject1 = array.getJSONObject(i);
                        detail = gson.fromJson(jsonObject1.toString(), NewContest.class);
                        arrayList.add(detail);
                    }
                    // With limit 10, a reply of 7 items ends paging and disables load-more; a
                    // reply of exactly 10 keeps load-more enabled.
                    if (arrayList.size() < limit) {
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    } else {
                        mListView.setCanloadMore(true);
                    }
                    // A load-more extends the list. A refresh or first load clears it, fills it
                    // with this page and stops both refresh indicators.
                    if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                        dataArrayList.addAll(arrayList);
                        mListView.loadMoreComplete();

                    } else {
                        dataArrayList.clear();
                        dataArrayList.addAll(arrayList);
                        mListView.refreshComplete();
                        mSwipyRefreshLayout.setRefreshing(false);
                    }

                    // Uses the merged size, so a load-more that returns nothing does not hide rows
                    // already shown.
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
                // A failed load-more rolls page back and closes the load-more footer after 2000
                // ms. A failed refresh only stops the indicators.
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

                // The error view appears only when no results are loaded; otherwise the existing
                // results remain visible.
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
     * Skips the change if onCreateView has not yet assigned llLoadingView.
     */
    private void isLoadingViewVisible(int state) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(state);
        }
    }


}
