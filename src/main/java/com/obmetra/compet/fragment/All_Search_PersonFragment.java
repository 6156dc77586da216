/*
 * Shows a paged list of users found by a keyword search, fetched from "search/info" with source
 * "user", and lets the user follow or unfollow a row. The host calls refres with a keyword, and
 * swipe-to-refresh, the reload button and the list's load-more hook also lead to loadData, which
 * sends the current page, limit and keyword. Each request records its paging state and a sequence
 * number, and its reply either replaces the rows (refresh or first load) or appends them (load
 * more), then sets the empty, error and loading views. Row actions reach the handler as messages
 * 10 and 11, which call follow or nfollow, and their replies set is_follow on rows matching the
 * uid. dataArrayList and mAdapter are created in onActivityCreated, so they are null for any reply
 * handled before it.
 */
package com.obmetra.compet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.NewRegListAdapter;
import com.obmetra.compet.model.NewFriend;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.HaoRecyclerView;
import com.obmetra.compet.view.LoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All_Search_PersonFragment extends Fragment {

    private LinearLayout llLoadingView;
    private HaoRecyclerView mListView;
    private NewRegListAdapter mAdapter = null;
    private SwipeRefreshLayout mSwipyRefreshLayout;
    private ArrayList<NewFriend> dataArrayList;
    /**
     * 1-based page number sent to the server. Refresh resets it to 1, load more raises it before
     * sending, and a failed load more lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent as "limit" and also the threshold for deciding that a reply was the last
     * page.
     */
    private int limit = 10;
    private View errView;
    private View empView;
    private TextView mTvEmptex;
    private Gson gson = new Gson();
    /**
     * Search keyword sent as "kw". It stays empty until refres stores one.
     */
    private String kw = "";

    /**
     * Row index taken from the last follow or unfollow message.
     */
    private int position;
    /**
     * Paging mode for the next request. loadData copies it into requestState, so changing it later
     * does not affect how replies to requests already sent are handled.
     */
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;
    /**
     * Only load-more replies are checked against this. A refresh reply is applied even if newer
     * requests were sent after it.
     */
    private int requestSeq = 0; //最近一次请求的序号

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    position = Integer.valueOf(msg.arg1);
                    // A refresh may have replaced the rows since the tap, so an index past the end
                    // is ignored. For example, arg1 12 with 10 rows does nothing.
                    if (position < dataArrayList.size() && dataArrayList.size() > 0) {
                        nfollow(dataArrayList.get(position).getUid());
                    }
                    break;
                case 10:
                    position = Integer.valueOf(msg.arg1);
                    if (position < dataArrayList.size() && dataArrayList.size() > 0) {
                        NewFriend new_users = dataArrayList.get(position);
                        // Appending "" turns the logged-in id into a string so it can be compared
                        // with the row's uid. A match only shows a toast and sends no request.
                        if (new_users.getUid().equals(LoginUtil.getUserId() + "")) {
                            ToastsUtils.toastCenter(getActivity(), "不能关注自己哦");
                            return;
                        }
                        follow(dataArrayList.get(position).getUid());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_search_list_layout, null);
        llLoadingView = (LinearLayout) view.findViewById(R.id.ll_loading_view);
        mListView = (HaoRecyclerView) view.findViewById(R.id.list);
        errView = view.findViewById(R.id.err);
        empView = view.findViewById(R.id.emp);
        mTvEmptex = (TextView) view.findViewById(R.id.emptex);
        mTvEmptex.setText("没有找到你想找的达人哦~\n不妨换个手机号、邮箱、学校试试");
        // The reload button reruns the search from page 1 with the current keyword.
        view.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        mSwipyRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });
        mSwipyRefreshLayout.setColorSchemeResources(R.color.sk_green);
        /**设置取数据事件*/
        mSwipyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        return view;
    }

    private void refreshData() {
        // State and page must be set before loadData, because loadData reads both when it builds
        // the request.
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page = 1;
        loadData();
    }

    /**
     * Entry point for the host to start a new search. The keyword is stored first so that the
     * refresh request carries it.
     */
    public void refres(String kw) {
        this.kw = kw;
        refreshData();
    }

    /**
     * page is raised before the request. For example, from page 2 this asks for page 3, and the
     * failure callbacks lower it back to 2.
     */
    private void getNextPageData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
        page++;
        loadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter holds this same list instance, so the callbacks change dataArrayList in
        // place and then call notifyDataSetChanged.
        dataArrayList = new ArrayList<>();
        mAdapter = new NewRegListAdapter(getActivity(), dataArrayList, handler);
        mListView.setAdapter(mAdapter);
    }

    public void loadData() {
        // Each call gets a new id. If load-more requests 3 and 4 are both in flight, the reply to
        // 3 is dropped.
        final int requestId = ++requestSeq;
        final ContestDownloadEngine.DownloadState requestState = currentState;
        Bundle bundle = new Bundle();
        bundle.putString("page", String.valueOf(page));
        bundle.putString("limit", String.valueOf(limit));
        bundle.putString("from", String.valueOf(4));
        bundle.putString("kw", kw);
        bundle.putString("source", "user");
        String reqUrl = HttpUtil.getRequestURL("v5/", "search/info?", bundle);
        final HttpAsyncTask httpAsyncTask = new HttpAsyncTask(getActivity(), reqUrl, "GET", new HttpAsyncTask.HttpCallback() {
            /**请求成功*/
            @Override
            public void onRequestSucceed(JSONObject obj) throws JSONException {
                // A load-more reply is dropped once a newer request has started, so rows are not
                // appended twice or out of order.
                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && requestId != requestSeq) {
                    return;
                }

                // A null reply leaves every view as it is.
                if (obj != null) {
                    errView.setVisibility(View.GONE);
                    ArrayList<NewFriend> msgListTemp = new ArrayList<NewFriend>();
                    // "list" is read as a string and parsed into an array. Each element is decoded
                    // by Gson into a NewFriend. A missing "list" throws JSONException out of this
                    // callback.
                    JSONArray array = new JSONArray(obj.getString("list"));
                    NewFriend new_users;
                    new_users = new NewFriend();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        new_users = gson.fromJson(json.toString(), NewFriend.class);
                        msgListTemp.add(new_users);
                    }
                    // Fewer than 10 rows means the last page and turns load-more off. With limit
                    // 10, a reply of 7 rows ends paging.
                    if (msgListTemp.size() < limit) {
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    } else {
                        mListView.setCanloadMore(true);
                    }
                    // Both the first load and a refresh take the replace branch. Only load more
                    // appends.
                    if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                        dataArrayList.addAll(msgListTemp);
                        mListView.loadMoreComplete();
                    } else {
                        dataArrayList.clear();
                        dataArrayList.addAll(msgListTemp);
                        mListView.refreshComplete();
                        mSwipyRefreshLayout.setRefreshing(false);
                    }
                    // The empty view shows only when no rows remain after the reply is applied.
                    if (dataArrayList.size() == 0) {
                        empView.setVisibility(View.VISIBLE);
                    } else {
                        empView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                    isLoadingViewVisible(View.GONE);
                }
            }

            /**请求异常*/
            @Override
            public void onRequestException(Exception e) {
                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && requestId != requestSeq) {
                    return;
                }

                // Lowering page makes the next scroll ask for the same page again. For example, a
                // failed page 3 returns page to 2. loadMoreComplete runs after 2000 ms through a
                // Handler on the current thread's looper.
                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                    page--;
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            mListView.loadMoreComplete();
                        }
                    };
                    handler.postDelayed(runnable, 2000);
                } else {
                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);
                }
                isLoadingViewVisible(View.GONE);
                // The error view appears only when there are no rows. If rows are already shown,
                // they stay and the failure shows nothing.
                if (dataArrayList == null || dataArrayList.size() == 0) {
                    empView.setVisibility(View.GONE);
                    errView.setVisibility(View.VISIBLE);
                }
            }

            /**请求失败*/
            @Override
            public void onRequestFailed(int failCode, String fail) {
                // Same handling as onRequestException.
                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && requestId != requestSeq) {
                    return;
                }

                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                    page--;
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            mListView.loadMoreComplete();
                        }
                    };
                    handler.postDelayed(runnable, 2000);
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
        });
        httpAsyncTask.execute();
    }

    /**取消关注*/
    private void nfollow(final String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("touid", uid);
        bundle.putString("from", "4");
        String reqUrl = HttpUtil.getRequestURL("v5/", "fl/ud?", bundle);
        final HttpAsyncTask httpAsyncTask = new HttpAsyncTask(getActivity(), reqUrl, "GET", new HttpAsyncTask.HttpCallback() {
            /**请求成功*/
            @Override
            public void onRequestSucceed(JSONObject obj) throws JSONException {

                if (obj != null) {
                    ToastsUtils.toastCenter(getActivity(), "已取消关注");
                    // "0" marks the row as not followed. The row is picked through the uid sent.
                    setFollowState(uid, "0");
                    mAdapter.notifyDataSetChanged();
                }
            }

            /**请求异常*/
            @Override
            public void onRequestException(Exception e) {

            }

            /**请求失败*/
            @Override
            public void onRequestFailed(int failCode, String fail) {

            }
        });
        httpAsyncTask.execute();
    }

    /**关注用户*/
    private void follow(final String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("touid", uid);
        bundle.putString("from", "4");
        String reqUrl = HttpUtil.getRequestURL("v5/", "fl/ua?", bundle);
        final HttpAsyncTask httpAsyncTask = new HttpAsyncTask(getActivity(), reqUrl, "GET", new HttpAsyncTask.HttpCallback() {
            /**请求成功*/
            @Override
            public void onRequestSucceed(JSONObject obj) throws JSONException {

                if (obj != null) {
                    ToastsUtils.toastCenter(getActivity(), "关注成功");
                    // "1" marks the row as followed, picked through the uid sent.
                    setFollowState(uid, "1");
                    mAdapter.notifyDataSetChanged();
                }
            }

            /**请求异常*/
            @Override
            public void onRequestException(Exception e) {

            }

            /**请求失败*/
            @Override
            public void onRequestFailed(int failCode, String fail) {

            }
        });
        httpAsyncTask.execute();
    }

    /**
     * Rows are matched by uid rather than by the tapped index, so the right row is still found
     * after a refresh. Every duplicate is updated, and no match leaves the list unchanged.
     */
    private void setFollowState(String uid, String state) {
        for (NewFriend friend : dataArrayList) {
            if (uid.equals(friend.getUid())) {
                friend.setIs_follow(state);
            }
        }
    }

    /**
     * Takes a View visibility constant. The null check covers calls made before onCreateView has
     * bound the view.
     */
    private void isLoadingViewVisible(int i) {

        if (llLoadingView != null) {
            llLoadingView.setVisibility(i);
        }
    }
}
