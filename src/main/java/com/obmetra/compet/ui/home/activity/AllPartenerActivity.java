/*
 * Shows a paged list of users linked to one activity id, taken from one of three endpoints chosen
 * by the "type" extra: 0 uses ac/vil, 1 uses myac/el, and 2 uses v4/col/active. initView sets up
 * the title, swipe refresh and list, then fires the first request. Pull-to-refresh and the reload
 * button go through refreshData, which restarts at page 1, and reaching the list end goes through
 * getNextPageData, which advances page. HttpAsyncTask answers through the HttpCallback methods,
 * which read the shared page and currentState to decide whether results replace or extend
 * dataArrayList, the list the adapter displays.
 */
package com.obmetra.compet.ui.home.activity;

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

public class AllPartenerActivity extends BaseActivity implements ITXRefreshListViewListener, HttpAsyncTask.HttpCallback{

    private MainNaviTitleBar mainNaviTitleBar;
    /**
     * Selects the endpoint in every load switch; a value outside 0–2 sends no request at all.
     */
    private int type;
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place, and each
     * change is followed by notifyDataSetChanged.
     */
    private ArrayList<Visitor> dataArrayList;
    private String a_id;
    private VisiterListAdapter mAdapter=null;
    /**
     * page is 1-based; limit is sent as the page size, but onRequestSucceed checks results against
     * a literal 10 rather than this field.
     */
    private int page=1;
    private int limit=10;
    private HaoRecyclerView mListView;
    private SwipeRefreshLayout mSwipyRefreshLayout;
    /**
     * DownloadState_first is handled like a refresh: results replace the list, and a failure does
     * not roll back page.
     */
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;//下载状态
    private String titleName="";
    private View errView;
    private LinearLayout llLoadingView;
    private Gson gson = new Gson();

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_all_partener;
    }

    @Override
    protected void initView() {
        a_id = getIntent().getStringExtra("a_id");
        titleName = getIntent().getStringExtra("titleName");
        // A missing "type" extra defaults to 0, the ac/vil endpoint.
        type = getIntent().getIntExtra("type",0);

        llLoadingView = (LinearLayout) findViewById(R.id.ll_loading_view);
        errView = findViewById(R.id.err);
        mainNaviTitleBar = (MainNaviTitleBar)findViewById(R.id.main_navi_title_bar);
        if(!TextUtils.isEmpty(titleName)){
            mainNaviTitleBar.setTitleName(titleName);
        }else{
            mainNaviTitleBar.setTitleName("浏览的小伙伴");
        }

        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSwipyRefreshLayout= (SwipeRefreshLayout) findViewById(R.id.refresh);
        mSwipyRefreshLayout.setColorSchemeResources(R.color.sk_green);
        mSwipyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        dataArrayList=new ArrayList<Visitor>();
        mAdapter=new VisiterListAdapter(this,dataArrayList);
        mListView=(HaoRecyclerView) findViewById(R.id.list);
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

    /**
     * All three loaders send page, limit and from=4 as a GET request; this one and loadEnterData
     * pass the id as a_id.
     */
    private void loadData(){
        Bundle params =new Bundle();
        params.putString("page",String.valueOf(page));
        params.putString("limit",String.valueOf(limit));
        params.putString("from",String.valueOf(4));
        params.putString("a_id",a_id);
        String url= HttpUtil.getRequestURL("ac/","vil?",params);
        HttpAsyncTask httpAsyncTask=new HttpAsyncTask(this,url,"GET",this);
        httpAsyncTask.execute();
    }
    private void loadEnterData(){
        Bundle params =new Bundle();
        params.putString("page",String.valueOf(page));
        params.putString("limit",String.valueOf(limit));
        params.putString("from",String.valueOf(4));
        params.putString("a_id",a_id);
        String url= HttpUtil.getRequestURL("myac/","el?",params);
        HttpAsyncTask httpAsyncTask=new HttpAsyncTask(this,url,"GET",this);
        httpAsyncTask.execute();
    }
    private void loadCollData(){
        Bundle params =new Bundle();
        params.putString("page",String.valueOf(page));
        params.putString("limit",String.valueOf(limit));
        params.putString("from",String.valueOf(4));
        // The col/active endpoint takes the same id under the key source_id.
        params.putString("source_id",a_id);
        String url= HttpUtil.getRequestURL("v4/","col/active?",params);
        HttpAsyncTask httpAsyncTask=new HttpAsyncTask(this,url,"GET",this);
        httpAsyncTask.execute();
    }

    @Override
    protected void initData() {

    }

    /**
     * page is reset before the request so the first page is fetched; onRequestSucceed then clears
     * the list because the state is refresh.
     */
    public void refreshData(){
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;//设置成开始刷新状态
        page=1;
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

    /**
     * While a swipe refresh is running, the load-more spinner is closed and page is not advanced,
     * so the two requests cannot overlap. Otherwise page goes up before the request, and the
     * failure callbacks undo it; for example, page 3 becomes 4, and on failure it goes back to 3.
     */
    public void getNextPageData(){
        if (mSwipyRefreshLayout.isRefreshing()) {
            mListView.loadMoreComplete();
            return;
        }
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;//设置成loadmore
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

    /**
     * Merges visite_list, collect_list and enter_list into one batch in that order; whichever
     * arrays the response has are read. Each element is turned back into a JSON string and parsed
     * by Gson into a Visitor.
     */
    @Override
    public void onRequestSucceed(JSONObject jsonObject) throws JSONException {
        if (jsonObject ==null)
            return;
        isLoadingViewVisible(View.GONE);//隐藏进度条
        errView.setVisibility(View.GONE);
        JSONArray jsonArray;
        ArrayList<Visitor> tempDataArrayList=new ArrayList<Visitor>();
        if(jsonObject.has("visite_list")){
            jsonArray = new JSONArray(jsonObject.getString("visite_list"));
            for (int i = 0; i < jsonArray.length(); i++) {
                Visitor item = new Visitor();
                JSONObject json = jsonArray.getJSONObject(i);
                Visitor visitor = gson.fromJson(json.toString(), Visitor.class);
                tempDataArrayList.add(visitor);
            }
        }
        if (jsonObject.has("collect_list")){
            jsonArray = new JSONArray(jsonObject.getString("collect_list"));
            for (int i = 0; i < jsonArray.length(); i++) {
                Visitor item = new Visitor();
                JSONObject json = jsonArray.getJSONObject(i);
                Visitor visitor = gson.fromJson(json.toString(), Visitor.class);
                tempDataArrayList.add(visitor);
            }
        }
        if (jsonObject.has("enter_list")){
            jsonArray = new JSONArray(jsonObject.getString("enter_list"));
            for (int i = 0; i < jsonArray.length(); i++) {
                Visitor item = new Visitor();
                JSONObject json = jsonArray.getJSONObject(i);
                Visitor visitor = gson.fromJson(json.toString(), Visitor.class);
                tempDataArrayList.add(visitor);
            }
        }
        // A batch under 10 items is taken as the last page. For example, 7 items turns load-more
        // off. A last page of exactly 10 leaves it on, and the next empty response turns it off.
        if(tempDataArrayList.size()<10){
            mListView.loadMoreEnd();
            mListView.setCanloadMore(false);
        }else{
            mListView.setCanloadMore(true);
        }

        // Load-more appends the batch; the first load and refresh replace the list and stop both
        // refresh indicators.
        if(currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore){
            dataArrayList.addAll(tempDataArrayList);
            mListView.loadMoreComplete();
        }else{
            dataArrayList.clear();
            dataArrayList.addAll(tempDataArrayList);
            mListView.refreshComplete();
            mSwipyRefreshLayout.setRefreshing(false);
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onRequestFailed(int code, String resultJson) {
        // A failed load-more steps page back and closes its spinner after a 2-second delay; a
        // failed refresh stops the refresh indicators at once. The error view appears only if no
        // items are held, so earlier pages stay visible.
        if(currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore){
            page--;
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    mListView.loadMoreComplete();
                }
            };
            handler.postDelayed(runnable, 2000);
        }else{
            mListView.refreshComplete();
            mSwipyRefreshLayout.setRefreshing(false);
        }
        isLoadingViewVisible(View.GONE);//隐藏进度条
        if(dataArrayList == null || dataArrayList.size() == 0)
            errView.setVisibility(View.VISIBLE);
    }

    /**
     * Same recovery as onRequestFailed, for requests that end in an exception instead of an error
     * response.
     */
    @Override
    public void onRequestException(Exception e) {

        if(currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore){
            page--;
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    mListView.loadMoreComplete();
                }
            };
            handler.postDelayed(runnable, 2000);
        }else{
            mListView.refreshComplete();
            mSwipyRefreshLayout.setRefreshing(false);
        }
        isLoadingViewVisible(View.GONE);//隐藏进度条
        if(dataArrayList == null || dataArrayList.size() == 0)
            errView.setVisibility(View.VISIBLE);
    }

    /**
     * FromEnd triggers the next page and FromStart a refresh. The empty check runs right away,
     * before either request returns, so the error view can show while loading.
     */
    @Override
    public void onTXRefreshListViewRefresh(SKScrollViewBase.ScrollState scrollState) {

        if(SKScrollViewBase.ScrollState.ScrollState_FromEnd == scrollState){
            getNextPageData();
        }
        if(SKScrollViewBase.ScrollState.ScrollState_FromStart == scrollState){
            refreshData();
        }
        if(dataArrayList == null || dataArrayList.size() == 0)
            errView.setVisibility(View.VISIBLE);
    }

    /**
     * Null-checked because the layout may not contain ll_loading_view.
     */
    private void isLoadingViewVisible(int status) {
        if (llLoadingView != null){
            llLoadingView.setVisibility(status);
        }
    }
}
