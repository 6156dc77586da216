/*
 * Shows a paged list of published activities from the v5 mya/pb endpoint, with pull-to-refresh and
 * load-more. The list is the current user's when other_id is empty, or else that of the user whose
 * id was passed in. onCreateView routes the reload button, the swipe gesture and load-more to
 * refreshData and getNextPageData, and onActivityCreated builds the shared list and adapter and
 * fires the first load. refreshData restarts at page 1 and replaces the items, while
 * getNextPageData moves page forward and appends. Each reply's item count decides whether further
 * pages are allowed and whether the empty or error view is shown.
 */
package com.obmetra.compet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.V5EnterActivListAdapter;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.HaoRecyclerView;
import com.obmetra.compet.view.LoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class MyPucActFragment extends Fragment {
    /**
     * The backing list shared with the adapter. refreshData clears and refills it, getNextPageData
     * appends to it, and notifyDataSetChanged follows every change.
     */
    private ArrayList<ActiveBean.DataBean.ActiveListBean> dataArrayList;
    Handler mHandler = new Handler();
    private HaoRecyclerView mListView;
    private LinearLayout llLoadingView;
    private V5EnterActivListAdapter mAdapter = null;// 该类的适配器
    private SwipeRefreshLayout mSwipyRefreshLayout;
    private View emptyView, errView;
    private TextView emp;

    /**
     * page holds the 1-based number of the page most recently requested. limit is the page size
     * sent in each request, and a reply with fewer items is treated as the final page.
     */
    private int page = 1, limit = 10;

    /**
     * Sent as user_id unless empty. The no-arg constructor keeps "", so that path omits user_id
     * and shows the "你" text, as does an empty or null id from the other constructor.
     */
    private String other_id = "";
    /**
     * One Gson instance converts each element of the reply array into an ActiveListBean.
     */
    private Gson gson = new Gson();

    public MyPucActFragment() {
        // Required empty public constructor
    }

    /**
     * The id is also kept in the arguments Bundle. When the system recreates this fragment through
     * the no-arg constructor, onCreateView reads other_id back from it.
     */
    @SuppressLint("ValidFragment")
    public MyPucActFragment(String user_id) {
        this.other_id = user_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("other_id", user_id);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs each time the view is created, so an id restored from the arguments replaces the
        // default "". A missing key yields null, which the isEmpty checks treat as no id.
        if (getArguments() != null) {
            other_id = getArguments().getString("other_id");
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_puc_act, null);
        llLoadingView = (LinearLayout) view.findViewById(R.id.ll_loading_view);

        errView = view.findViewById(R.id.err);
        // Reload always starts from page 1; it does not retry the page that failed.
        view.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
        emptyView = view.findViewById(R.id.empty);
        emp = (TextView)view.findViewById(R.id.tex);

        mListView = view.findViewById(R.id.list);
        // Load-more calls getNextPageData. setCanloadMore in the reply handlers decides whether
        // the list keeps firing it.
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });
        mSwipyRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        mSwipyRefreshLayout.setColorSchemeResources(R.color.sk_green);
        // The swipe gesture also calls refreshData, and the reply handlers stop the spinner with
        // setRefreshing(false).
        mSwipyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list has to exist before refreshData runs and before the adapter is built, since
        // both use this same object.
        dataArrayList = new ArrayList<>();

        // An empty id selects the text for the current user, and any other id selects the text for
        // someone else.
        if(TextUtils.isEmpty(other_id)) {
            emp.setText("你还没有发布过活动哦~");
        }else{
            emp.setText("Ta还没有发布过活动哦~");
        }

        // The request is started before mAdapter is assigned below, and the success handler calls
        // mAdapter. The reply must therefore arrive after this method has returned.
        refreshData();
        mAdapter = new V5EnterActivListAdapter(dataArrayList, getActivity());// 初始化适配器
        mListView.setAdapter(mAdapter);
    }

    /**
     * Fetches page 1 and replaces the shown items. It sends page, limit, from=4 and, when other_id
     * is not empty, user_id.
     */
    public void refreshData() {
        // Because page goes back to 1, the next load-more requests page 2 no matter how far paging
        // had gone.
        page = 1;
        Bundle mParamsRegister = new Bundle();
        mParamsRegister.putString("page", String.valueOf(page));
        mParamsRegister.putString("limit", String.valueOf(limit));
        mParamsRegister.putString("from", String.valueOf(4));
        if(!TextUtils.isEmpty(other_id))
            mParamsRegister.putString("user_id", other_id);
        String url = HttpUtil.getRequestURL("v5/", "mya/pb?", mParamsRegister);

        new HttpAsyncTask(getActivity(), url, "GET",
                new HttpAsyncTask.HttpCallback() {
                    @Override
                    public void onRequestSucceed(JSONObject json)
                            throws JSONException {
                        if (json != null) {
                            errView.setVisibility(View.GONE);
                            ArrayList<ActiveBean.DataBean.ActiveListBean> childList = new ArrayList<>();
                            // publish_actives is fetched as a string and parsed into an array. A
                            // missing key or non-array text throws JSONException from this handler
                            // before the list changes.
                            JSONArray array = new JSONArray(
                                    json.getString("publish_actives"));
                            ActiveBean.DataBean.ActiveListBean c = new ActiveBean.DataBean.ActiveListBean();

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                c = gson.fromJson(object.toString(), ActiveBean.DataBean.ActiveListBean.class);
                                childList.add(c);
                            }
                            // The list is emptied and refilled in place, since the adapter keeps
                            // the same reference.
                            dataArrayList.clear();
                            dataArrayList.addAll(childList);
                            mAdapter.notifyDataSetChanged();
                            // A page shorter than limit counts as the last and
                            // turns load-more off. For 23 activities the pages hold 10, 10 and 3,
                            // and the third ends paging. A page of exactly 10 keeps load-more on,
                            // and the following call returns 0 items.
                            if (childList.size() < limit) {
                                mListView.loadMoreEnd();
                                mListView.setCanloadMore(false);
                            } else {
                                mListView.setCanloadMore(true);
                            }
                            mListView.refreshComplete();
                            mSwipyRefreshLayout.setRefreshing(false);

                            // This check runs on the list after replacement, so a refresh
                            // returning no activities shows the empty view even when items had
                            // been shown.
                            if(dataArrayList == null || dataArrayList.size() == 0)
                                emptyView.setVisibility(View.VISIBLE);
                            else
                                emptyView.setVisibility(View.GONE);

                            try {
                                isLoadingViewVisible(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onRequestFailed(int error, String msg) {
                        // Existing items are kept on failure. The spinners stop, and the error
                        // view is shown only when the list holds nothing.
                        mListView.refreshComplete();
                        mSwipyRefreshLayout.setRefreshing(false);
                        try {
                            isLoadingViewVisible(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(dataArrayList == null || dataArrayList.size() == 0)
                            errView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRequestException(Exception e) {
                        // Handled exactly like onRequestFailed, for a request that threw.
                        mListView.refreshComplete();
                        mSwipyRefreshLayout.setRefreshing(false);
                        try {
                            isLoadingViewVisible(View.GONE);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        if(dataArrayList == null || dataArrayList.size() == 0)
                            errView.setVisibility(View.VISIBLE);
                    }
                }).execute();
    }

    /**
     * Adds the following page to the shown list. page is incremented before sending and is
     * lowered again when the request fails or throws.
     */
    public void getNextPageData() {
        page++;
        Bundle mParamsRegister = new Bundle();
        mParamsRegister.putString("page", String.valueOf(page));
        mParamsRegister.putString("limit", String.valueOf(limit));
        mParamsRegister.putString("from", String.valueOf(4));
        if(!TextUtils.isEmpty(other_id))
            mParamsRegister.putString("user_id", other_id);
        String url = HttpUtil.getRequestURL("v5/", "mya/pb?", mParamsRegister);

        new HttpAsyncTask(getActivity(), url, "GET",
                new HttpAsyncTask.HttpCallback() {
                    @Override
                    public void onRequestSucceed(JSONObject json) throws JSONException {
                        if (json != null) {
                            errView.setVisibility(View.GONE);
                            ArrayList<ActiveBean.DataBean.ActiveListBean> childrenList = new ArrayList<>();
                            JSONArray array = new JSONArray(
                                    json.getString("publish_actives"));
                            ActiveBean.DataBean.ActiveListBean c = new ActiveBean.DataBean.ActiveListBean();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                c = gson.fromJson(object.toString(), ActiveBean.DataBean.ActiveListBean.class);
                                childrenList.add(c);
                            }

                            // The new page is appended to the current items, and the same
                            // under-limit test as in refreshData decides whether paging continues.
                            dataArrayList.addAll(childrenList);
                            if (childrenList.size() < limit) {
                                mListView.loadMoreEnd();
                                mListView.setCanloadMore(false);
                            } else {
                                mListView.setCanloadMore(true);
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                        // This runs even when the reply had no body, because it sits outside the
                        // null check.
                        mListView.loadMoreComplete();
                        try {
                            isLoadingViewVisible(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRequestFailed(int error, String msg) {
                        // Rolling page back means the next load-more requests the same page. For
                        // example, page 2 becomes 3 for the request, returns to 2 on failure, and
                        // the retry asks for 3 again.
                        page--;
                        Handler handler = new Handler();
                        // The load-more state is ended after a 2-second delay instead of
                        // immediately.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mListView.loadMoreComplete();
                            }
                        }, 2 * 1000);
                    }

                    @Override
                    public void onRequestException(Exception e) {
                        page--;
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mListView.loadMoreComplete();
                            }
                        }, 2 * 1000);
                    }
                }).execute();
    }

    /**
     * Changes the loading overlay's visibility when llLoadingView is set, and otherwise does
     * nothing. The reply handlers call it to hide the overlay.
     */
    private void isLoadingViewVisible(final int visibility) {
        if(llLoadingView!=null) {
            llLoadingView.setVisibility(visibility);
        }
    }
}
