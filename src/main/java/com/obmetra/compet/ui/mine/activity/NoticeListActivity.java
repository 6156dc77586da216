/*
 * Shows the user's notices as a paged list that supports pull-to-refresh, load-more,
 * mark-one-read, mark-all-read and long-press delete, with every operation done through
 * HttpAsyncTask GET requests. initView wires the listeners, and initData starts the first load.
 * refreshData and getNextPageData set page and currentState before calling getPushList, whose
 * callbacks read currentState to decide whether to replace or append. dataList is the one list
 * shared with MsgListAdapter, so every change to it is followed by notifyDataSetChanged. The
 * PushManager singleton's unread count controls the read-all bar on each resume and is reset after
 * a successful read-all.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.MsgListAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.Msg;
import com.obmetra.compet.push.PushManager;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.compete.activity.CompeteCommentDetailActivity;
import com.obmetra.compet.ui.home.activity.ActiveSummaryActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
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

public class NoticeListActivity extends BaseActivity {

    private HaoRecyclerView mListView;
    /**
     * Page size sent to the server, and also the end-of-list test: a page with fewer than this
     * many items means there is nothing more to load.
     */
    private int limit = 10;
    /**
     * One-based page number. It is incremented before a load-more request and decremented on
     * failure, so the next scroll asks for the same page again.
     */
    private int page = 1;
    /**
     * Only the load-more value makes a response append. The initial value and the refresh value
     * both fall into the replace branch of getPushList.
     */
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;
    /**
     * The same instance is handed to the adapter in initView, so it must be changed in place
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<Msg> dataList = new ArrayList<>();
    private SwipeRefreshLayout mSwipyRefreshLayout;
    private MsgListAdapter adapter;
    private Gson gson = new Gson();
    private MainNaviTitleBar mainNaviTitleBar;
    private View errView;
    /**
     * errView appears only when a load fails while the list is empty; emptyView appears when a
     * successful load leaves the list empty.
     */
    private View emptyView;
    private LinearLayout llLoadingView;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        llLoadingView = findViewById(R.id.ll_loading_view);
        errView = findViewById(R.id.err);
        // The retry button on the error view restarts from page 1, the same as a swipe refresh.
        findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        emptyView = findViewById(R.id.empty);
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("消息通知");
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tv_readall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readAllMsg();
            }
        });
        mListView = (HaoRecyclerView) findViewById(R.id.list);
        // Scrolling to the end requests the next page through getNextPageData.
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Msg msg = dataList.get(position);

                // The item is marked read locally before the server call, so the row updates at
                // once. Nothing reverts it if readMsg fails.
                dataList.get(position).setIs_view("1");
                adapter.notifyDataSetChanged();
                readMsg(position);
                if (!TextUtils.isEmpty(msg.getSource_type())) {
                    // The source type is trimmed and parsed, then taken modulo 100, so two codes
                    // share a destination: "7" and "107" both give 7 and open the comment detail,
                    // while "130" gives 30 and opens the order list. A value with no matching case
                    // only marks the item read.
                    switch (Integer.parseInt(msg.getSource_type().trim()) % 100) {

                        case 2:
                        case 7:
                            Intent xcIntent = new Intent(NoticeListActivity.this, CompeteCommentDetailActivity.class);
                            xcIntent.putExtra("c_id", msg.getSource_data_id());
                            startActivity(xcIntent);
                            break;
                        case 3://资讯
                        case 8:
                            Intent newsIntent = new Intent();
                            newsIntent.setClass(NoticeListActivity.this, ArticleDetailActivity.class);
                            newsIntent.putExtra("journal_id", msg.getSource_data_id());
                            newsIntent.putExtra("title", msg.getTitle());
                            newsIntent.putExtra("summary", msg.getTitle());
                            startActivity(newsIntent);
                            break;
                        case 4://问答
                        case 9:
                            Intent newintent = new Intent();
                            newintent.setClass(NoticeListActivity.this, QuestionDetailActivity.class);
                            newintent.putExtra("thread_id", msg.getSource_data_id());
                            startActivity(newintent);
                            break;
                        case 5://活动
                        case 10:
                            Intent activeIntent = new Intent();
                            activeIntent.setClass(NoticeListActivity.this, ActiveSummaryActivity.class);
                            activeIntent.putExtra("a_id", msg.getSource_data_id());
                            startActivity(activeIntent);
                            break;
                        case 6://user
                            Intent personalIntent = new Intent();
                            personalIntent.setClass(NoticeListActivity.this, OtherUserCenterActivity.class);
                            personalIntent.putExtra("user_id", msg.getSource_data_id());
                            startActivity(personalIntent);
                            break;
                        // The order list is opened without the source id, unlike the other cases.
                        case 30:
                            Intent intent1 = new Intent(NoticeListActivity.this, MyOrderActivity.class);
                            startActivity(intent1);
                            break;
                    }
                }
            }
        });
        // Returning true marks the long press as handled, so a click is not also delivered for the
        // same touch.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position,
                                           long l) {
                new CommonDialog(NoticeListActivity.this).builder().setTitle("温馨提示")
                        .setMessage("确定删除？")
                        .setCancelable(true).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is the one captured at long-press time; delMsg resolves it
                        // to a Msg before sending the request.
                        delMsg(position);
                    }
                }).show();
                return true;
            }
        });
        adapter = new MsgListAdapter(this, dataList);
        mListView.setAdapter(adapter);
        mSwipyRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mSwipyRefreshLayout.setColorSchemeResources(R.color.sk_green);
        mSwipyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses page 1 and the initial state, which getPushList treats like a
        // refresh.
        getPushList();
    }

    /**
     * Deletes one notice on the server by its id. The local list changes only in the success
     * callback. A failure shows the server message, and an exception is ignored, leaving the row
     * in place.
     */
    private void delMsg(final int position) {
        final Msg target = dataList.get(position);
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("id", target.getId());
        String pushUrl = HttpUtil.getRequestURL("v4/", "notice/dn?", params);
        HttpAsyncTask httpAsyncTask = new HttpAsyncTask(NoticeListActivity.this, pushUrl, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                // The item is removed only after the server confirms, using the item captured
                // when the delete was confirmed.
                dataList.remove(target);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailed(int errorCode, String msg) {
                ToastsUtils.toastCenter(NoticeListActivity.this, msg);
            }

            @Override
            public void onRequestException(Exception e) {

            }
        });
        httpAsyncTask.execute();
    }

    /**
     * Tells the server one notice was viewed. The success body is ignored because the row was
     * already marked read locally.
     */
    private void readMsg(int position) {
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("id", dataList.get(position).getId());
        String pushUrl = HttpUtil.getRequestURL("v4/", "notice/vn?", params);
        HttpAsyncTask httpAsyncTask = new HttpAsyncTask(NoticeListActivity.this, pushUrl, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
            }

            @Override
            public void onRequestFailed(int errorCode, String msg) {
                ToastsUtils.toastCenter(NoticeListActivity.this, msg);
            }

            @Override
            public void onRequestException(Exception e) {

            }
        });
        httpAsyncTask.execute();
    }

    /**
     * Marks every notice read on the server. Only on success are all loaded rows marked read and
     * the shared unread count set to 0, which hides the read-all bar the next time onResume runs.
     */
    private void readAllMsg() {
        Bundle params = new Bundle();
        params.putString("from", "4");
        String pushUrl = HttpUtil.getRequestURL("v4/", "notice/readall?", params);
        HttpAsyncTask httpAsyncTask = new HttpAsyncTask(NoticeListActivity.this, pushUrl, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                for (int i = 0;
                     i < dataList.size(); i++) {
                    dataList.get(i).setIs_view("1");
                }
                adapter.notifyDataSetChanged();
                PushManager.getInstance().setMsgCount(0);
            }

            @Override
            public void onRequestFailed(int errorCode, String msg) {
                ToastsUtils.toastCenter(NoticeListActivity.this, msg);
            }

            @Override
            public void onRequestException(Exception e) {

            }
        });
        httpAsyncTask.execute();
    }

    /**
     * Loads the page given by the current page and limit values. The callbacks branch on
     * currentState as it is when the response arrives, so it must already be set by refreshData or
     * getNextPageData before this call.
     */
    private void getPushList() {
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("page", page + "");
        params.putString("limit", limit + "");
        String pushUrl = HttpUtil.getRequestURL("v43/", "notice/list?", params);
        HttpAsyncTask httpAsyncTask = new HttpAsyncTask(this, pushUrl, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                // A null result returns without touching any view, so spinners and the loading
                // view keep their current state.
                if (result == null) {
                    return;
                }
                errView.setVisibility(View.GONE);
                // The "notice" value is read as text and parsed again as an array. If the key is
                // missing, getString throws a JSONException.
                JSONArray courseArray = new JSONArray(result.getString("notice"));
                Msg msg = null;
                ArrayList<Msg> temp = new ArrayList<>();
                for (int i = 0;
                     i < courseArray.length(); i++) {
                    msg = new Msg();
                    JSONObject courseObj = courseArray.getJSONObject(i);
                    msg = gson.fromJson(courseObj.toString(), Msg.class);
                    temp.add(msg);
                }
                // With limit 10, a page of 7 items ends load-more. A full page of 10 keeps
                // load-more enabled, even if the next request then comes back empty and ends it.
                if (temp.size() < limit) {
                    mListView.loadMoreEnd();
                    mListView.setCanloadMore(false);
                } else {
                    mListView.setCanloadMore(true);
                }
            // Load-more appends the new page. Any other state replaces the whole list, which drops
            // rows that were paged in earlier.
            if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                    dataList.addAll(temp);
                    mListView.loadMoreComplete();
            } else {
                    dataList.clear();
                    dataList.addAll(temp);
                    if(dataList.size() > 0) {
                        // The newest title is recorded in PushManager only when the first page is
                        // loaded, never during load-more.
                        PushManager.getInstance().setLastTitle(dataList.get(0).getTitle());
                    }
                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);
            }
                // Emptiness is judged on the whole list, not on the page just received.
                if (dataList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                isLoadingViewVisible(View.GONE);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onRequestFailed(int errorCode, String msg) {
            // A failed load-more undoes the page increment and waits 2000 ms before resetting the
            // footer. A failed refresh stops both refresh indicators straight away.
            if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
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
                // Rows that are already shown are kept, and the error view covers the screen only
                // when there is nothing to show.
                if (dataList == null || dataList.size() == 0) {
                    errView.setVisibility(View.VISIBLE);
                }
                isLoadingViewVisible(View.GONE);
            }

            @Override
            public void onRequestException(Exception e) {
                // Exceptions get the same rollback and view handling as server failures.
                if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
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
                if (dataList == null || dataList.size() == 0) {
                    errView.setVisibility(View.VISIBLE);
                }
                isLoadingViewVisible(View.GONE);
            }

        });
        httpAsyncTask.execute();
    }

    /**
     * Advances one page and appends the result, for example from page 2 to page 3.
     */
    public void getNextPageData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
        page++;
        getPushList();
    }

    /**
     * Used by both the swipe gesture and the retry button. Resetting to page 1 makes getPushList
     * replace the list.
     */
    public void refreshData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page = 1;
        getPushList();
    }

    @Override
    protected void onResume() {
        // The count is checked on every resume, so returning from a detail screen or from a
        // read-all updates whether the read-all bar is shown.
        if (PushManager.getInstance().getMsgCount() > 0) {
            findViewById(R.id.ll_readall).setVisibility(View.VISIBLE);
        } else {findViewById(R.id.ll_readall).setVisibility(View.GONE);
        }
        super.onResume();
    }

    /**
     * 设置加载view的可见性
     */
    private void isLoadingViewVisible(int visibility) {
        // The null check lets this be called from a callback even if initView has not yet looked
        // up the view.
        if (null != llLoadingView) {
            llLoadingView.setVisibility(visibility);
        }
    }
}
