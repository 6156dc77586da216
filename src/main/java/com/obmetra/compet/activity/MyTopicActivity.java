/*
 * Shows a paged list of topics posted either by the user whose id arrives in the "otherId" intent
 * extra or, when that extra is empty, by the logged-in user. initData fires the first request, and
 * the list view's pull callbacks route to refreshData or getNextPageData. Those methods set
 * currentState and page before calling loadData. The activity is its own HTTP callback, so parsed
 * results land in onRequestSucceed, which uses currentState to either append to or replace the
 * shared dataArrayList that the adapter renders.
 */
package com.obmetra.compet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.adapter.MyTopicListAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CircleList;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine.DownloadState;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.ITXRefreshListViewListener;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.SKRefreshGetMoreListView;
import com.obmetra.compet.view.SKScrollViewBase.ScrollState;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTopicActivity extends BaseActivity implements ITXRefreshListViewListener,HttpAsyncTask.HttpCallback {
	private MyTopicListAdapter mAdapter = null;
	private MainNaviTitleBar mainNaviTitleBar;
	private SKRefreshGetMoreListView listView;
	private ArrayList<CircleList> dataArrayList;
	View emptyView;
	/**
	 * One-based page number sent with each request; refresh resets it to 1, load-more advances it,
	 * and a failed load-more steps it back.
	 */
	private int page = 1;
	/**
	 * Page size sent as "limit", and also the threshold for deciding whether another page exists.
	 */
	private int limit = 10;
	/**
	 * Chooses append versus replace when a response arrives; the initial value falls into the
	 * replace branch.
	 */
	private DownloadState currentState = DownloadState.DownloadState_first;
	private String otherId = "";

	@Override
	protected void initView() {
		otherId = getIntent().getStringExtra("otherId");
		mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
		if (TextUtils.isEmpty(otherId)) {// 自己的
			mainNaviTitleBar.setTitleName("我发表的话题");
		} else {// 他人
			mainNaviTitleBar.setTitleName("他发表的话题");
		}
		mainNaviTitleBar
			.setLeftBtnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		dataArrayList = new ArrayList<CircleList>();
		// The adapter holds this same list instance, so later changes to dataArrayList only need
		// notifyDataSetChanged rather than a new adapter.
		mAdapter = new MyTopicListAdapter(this, dataArrayList);
		listView = (SKRefreshGetMoreListView) findViewById(R.id.article_list);
		listView.setDivider(null);
		listView.setRefreshListViewListener(this);
		listView.setAdapter(mAdapter);
		// The empty view is attached only in the request callbacks, so the placeholder cannot show
		// before the first response or failure.
		emptyView = findViewById(R.id.empty);
		((TextView) findViewById(R.id.tex)).setText("还没发表过话题哦~");
	}

	@Override
	protected void initData() {
		loadData();
	}

	@Override
	protected int getActivityLayout() {
		return R.layout.activity_my_topic;
	}


	private void loadData() {
		Bundle requestParams = new Bundle();
		requestParams.putString("page", String.valueOf(page));
		requestParams.putString("limit", String.valueOf(limit));
		requestParams.putString("from", String.valueOf(4));
		if (!TextUtils.isEmpty(otherId)) {// 他人
			requestParams.putString("user_id", otherId);
		} else {// 自己的
			// Concatenating with an empty string turns the returned id into the string value the
			// Bundle needs.
			requestParams.putString("user_id", LoginUtil.getUserId() + "");
		}
		String hotContestUrl = HttpUtil.getRequestURL("v4/", "mt/pl?", requestParams);
		// Passing this as the callback sends every outcome to this activity's three HttpCallback
		// methods.
		HttpAsyncTask hotContestHttpAsyncTask = new HttpAsyncTask(this, hotContestUrl, "GET", this);
		hotContestHttpAsyncTask.execute();
	}
	
	public void refreshData() {
		currentState = DownloadState.DownloadState_refresh;
		page = 1;
		loadData();
	}
	
	/**
	 * 上拉加载数据
	 */
	public void getNextPageData() {
		currentState = DownloadState.DownloadState_loadmore;
		page += 1;
		loadData();
	}
	
	@Override
	public void onRequestSucceed(JSONObject response) throws JSONException {
		if (response != null) {
			ArrayList<CircleList> list = new ArrayList<CircleList>();
			// A response without "list" makes getString throw JSONException, which leaves this
			// method before the list or the view is touched.
			JSONArray array = new JSONArray(response.getString("list"));
			for (int i = 0; i < array.length(); i++) {
				CircleList hotContestInfo = new CircleList();
				JSONObject object = array.getJSONObject(i);
				hotContestInfo.setTitle(object.getString("title"));
				hotContestInfo.setSummary(object.getString("summary"));
				hotContestInfo.setCollect_count(object.getString("collect_count"));
				hotContestInfo.setComment_count(object.getString("comment_count"));
				hotContestInfo.setCreate_time(object.getString("create_time"));
				hotContestInfo.setDigg_count(object.getString("digg_count"));
				hotContestInfo.setThread_id(object.getString("thread_id"));
				list.add(hotContestInfo);
			}
			Boolean hasNextPage = true;
			// A short page means the end was reached: with limit 10, a page returning 7 items
			// gives hasNextPage false, while exactly 10 still allows another load even if that one
			// turns out empty.
			if (list.size() < limit) {
				hasNextPage = false;
			} else {
				hasNextPage = true;
			}
			if (currentState == DownloadState.DownloadState_loadmore) {
				dataArrayList.addAll(list);
				listView.onRefreshComplete(hasNextPage, true);
			} else {
				// Both the first load and a refresh replace the contents, so page 1 is never shown
				// twice.
				dataArrayList.clear();
				dataArrayList.addAll(list);
				listView.onRefreshComplete(true, hasNextPage, null);
			}
			mAdapter.notifyDataSetChanged();
			listView.setEmptyView(emptyView);
		}
	}
	
	@Override
	public void onRequestFailed(int responseCode, String errorString) {
		if (currentState == DownloadState.DownloadState_loadmore) {
			// Undoes the increment from getNextPageData so the next pull from the end asks for the
			// same page again.
			page -= 1;
			listView.onRefreshComplete(true, true);
		} else {
			listView.onRefreshComplete(true, true, null);
		}
		listView.setEmptyView(emptyView);
	}
	
	@Override
	public void onRequestException(Exception e) {
		// Exceptions are handled exactly like a failed response, including the page rollback.
		onRequestFailed(0, null);
	}
	@Override
	public void onTXRefreshListViewRefresh(ScrollState scrollState) {
		//上拉加载
		if (ScrollState.ScrollState_FromEnd == scrollState) {
			getNextPageData();
		}
			//刷新
		if (ScrollState.ScrollState_FromStart == scrollState) {
			refreshData();
		}
		
	}
}
