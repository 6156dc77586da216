/*
 * Shows the contests a user has entered in a pull-to-refresh list that pages ten items at a time,
 * loaded by GET requests to the v51 path built by HttpUtil.getRequestURL. refreshData loads page 1
 * and replaces dataArrayList. getNextPageData advances page, requests that page and appends it.
 * Both parse enter_contests into NewContest items with Gson. Unlike the item-count rule used for
 * activities, paging stops by comparing page with the server's total_page. other_id decides
 * whether user_id is sent to fetch another user's entries.
 */
package com.obmetra.compet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.V5EnterContestListAdapter;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.HaoRecyclerView;
import com.obmetra.compet.view.LoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class V5Entercontest_Fragment extends Fragment {

    private HaoRecyclerView mListView;
    Handler mHandler = new Handler();
    private TextView emp;
    private LinearLayout llLoadingView;
    private View errView;
    private View emptyView;
    /**
     * Passed to the adapter in onActivityCreated. The callbacks only clear and add to it, then
     * call notifyDataSetChanged.
     */
    private ArrayList<NewContest> dataArrayList;
    private V5EnterContestListAdapter mAdapter = null;
    private SwipeRefreshLayout mSwipyRefreshLayout;
    /**
     * Holds the page number last requested. refreshData sets it to 1, and getNextPageData raises
     * it before sending and lowers it again on failure.
     */
    private int page = 1;
    /**
     * Sent as the page size. Unlike the activity list, the last-page decision here rests on
     * total_page, not on this count.
     */
    private int limit = 10;
    /**
     * An empty value requests the viewer's own contests. A non-empty value is sent as user_id.
     */
    private String other_id = "";
    private Gson gson;

    public V5Entercontest_Fragment() {
        // Both request callbacks parse items with this Gson instance.
        gson = new Gson();
    }

    /**
     * The id is also kept in the arguments, so when the system recreates this fragment through the
     * no-arg constructor onCreateView reads other_id back from them.
     */
    @SuppressLint("ValidFragment")
    public V5Entercontest_Fragment(String id) {
        this.other_id = id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("other_id", id);
        setArguments(args);
        gson = new Gson();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A missing key gives null, which TextUtils.isEmpty treats as empty, so no user_id is
            // sent.
            other_id = getArguments().getString("other_id");
        }
        // The view is inflated without a parent; the fragment returns it as its content.
        View layout = inflater.inflate(R.layout.mycenter_list_layout,null);

        this.llLoadingView = (LinearLayout) layout.findViewById(R.id.ll_loading_view);

        errView = layout.findViewById(R.id.err);
        View reload_btn = layout.findViewById(R.id.reload);
        // The reload button on the error view repeats the page-1 request.
        reload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        emptyView = layout.findViewById(R.id.empty);

        emp = (TextView)layout.findViewById(R.id.tex);
        mListView = (HaoRecyclerView)layout.findViewById(R.id.list);
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });

        mSwipyRefreshLayout = (SwipeRefreshLayout)layout.findViewById(R.id.refresh);
        mSwipyRefreshLayout.setColorSchemeResources(R.color.sk_green);
        mSwipyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list must exist before refreshData's callbacks add to it and check its size.
        dataArrayList = new ArrayList<NewContest>();
        refreshData();

        // The empty-list message depends on whose entries are shown: the viewer's own when
        // other_id is empty, another user's otherwise.
        if (TextUtils.isEmpty(other_id)){
            emp.setText("你还没有报名参加过竞赛哦，快去浏览吧~");
        }else {
            emp.setText("Ta还没有报名参加过竞赛哦~");

        }

        mAdapter = new V5EnterContestListAdapter(dataArrayList, getActivity());
        mListView.setAdapter(mAdapter);
    }

    /**
     * Requests page 1 and, on success, replaces all rows and sets the load-more state from
     * total_page.
     */
    public void refreshData(){

        page = 1;

        Bundle params = new Bundle();
        params.putString("page",String.valueOf(page));
        params.putString("limit",String.valueOf(limit));
        params.putString("from",String.valueOf(4));

        if (!TextUtils.isEmpty(other_id)){
            //他人个人中心拉去他人报名的竞赛
            params.putString("user_id",other_id);
        }

        // The path and version prefix differ from the activity list. HttpUtil appends the Bundle
        // parameters to them.
        String url = HttpUtil.getRequestURL("v51/", "myc/et?", params);
            Log.d("当前我的报名条数-url",url);

            new HttpAsyncTask(getActivity(), url, "GET", new HttpAsyncTask.HttpCallback() {
                @Override
                public void onRequestSucceed(JSONObject data) throws JSONException {
                    if (null != data) {

                        V5Entercontest_Fragment.this.errView.setVisibility(View.GONE);

                        ArrayList<NewContest> dArrayList = new ArrayList<NewContest>();
                        JSONArray dataArray = new JSONArray(data.getString("enter_contests"));
                        // getInt throws JSONException when total_page is absent, and
                        // onRequestSucceed declares that exception.
                        int totalPage = data.getInt("total_page");

                        NewContest d = new NewContest();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject contestJson = dataArray.getJSONObject(i);

                            // Each element is turned back into JSON text and mapped onto
                            // NewContest.
                            d = gson.fromJson(contestJson.toString(),NewContest.class);

                            dArrayList.add(d);
                        }

                        Log.d("当前我的报名条数-竞赛","array  "+dataArray.length());

                        // The rows are cleared and refilled in place so the adapter keeps the same
                        // list.
                        V5Entercontest_Fragment.this.dataArrayList.clear();
                        V5Entercontest_Fragment.this.dataArrayList.addAll(dArrayList);
                        // With page at 1, load-more turns off only when total_page is 0. A
                        // total_page of 1 or more keeps it on.
                        if (V5Entercontest_Fragment.this.page>totalPage){
                            V5Entercontest_Fragment.this.mListView.loadMoreEnd();
                            V5Entercontest_Fragment.this.mListView.setCanloadMore(false);
                        }else {
                            V5Entercontest_Fragment.this.mListView.setCanloadMore(true);

                        }

                        V5Entercontest_Fragment.this.mAdapter.notifyDataSetChanged();
                        // Both the list and the swipe indicator are stopped, since either may have
                        // started the refresh.
                        V5Entercontest_Fragment.this.mListView.refreshComplete();
                        mSwipyRefreshLayout.setRefreshing(false);

                        // A refresh returning no contests shows the empty view; otherwise the
                        // empty view is hidden.
                        if (dataArrayList == null || dataArrayList.size() == 0 ){
                            emptyView.setVisibility(View.VISIBLE);
                        }else {
                            emptyView.setVisibility(View.GONE);
                        }

                        try {
                            isLoadingViewVisible(View.GONE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onRequestFailed(int statusCode, String message) {
                    // After a failure the error view is shown only if no rows are loaded yet.
                    // Existing rows stay on screen.
                    Log.d("竞赛错误信息",statusCode+message);

                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);

                    try {
                        isLoadingViewVisible(View.GONE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (dataArrayList == null || dataArrayList.size() == 0 ){
                        errView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onRequestException(Exception ex) {
                    Log.d("竞赛错误信息","e"+ex);

                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);

                    try {
                        isLoadingViewVisible(View.GONE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (dataArrayList == null || dataArrayList.size() == 0 ){
                        errView.setVisibility(View.VISIBLE);
                    }
                }
            }).execute();

    }

    /**
     * Asks for the next page and appends its contests to the existing rows.
     */
    public void getNextPageData(){
        // page moves forward before the request is sent and a failure callback moves it back, so
        // after a failure the next load-more asks for this page again.
        this.page+=1;

        Bundle params = new Bundle();
        params.putString("page",String.valueOf(page));
        params.putString("limit",String.valueOf(limit));
        params.putString("from",String.valueOf(4));
        if (!TextUtils.isEmpty(other_id)){
            //他人个人中心拉去他人报名的竞赛
            params.putString("user_id",other_id);
        }
        String url = HttpUtil.getRequestURL("v51/", "myc/et?", params);
            new HttpAsyncTask(getActivity(), url, "GET", new HttpAsyncTask.HttpCallback() {
                @Override
                public void onRequestSucceed(JSONObject data) throws JSONException {
                    if (null != data) {
                        V5Entercontest_Fragment.this.errView.setVisibility(View.GONE);

                        ArrayList<NewContest> dArrayList = new ArrayList<NewContest>();

                        JSONArray dataArray = new JSONArray(data.getString("enter_contests"));
                        int totalPage = data.getInt("total_page");

                        NewContest d = new NewContest();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject contestJson = dataArray.getJSONObject(i);

                            d = gson.fromJson(contestJson.toString(),NewContest.class);


                            dArrayList.add(d);
                        }
                        // New items are appended after the rows already shown.
                        V5Entercontest_Fragment.this.dataArrayList.addAll(dArrayList);

                        Log.d("当前我的报名条数-竞赛哈","array  "+page+"="+totalPage+"="+dataArrayList.size());

                        // For example, after asking for page 3 with total_page 3, load-more turns
                        // off; with total_page 5 it stays on.
                        if (V5Entercontest_Fragment.this.page >= totalPage){
                            V5Entercontest_Fragment.this.mListView.loadMoreEnd();
                            V5Entercontest_Fragment.this.mListView.setCanloadMore(false);
                        }else {
                            V5Entercontest_Fragment.this.mListView.setCanloadMore(true);
                        }
                        V5Entercontest_Fragment.this.mAdapter.notifyDataSetChanged();
                    }


                    // Runs even when data is null, so the footer is always released after a
                    // success callback.
                    mListView.loadMoreComplete();
                    try {
                        isLoadingViewVisible(View.GONE);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onRequestFailed(int statusCode, String message) {
                    // Moves page back to the last page loaded, so the next load-more repeats the
                    // same request. The footer is released 2000 ms later.
                    page -= 1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListView.loadMoreComplete();
                        }
                    }, 2000);

                }

                @Override
                public void onRequestException(Exception ex) {
                    // Moves page back just as the failure callback does, so page again names the
                    // last page loaded.
                    page -= 1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListView.loadMoreComplete();
                        }
                    }, 2000);

                }
            }).execute();

    }
    /**
     * Sets the loading view's visibility only if onCreateView found it.
     */
    private void isLoadingViewVisible(int myview) {
        if (this.llLoadingView != null) {
            this.llLoadingView.setVisibility(myview);
        }
    }

}
