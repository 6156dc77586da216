/*
 * Shows the activities a user has entered in a pull-to-refresh list that pages ten items at a
 * time, loaded by GET requests to the v5 path built by HttpUtil.getRequestURL. refreshData fetches
 * page 1 and replaces the list. getNextPageData fetches the following page and appends it. Both
 * parse the enter_actives array with Gson into ActiveBean.DataBean.ActiveListBean items held in
 * dataArrayList, which the adapter is given. The callbacks use the list, swipe, error, empty and
 * loading views that onCreateView looks up. other_id picks whose entries are asked for.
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
public class V5Enteractive_Fragment extends Fragment {

    /**
     * The callbacks report paging state to this view through refreshComplete, loadMoreComplete,
     * loadMoreEnd and setCanloadMore. Its load-more listener is what calls getNextPageData.
     */
    private HaoRecyclerView mListView;

    Handler mHandler = new Handler();
    private TextView emp;
    private LinearLayout llLoadingView;
    /**
     * Made visible only when a request fails while dataArrayList is still empty. Any later
     * successful response that carries data hides it again.
     */
    private View errView;
    /**
     * Made visible only by a successful refresh that leaves dataArrayList with no items.
     */
    private View emptyView;

    /**
     * Created in onActivityCreated and passed to the adapter. The callbacks change it in place
     * with clear and addAll, then call notifyDataSetChanged.
     */
    private ArrayList<ActiveBean.DataBean.ActiveListBean> dataArrayList;
    private V5EnterActivListAdapter mAdapter = null;
    private SwipeRefreshLayout mSwipyRefreshLayout;

    /**
     * Holds the number of the last page loaded. refreshData resets it to 1, and only a successful
     * getNextPageData moves it forward.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used as the last-page threshold in both success callbacks.
     */
    private int limit = 10;
    /**
     * Empty by default, so a fragment made with the no-arg constructor sends no user_id and shows
     * the viewer's own list.
     */
    private String other_id = "";

    private Gson gson;
    public V5Enteractive_Fragment() {
        // Both request callbacks use this Gson instance, so every constructor must create it.
        gson = new Gson();
    }

    /**
     * The id is also kept in the arguments, so when the system recreates this fragment through the
     * no-arg constructor onCreateView reads other_id back from them.
     */
    @SuppressLint("ValidFragment")
    public V5Enteractive_Fragment(String id) {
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
            // If the arguments lack the key, getString returns null. TextUtils.isEmpty treats null
            // like an empty string, so the viewer's own list is requested.
            other_id = getArguments().getString("other_id");
        }
        // Inflated with a null parent, so the view is not attached here; the returned view becomes
        // the fragment's content.
        View layout = inflater.inflate(R.layout.mycenter_list_layout,null);
        
        this.llLoadingView = (LinearLayout) layout.findViewById(R.id.ll_loading_view);

        errView = layout.findViewById(R.id.err);
        View reload_btn = layout.findViewById(R.id.reload);
        // The reload button on the error view repeats the page-1 request, the same as
        // pull-to-refresh.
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

        // The list must exist before the callbacks run, because they fill it and check its size.
        dataArrayList = new ArrayList<ActiveBean.DataBean.ActiveListBean>();

        // The empty-list message depends on whose entries are shown: the viewer's own when
        // other_id is empty, another user's otherwise.
        if (TextUtils.isEmpty(other_id)){
            emp.setText("你还没有报名参加过活动哦，快去浏览吧~");
        }else {
            emp.setText("Ta还没有报名参加过活动哦~");
        }

        refreshData();

        mAdapter = new V5EnterActivListAdapter(dataArrayList, getActivity());
        mListView.setAdapter(mAdapter);
    }

    /**
     * Requests page 1 and, on success, replaces the whole list. It is used for the first load, for
     * pull-to-refresh and for the reload button.
     */
    public void refreshData(){

        page = 1;
        Bundle params = new Bundle();
        params.putString("page",String.valueOf(page));
        params.putString("limit",String.valueOf(limit));
        params.putString("from",String.valueOf(4));

        // Adding user_id only when other_id is non-empty means a null or empty id sends no user_id
        // at all.
        if (!TextUtils.isEmpty(other_id)){
            //他人个人中心拉去他人报名的活动
            params.putString("user_id",other_id);
        }

        // HttpUtil joins the version prefix, the path and the Bundle parameters into the GET URL.
        String url = HttpUtil.getRequestURL("v5/", "mya/et?", params);

        new HttpAsyncTask(getActivity(), url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject data) throws JSONException {
                if (null != data) {

                    V5Enteractive_Fragment.this.errView.setVisibility(View.GONE);

                    ArrayList<ActiveBean.DataBean.ActiveListBean> dArrayList = new ArrayList<ActiveBean.DataBean.ActiveListBean>();
                    // The array is read as a string and parsed again. getString throws
                    // JSONException when enter_actives is missing, and onRequestSucceed declares
                    // that exception.
                    JSONArray dataArray = new JSONArray(data.getString("enter_actives"));
                    ActiveBean.DataBean.ActiveListBean d = new ActiveBean.DataBean.ActiveListBean();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject contestJson = dataArray.getJSONObject(i);
                        // Each element is turned back into JSON text and mapped by Gson onto the
                        // bean class.
                        d = gson.fromJson(contestJson.toString(),ActiveBean.DataBean.ActiveListBean.class);

                        dArrayList.add(d);
                    }

                    Log.d("当前我的报名条数-活动","array  "+dataArray.length());
                    
                    // The list is cleared and refilled in place rather than replaced, then the
                    // adapter is told to redraw.
                    V5Enteractive_Fragment.this.dataArrayList.clear();
                    V5Enteractive_Fragment.this.dataArrayList.addAll(dArrayList);
                    V5Enteractive_Fragment.this.mAdapter.notifyDataSetChanged();
                    // A page shorter than 10 counts as the last one. A
                    // page of 7 items turns load-more off, a page of exactly 10 keeps it on.
                    if (dArrayList.size()<limit){
                        V5Enteractive_Fragment.this.mListView.loadMoreEnd();
                        V5Enteractive_Fragment.this.mListView.setCanloadMore(false);

                    }else {
                        V5Enteractive_Fragment.this.mListView.setCanloadMore(true);

                    }
                   // Both indicators are stopped, because the refresh may have been started by
                   // either the list or the swipe gesture.
                   V5Enteractive_Fragment.this.mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);

                    // This check runs after the replacement, so a refresh that returns 0 items
                    // shows the empty view even if rows were shown before.
                    if (dataArrayList == null || dataArrayList.size() == 0 ){
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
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
                // The spinners are stopped, but the error view appears only if nothing has loaded
                // yet. A failed refresh over existing rows leaves them on screen.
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
     * Fetches page + 1 and appends its items to the list. The same less-than-limit rule as
     * refreshData decides whether paging continues.
     */
    public void getNextPageData(){

        // page moves forward only once the next page has arrived, so after a failure the next
        // load-more asks for the same page again.
        final int nextPage = page + 1;

        Bundle params = new Bundle();
        params.putString("page",String.valueOf(nextPage));
        params.putString("limit",String.valueOf(limit));
        params.putString("from",String.valueOf(4));

        if (!TextUtils.isEmpty(other_id)){
            //他人个人中心拉去他人报名的活动
            params.putString("user_id",other_id);
        }

        String url = HttpUtil.getRequestURL("v5/", "mya/et?", params);

        new HttpAsyncTask(getActivity(), url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject data) throws JSONException {
                if (null != data) {
                    V5Enteractive_Fragment.this.errView.setVisibility(View.GONE);

                    ArrayList<ActiveBean.DataBean.ActiveListBean> dArrayList = new ArrayList<ActiveBean.DataBean.ActiveListBean>();

                    JSONArray dataArray = new JSONArray(data.getString("enter_actives"));

                    Log.d("当前我的报名条数-活动下一页","array  "+dataArray.length());

                    ActiveBean.DataBean.ActiveListBean d = new ActiveBean.DataBean.ActiveListBean();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject contestJson = dataArray.getJSONObject(i);

                        d = gson.fromJson(contestJson.toString(),ActiveBean.DataBean.ActiveListBean.class);


                        dArrayList.add(d);
                    }

                    // This is the only place the page number advances.
                    V5Enteractive_Fragment.this.page = nextPage;
                    V5Enteractive_Fragment.this.dataArrayList.addAll(dArrayList);
                    // For example, a 10-item page keeps load-more on, while a 4-item page marks
                    // the end.
                    if (dArrayList.size()<limit){
                        V5Enteractive_Fragment.this.mListView.loadMoreEnd();
                        V5Enteractive_Fragment.this.mListView.setCanloadMore(false);

                    }else {
                        V5Enteractive_Fragment.this.mListView.setCanloadMore(true);

                    }
                    V5Enteractive_Fragment.this.mAdapter.notifyDataSetChanged();
                }

                // Runs even when data is null, so the load-more footer is always released after a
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
                // Releases the footer after 2000 ms and leaves page as it was. The list stays as
                // it is and the error view is not shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.loadMoreComplete();
                    }
                }, 2000);

            }

            @Override
            public void onRequestException(Exception ex) {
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
     * Sets the loading view's visibility only if onCreateView has found it.
     */
    private void isLoadingViewVisible(int myview) {
        if (this.llLoadingView != null) {
            this.llLoadingView.setVisibility(myview);
        }
    }

}
