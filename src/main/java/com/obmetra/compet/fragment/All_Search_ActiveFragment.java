/*
 * Shows paged search results for the "active" source in a HaoRecyclerView, with pull-to-refresh
 * and load-more. refres stores a keyword and reloads page 1; pulling down or tapping reload also
 * restarts at page 1, while load-more advances page. loadData sends a GET request built from page,
 * limit, kw and fixed parameters. Its callbacks either replace or append to dataArrayList, the
 * same list the adapter shows, then switch the empty, error and loading views. Every request gets
 * a sequence number, and a load-more reply is dropped if a newer request was sent after it.
 * onActivityCreated must run before any reply arrives, because the callbacks use dataArrayList and
 * mAdapter.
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
import com.obmetra.compet.adapter.AllSearchActiveListAdapter;
import com.obmetra.compet.model.ActivList;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.HaoRecyclerView;
import com.obmetra.compet.view.LoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All_Search_ActiveFragment extends Fragment {

    private LinearLayout llLoadingView;
    private HaoRecyclerView mListView;
    private SwipeRefreshLayout mSwipyRefreshLayout;
    private ArrayList<ActivList> dataArrayList;

    // adapter
    private AllSearchActiveListAdapter mAdapter = null;
    /**
     * page counts from 1. limit is both the page size sent to the server and the threshold below
     * which paging stops.
     */
    private int page = 1, limit = 10;
    private View errView, empView;
    private Gson gson = new Gson();

    private String kw = "";
    /**
     * The initial state is neither refresh nor loadmore, so a reply in this state replaces the
     * list, the same way a refresh reply does.
     */
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;
    /**
     * Incremented once per loadData call; each callback compares the id it captured against the
     * current value.
     */
    private int requestSeq = 0; //最近一次请求的序号

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_search_list_layout, null);

        llLoadingView = (LinearLayout) view.findViewById(R.id.ll_loading_view);
        mListView = (HaoRecyclerView) view.findViewById(R.id.list);

        //错误显示
        errView = view.findViewById(R.id.err);
        empView = view.findViewById(R.id.emp);

        // Retries from page 1 with the current keyword, e.g. after the error view has appeared.
        view.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        //刷新栏
        mSwipyRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        // Called by HaoRecyclerView when the user reaches the end of the list. It only fires while
        // setCanloadMore(true) is in effect.
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });
        /**
         * 设置刷新栏 圆圈的颜色，可以设置多种颜色
         */
        mSwipyRefreshLayout.setColorSchemeResources(R.color.sk_green);

        /**
         * 监听刷新事件
         */
        mSwipyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        return view;
    }

    /**
     * Resets page to 1 before sending, so the request asks for the first page. It also sets the
     * state that makes a successful reply clear the list instead of appending.
     */
    private void refreshData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page = 1;
        loadData();
    }

    /**
     * The keyword must be stored before refreshData, because loadData reads kw when it builds the
     * query. The fragment sends no request when it is created; loading starts here, from the
     * reload button, from pull-to-refresh or from load-more.
     */
    public void refres(String str){
        this.kw=str;
        refreshData();
    }

    /**
     * page is advanced before the request and stepped back on failure. For example, a load-more
     * from page 2 asks for page 3; if that fails, page returns to 2 and the next load-more asks
     * for 3 again.
     */
    private void getNextPageData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
        page++;
        loadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This list object is shared with the adapter, so the callbacks change it in place and
        // then call notifyDataSetChanged.
        dataArrayList = new ArrayList<>();
        mAdapter = new AllSearchActiveListAdapter(dataArrayList, getActivity());
        mListView.setAdapter(mAdapter);
    }

    public void loadData() {
        // The id and state are copied at send time, because requestSeq and currentState may change
        // before the reply arrives.
        final int requestId = ++requestSeq;
        final ContestDownloadEngine.DownloadState requestState = currentState;
        Bundle queryParams = new Bundle();
        queryParams.putString("page", String.valueOf(page));
        queryParams.putString("limit", String.valueOf(limit));
        queryParams.putString("from", String.valueOf(4));
        queryParams.putString("kw", kw);//关键字
        queryParams.putString("source", "active");
        // HttpUtil builds the request URL from a version prefix, a path and the query bundle.
        String url = HttpUtil.getRequestURL("v5/", "search/info?", queryParams);

        new HttpAsyncTask(getActivity(),
                url,
                "GET",
                new HttpAsyncTask.HttpCallback() {
                    @Override
                    public void onRequestSucceed(JSONObject respsnse) throws JSONException {
                        // A load-more reply is discarded if another request was sent after it. For
                        // example, load-more id 5 may return after refresh id 6 was sent; since 5
                        // != 6, its page is not appended to the refreshed list. Refresh and
                        // first-load replies are not filtered by this check.
                        if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && requestId != requestSeq) {
                            return;
                        }
                        // A null response changes nothing, so the spinners and the loading view
                        // stay as they were.
                        if (respsnse != null) {
                            try {
                                errView.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ArrayList<ActivList> arrayList = new ArrayList<>();
                            // The "list" field must exist and parse as a JSON array; otherwise a
                            // JSONException is thrown out of this callback before the list or
                            // views are touched.
                            JSONArray urlArray = new JSONArray(respsnse.getString("list"));
                            JSONObject jsonObject;
                            ActivList info = new ActivList();
                            for (int i = 0; i < urlArray.length(); i++) {
                                jsonObject = urlArray.getJSONObject(i);
                                info = gson.fromJson(jsonObject.toString(), ActivList.class);
                                arrayList.add(info);
                            }
                            //没有下一页
                            if (arrayList.size() < limit) {
                                // A short page, e.g. 7 items or 0 items against limit 10, ends
                                // paging. A full page of exactly 10 keeps load-more on, so a final
                                // full page leads to one more request that comes back short.
                                mListView.loadMoreEnd();
                                mListView.setCanloadMore(false);
                            } else {
                                mListView.setCanloadMore(true);
                            }

                            // A load-more reply appends its items; a first-load or refresh reply
                            // replaces the whole list and stops the pull-to-refresh spinner.
                            if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                                dataArrayList.addAll(arrayList);
                                mListView.loadMoreComplete();
                            } else {
                                dataArrayList.clear();
                                dataArrayList.addAll(arrayList);
                                mListView.refreshComplete();
                                mSwipyRefreshLayout.setRefreshing(false);
                            }

                            //判断是否有数据
                            if (dataArrayList.size() == 0) {
                                // The empty view depends on the whole accumulated list, not just
                                // this page, so an empty later page never shows it.
                                empView.setVisibility(View.VISIBLE);
                            } else {
                                empView.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                            // The initial loading view is hidden once a reply has been applied.
                            isLoadingViewVisible(View.GONE);
                        }

                    }

                    @Override
                    public void onRequestFailed(int errorId, String errorMsg) {
                        if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && requestId != requestSeq) {
                            return;
                        }
                        // A failed load-more steps page back so the same page is requested next
                        // time. The load-more footer is cleared only after 2000 ms, through a
                        // Handler.
                        if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                            page--;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mListView.loadMoreComplete();
                                }
                            }, 2000);
                        } else {
                            // A failed refresh or first load stops both the list's refresh state
                            // and the pull-to-refresh spinner, leaving existing rows in place.
                            mListView.refreshComplete();
                            mSwipyRefreshLayout.setRefreshing(false);
                        }

                        try {
                            isLoadingViewVisible(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The error view appears only when nothing is listed. If rows are already
                        // shown, a failure keeps them and shows no error.
                        if (dataArrayList == null || dataArrayList.size() == 0) {
                            empView.setVisibility(View.GONE);
                            errView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onRequestException(Exception ex) {
                        // An exception during the request is handled exactly like a
                        // server-reported failure: same stale check, page rollback and error view.
                        if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && requestId != requestSeq) {
                            return;
                        }
                        if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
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
                        try {
                            isLoadingViewVisible(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (dataArrayList == null || dataArrayList.size() == 0) {
                            empView.setVisibility(View.GONE);
                            errView.setVisibility(View.VISIBLE);
                        }
                    }
                }).execute();

    }

    /**
     * The null check allows this to be called before onCreateView has assigned llLoadingView.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

}
