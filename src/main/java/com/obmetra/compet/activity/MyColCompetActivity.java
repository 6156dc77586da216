/*
 * Shows a paged list of contests the current user follows or, when an "otherId" extra is given,
 * the contests that user follows. initView builds the list and adapter, and initData fires the
 * first request. Pulling from the top or bottom of the list calls refreshData or getNextPageData.
 * Both set page and currentState before loadData sends the request. The HttpCallback methods then
 * read currentState to decide whether results replace or extend dataArrayList.
 */
package com.obmetra.compet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.adapter.SKMyContestListAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.MyContest;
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
 * 我关注的竞赛 
 * <p>Title: MyColCompetActivity</p>
 * 
 */
public class MyColCompetActivity extends BaseActivity implements ITXRefreshListViewListener, HttpAsyncTask.HttpCallback{
	
	private SKRefreshGetMoreListView listView; 
	private SKMyContestListAdapter mAdapter = null;
	private ArrayList<MyContest> dataArrayList;
	private MainNaviTitleBar mainNaviTitleBar;
	/**
	 * One-based page number sent to the server; it is reset to 1 on refresh, raised on load-more,
	 * and lowered again if that load-more fails.
	 */
	private int page=1;
	/**
	 * Page size; a response with fewer items than this is taken to mean there is no next page.
	 */
	private int limit= 10;
	/**
	 * Starts as the first-load state, which the callbacks treat like a refresh, so the first
	 * results replace the (empty) list.
	 */
	private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;
	View emptyView;
	private String otherId = "";

	@Override
	protected void initView() {
		// May be null or empty when the screen is opened for the user's own contests;
		// TextUtils.isEmpty treats both the same in the title choice and in loadData.
		otherId = getIntent().getStringExtra("otherId");
		mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
		if(TextUtils.isEmpty(otherId)){
			mainNaviTitleBar.setTitleName("我关注的竞赛");
		}else{
			mainNaviTitleBar.setTitleName("他关注的竞赛");			
		}
		mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The adapter holds this same list instance, so the callbacks must change it in place and
		// then notify the adapter rather than assign a new list.
		dataArrayList = new ArrayList<MyContest>();
		mAdapter = new SKMyContestListAdapter(this, dataArrayList);
		listView = (SKRefreshGetMoreListView) findViewById(R.id.article_list);
		listView.setRefreshListViewListener(this);
		listView.setAdapter(mAdapter);
		emptyView = findViewById(R.id.empty);
		TextView tex = (TextView)findViewById(R.id.tex);
		tex.setText("还没关注过竞赛哦，快去看看吧~");
	}

	@Override
	protected void initData() {
		// Needs otherId and listView from initView, because the request uses otherId and its
		// callbacks update listView.
		loadData();
	}

	@Override
	protected int getActivityLayout() {
		return R.layout.activity_my_col_compet;
	}

	@Override
	protected void onResume() {
		super.onResume();
		dataArrayList.size();
	}
	
	private void loadData() {
		Bundle params = new Bundle();
		params.putString("page", String.valueOf(page));
		params.putString("limit", String.valueOf(limit));
		params.putString("from", String.valueOf(4));
		// user_id is only sent when viewing another user's list; without it the request covers the
		// user's own list.
		if(!TextUtils.isEmpty(otherId)){
			params.putString("user_id", otherId);
		}
		String url = HttpUtil.getRequestURL("v4/", "myc/fol?", params);
		// This activity is the callback, so the response goes to onRequestSucceed, onRequestFailed
		// or onRequestException below.
		new HttpAsyncTask(this, url, "GET", this).execute();
	}

	public void refreshData() {
		currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
		page = 1;
		loadData();
	}

	public void getNextPageData() {
		currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
		// Advances before the request; a failed request undoes this in the failure callbacks, e.g.
		// page 2 falls back to 1.
		page++;
		loadData();
	}

	@Override
	public void onRequestSucceed(JSONObject obj) throws JSONException {
		if(obj != null){
			ArrayList<MyContest> data = new ArrayList<MyContest>();
			// A missing "mycontests" key or a missing field in any item throws JSONException, and
			// the method exits before the list is touched.
			JSONArray item = new JSONArray(obj.getString("mycontests"));
			for(int i=0;i<item.length();i++){
				MyContest contest = new MyContest();
				JSONObject js = item.getJSONObject(i);
				contest.setContest_id(js.getString("contest_id"));
				contest.setContest_name(js.getString("contest_name"));
				contest.setOrganiser(js.getString("organiser"));
				contest.setPic_big(js.getString("pic_big"));
				contest.setTime_name(js.getString("time_name"));
				contest.setTime_status(js.getString("time_status"));
				data.add(contest);
			}
			Boolean hasNextPage = true;
			// With limit 10, a page of 7 items gives false; a page of exactly 10 gives true, and
			// only the next, empty request shows the end.
			if(data.size() < limit){
				hasNextPage = false;
			}
			// Load-more appends to what is shown; a first load or refresh clears the list so stale
			// items from earlier pages disappear.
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
		if(currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore){
			// Rolls back the increment from getNextPageData so the next pull from the end asks for
			// the same page again.
			page--;
			listView.onRefreshComplete(true, true);
		}else{
			listView.onRefreshComplete(true, true, null);
		}
		listView.setEmptyView(emptyView);
	}

	@Override
	public void onRequestException(Exception e) {
		if(currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore){
			page--;
			listView.onRefreshComplete(true, true);
		}else{
			listView.onRefreshComplete(true, true, null);
		}
	}

	@Override
	public void onTXRefreshListViewRefresh(SKScrollViewBase.ScrollState scrollState) {
		// Pulling up from the end loads the next page, and pulling down from the start reloads
		// page 1.
		if (SKScrollViewBase.ScrollState.ScrollState_FromEnd == scrollState) {
			getNextPageData();
        }
        if (SKScrollViewBase.ScrollState.ScrollState_FromStart == scrollState) {
        	refreshData();
        }
	}
}
