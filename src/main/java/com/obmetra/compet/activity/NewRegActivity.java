/*
 * Shows a paged list of newly registered users and lets the viewer follow or unfollow them.
 * initData makes the first request, while pull-to-refresh and the reload button reset to page 1
 * and scrolling to the end asks for the next page; all three go through loadData, which uses the
 * shared page and currentState fields to decide whether results replace or extend dataArrayList.
 * The handler given to the adapter reacts to message 10 (follow) and 11 (unfollow), reading a row
 * index from arg1. It calls follow or nfollow, whose success callbacks set the matching row's
 * is_follow through setFollowState and redraw the list.
 */
package com.obmetra.compet.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.NewRegListAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewFriend;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.HaoRecyclerView;
import com.obmetra.compet.view.LoadMoreListener;
import com.obmetra.compet.view.MainNaviTitleBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewRegActivity extends BaseActivity {
    private LinearLayout llLoadingView;   // 加载视图
    private View errView;          //联网失败

    private MainNaviTitleBar mainNaviTitleBar;

    private HaoRecyclerView mListView;
    private NewRegListAdapter mAdapter = null;
    /**
     * Filled in place with clear and addAll rather than reassigned, so it stays the same object
     * that initView handed to the adapter.
     */
    private ArrayList<NewFriend> dataArrayList;

    private SwipeRefreshLayout mSwipyRefreshLayout;

    // 当前的页码
    private int page = 1;
    // 每页显示的个数
    private int limit = 10;

    /**
     * Chooses how the next response is applied: a load-more appends, while the first load and a
     * refresh replace the list.
     */
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;// 首次加载数据

    private Gson gson = new Gson();

    /**
     * Index of the row last tapped. The follow and unfollow success callbacks find their row by
     * uid instead, so a later tap does not change which row they mark.
     */
    private int position;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    position = Integer.valueOf(msg.arg1);
                    // Ignores an index at or beyond the current list size, for example a message
                    // that arrives after a refresh shrank the list.
                    if (position < dataArrayList.size() && dataArrayList.size() > 0) {
                        // The row's uid is a string, so the logged-in user id is turned into a
                        // string before comparing; the viewer's own row gets a toast instead of a
                        // request.
                        if (dataArrayList.get(position).getUid().equals(LoginUtil.getUserId() + "")) {
                            ToastsUtils.toast(NewRegActivity.this, "不能关注自己哦");
                        } else {
                            follow(dataArrayList.get(position).getUid());
                        }
                    }
                    break;
                case 11:
                    // Unfollow has no self check, unlike case 10.
                    position = Integer.valueOf(msg.arg1);
                    if (position < dataArrayList.size() && dataArrayList.size() > 0) {
                        nfollow(dataArrayList.get(position).getUid());
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        llLoadingView = (LinearLayout) findViewById(R.id.ll_loading_view);
        errView = findViewById(R.id.err);

        mainNaviTitleBar = findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("新生报到");
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewRegActivity.this.finish();
            }
        });

        mSwipyRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mSwipyRefreshLayout.setColorSchemeResources(R.color.sk_green);
        mSwipyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            /**
             * 设置刷新事件
             */
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // Created before the adapter because the adapter is built around this list.
        dataArrayList = new ArrayList<>();
        mAdapter = new NewRegListAdapter(NewRegActivity.this, dataArrayList, handler);
        mListView = findViewById(R.id.list);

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
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_new_reg;
    }

    /**
     * 刷新数据（重新从网上获取数据）
     */
    public void refreshData() {
        // With refresh state, loadData clears the old rows before adding page 1.
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page = 1;

        loadData();
    }

    /**
     * 继续获取下一页的数据
     */
    public void getNextPageData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
        // Raised before the request so loadData asks for the new page; the failure callbacks lower
        // it again.
        page++;
        loadData();
    }

    // 加载新生列表
    private void loadData() {
        Bundle params = new Bundle();
        params.putString("page", String.valueOf(page));
        params.putString("limit", String.valueOf(limit));
        params.putString("from", String.valueOf(4));
        String url = HttpUtil.getRequestURL("v5/", "u/newuser?", params);
        System.out.println(url);
        // Captured when the request starts, so if currentState changes before the response
        // arrives, this response is still appended or replaced according to the request that
        // produced it.
        final ContestDownloadEngine.DownloadState requestState = currentState;
        new HttpAsyncTask(NewRegActivity.this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject data) throws JSONException {
                if (data != null) {
                    isLoadingViewVisible(View.GONE);
                    errView.setVisibility(View.GONE);
                    ArrayList<NewFriend> mNewUserses = new ArrayList<>();
                    // If the key is missing, the result list stays empty; on a refresh that still
                    // clears the rows already shown.
                    if (data.has("users_new")) {
                        JSONArray users_new = new JSONArray(data.getString("users_new"));
                        for (int i = 0; i < users_new.length(); i++) {
                            NewFriend mNew_Users = new NewFriend();
                            JSONObject jsonObjectt = users_new.getJSONObject(i);
                            // Gson maps each array element to a NewFriend by its JSON field names.
                            NewFriend hotContestInfo = gson.fromJson(jsonObjectt.toString(), NewFriend.class);

                            mNewUserses.add(hotContestInfo);
                        }
                    }

                    // page counts the pages requested, not what the server reports. With limit 10,
                    // loading more is turned off once page reaches 20, so at most 200 rows can be
                    // shown.
                    if (page >= 20) {
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    } else {
                        mListView.setCanloadMore(true);
                    }

                    // Only a load-more appends. For example, on page 3 the list grows from 20 to
                    // 30 rows; any other state replaces the rows and stops the refresh spinners.
                    if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                        dataArrayList.addAll(mNewUserses);
                        mListView.loadMoreComplete();
                    } else {
                        dataArrayList.clear();
                        dataArrayList.addAll(mNewUserses);
                        mListView.refreshComplete();
                        mSwipyRefreshLayout.setRefreshing(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFailed(int responseCode, String errorReason) {
                // A failed load-more steps page back: if page 3 fails, page returns to 2, so the
                // next scroll asks for 3 again. The footer is finished after a 2-second delay.
                if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                    page--;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListView.loadMoreComplete();
                        }
                    }, 2 * 1000);
                } else {
                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);
                }
                isLoadingViewVisible(View.GONE);
                // The error view appears only when there is nothing to show; rows already loaded
                // stay visible after a failure.
                if (dataArrayList == null || dataArrayList.size() == 0) {
                    errView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestException(final Exception e) {
                // Same recovery as onRequestFailed, for a request that threw instead of returning
                // an error code.
                if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                    page--;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListView.loadMoreComplete();
                        }
                    }, 2 * 1000);
                } else {
                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);
                }
                isLoadingViewVisible(View.GONE);
                if (dataArrayList == null || dataArrayList.size() == 0) {
                    errView.setVisibility(View.VISIBLE);
                }
            }
        }).execute();
    }


    // 取消关注
    private void nfollow(final String uid) {
        // Sends the target user's uid as touid; the row is looked up by this captured uid when the
        // response comes back.
        Bundle params = new Bundle();
        params.putString("touid", uid);
        params.putString("from", "4");
        String url = HttpUtil.getRequestURL("v5/", "fl/ud?", params);

        new HttpAsyncTask(NewRegActivity.this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject data) throws JSONException {
                if (data != null) {
                    ToastsUtils.toast(NewRegActivity.this, "已取消关注");
                    // Marks the row found by uid, not the row at the shared position. is_follow
                    // holds "0" or "1" as a string.
                    setFollowState(uid, "0");
                    mAdapter.notifyDataSetChanged();
                }
            }

            // A failed unfollow shows nothing and leaves the row's follow state as it was.
            @Override
            public void onRequestFailed(int responseCode, String errorReason) {

            }

            @Override
            public void onRequestException(final Exception e) {
            }
        }).execute();
    }

    // 添加关注
    private void follow(final String uid) {
        Bundle params = new Bundle();
        params.putString("touid", uid);
        params.putString("from", "4");
        String url = HttpUtil.getRequestURL("v5/", "fl/ua?", params);

        new HttpAsyncTask(NewRegActivity.this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject data) throws JSONException {
                if (data != null) {
                    ToastsUtils.toast(NewRegActivity.this, "关注成功");
                    // Marks the row followed only after the server confirms; nothing changes on
                    // failure.
                    setFollowState(uid, "1");
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFailed(int responseCode, String errorReason) {

            }

            @Override
            public void onRequestException(final Exception e) {
            }
        }).execute();
    }

    /**
     * Sets is_follow on every row whose uid matches, so duplicate rows from different pages change
     * together. TextUtils.equals treats two nulls as equal and null against a value as unequal.
     * The caller must notify the adapter afterwards.
     */
    private void setFollowState(String uid, String isFollow) {
        for (NewFriend friend : dataArrayList) {
            if (TextUtils.equals(uid, friend.getUid())) {
                friend.setIs_follow(isFollow);
            }
        }
    }

    /**
     * Skips the call if the loading view was not found in the layout.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }
}
