/*
 * Shows a paged list of contests the current user has entered or, when an "otherId" extra is
 * given, the contests that user has entered. initView sets up the list, and initData requests page
 * 1. Pull gestures on the list call refreshData or getNextPageData, which set page and
 * currentState and then call loadData. onRequestSucceed uses currentState to replace or extend
 * dataArrayList. Both failure callbacks go through finishFailedLoad, which rolls back a failed
 * load-more.
 */
package com.obmetra.compet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.adapter.SKMyEnterContestListAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.MyEnterContest;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.ITXRefreshListViewListener;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.SKRefreshGetMoreListView;
import com.obmetra.compet.view.SKScrollViewBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我参加的竞赛
 * <p>Title: MyEnterCompetActivity</p>
 * 
 */
public class MyEnterCompetActivity extends BaseActivity implements ITXRefreshListViewListener, HttpAsyncTask.HttpCallback{

	private SKRefreshGetMoreListView listView; 
	private SKMyEnterContestListAdapter mAdapter = null;
	private ArrayList<MyEnterContest> dataArrayList;
	private MainNaviTitleBar mainNaviTitleBar;
	private int page=1;
	private int limit= 10;
	/**
	 * The first-load state takes the replace branch in onRequestSucceed, the same as a refresh.
	 */
	private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;
	private View emptyView;
	private String otherId = "";
	
	@Override
	protected void initView() {
		// Null or empty means the user's own list; otherwise the title changes and loadData adds
		// user_id to the request.
		otherId = getIntent().getStringExtra("otherId");
		mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
		if(TextUtils.isEmpty(otherId)){
			mainNaviTitleBar.setTitleName("我参加的竞赛");
		}else{
			mainNaviTitleBar.setTitleName("他参加的竞赛");			
		}
		mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		dataArrayList = new ArrayList<MyEnterContest>();
		mAdapter = new SKMyEnterContestListAdapter(this, dataArrayList);
		listView = (SKRefreshGetMoreListView) findViewById(R.id.article_list);
		listView.setRefreshListViewListener(this);
		listView.setAdapter(mAdapter);
		emptyView = findViewById(R.id.empty);
		TextView tex = (TextView)findViewById(R.id.tex);
		tex.setText("还没参加过竞赛哦，快去看看吧~");
	}

	@Override
	protected void initData() {
		loadData();
	}

	@Override
	protected int getActivityLayout() {
		return R.layout.activity_my_enter_compet;
	}

	private void loadData() {
		Bundle params = new Bundle();
		params.putString("page", String.valueOf(page));
		params.putString("limit", String.valueOf(limit));
		params.putString("from", String.valueOf(4));
		if(!TextUtils.isEmpty(otherId)){
			params.putString("user_id", otherId);
		}
		// Same paging parameters as the followed-contests list, sent to a different endpoint.
		String url = HttpUtil.getRequestURL("v4/", "myc/cl?", params);
		new HttpAsyncTask(this, url, "GET", this).execute();
	}

	public void refreshData() {
		currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
		page = 1;
		loadData();
	}

	public void getNextPageData() {
		currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
		page++;
		loadData();
	}

	@Override
	public void onRequestSucceed(JSONObject obj) throws JSONException {
		if(obj != null){
			// getString throws JSONException if "enter_contests" or any item field is missing, so
			// dataArrayList and the adapter stay as they were.
			JSONArray item = new JSONArray(obj.getString("enter_contests"));
			ArrayList<MyEnterContest> data = new ArrayList<MyEnterContest>();
			for(int i=0;i<item.length();i++){
				JSONObject js = item.getJSONObject(i);
				MyEnterContest contest = new MyEnterContest();
				contest.setBonus(js.getString("bonus"));
				contest.setContest_id(js.getString("contest_id"));
				contest.setContest_name(js.getString("contest_name"));
				contest.setOrganiser(js.getString("organiser"));
				contest.setPic_big(js.getString("pic_big"));
				contest.setEnter_name(js.getString("enter_name"));
				contest.setEnter_status(js.getString("enter_status"));
				data.add(contest);
			}
			
			// With limit 10, getting 10 items keeps paging open and getting fewer closes it; a
			// final full page is only seen as the end after one more, empty request.
			Boolean hasNextPage = true;
			if(data.size() < limit){
				hasNextPage = false;
			}
			// Appends on load-more; otherwise clears first so a refresh shows page 1 only.
			if(currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore){
				dataArrayList.addAll(data);
				listView.onRefreshComplete(hasNextPage, true);
			}else{
				dataArrayList.clear();
				dataArrayList.addAll(data);
				listView.onRefreshComplete(true, hasNextPage, null);
			}
			mAdapter.notifyDataSetChanged();
			listView.setEmptyView(emptyView);
		}
	}

	@Override
	public void onRequestFailed(int statusCode, String responseString) {
		finishFailedLoad();
	}

	@Override
	public void onRequestException(Exception e) {
		finishFailedLoad();
	}

	/**
	 * Shared by both failure paths, so an HTTP error and an exception leave page and the list view
	 * in the same state.
	 */
	private void finishFailedLoad() {
		if(currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore){
			// Undoes the page++ from getNextPageData so a later load-more asks for the same page
			// again.
			page--;
			listView.onRefreshComplete(true, true);
		}else{
			listView.onRefreshComplete(true, true, null);
		}
		listView.setEmptyView(emptyView);
	}

	@Override
	public void onTXRefreshListViewRefresh(SKScrollViewBase.ScrollState scrollState) {
		// End-of-list pulls load the next page and start-of-list pulls reload from page 1; other
		// scroll states do nothing.
		if (SKScrollViewBase.ScrollState.ScrollState_FromEnd == scrollState) {
			getNextPageData();
        }
        if (SKScrollViewBase.ScrollState.ScrollState_FromStart == scrollState) {
        	refreshData();
        }
	}
}
