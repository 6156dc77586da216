/*
 * Shows a batch of recommended users fetched by page and lets the user follow or unfollow each
 * one. initData loads the first batch, and tapping tv_total advances page and loads again. Each
 * successful response replaces the whole list rather than appending to it. Follow buttons in the
 * adapter reach this activity through the shared handler, whose messages carry the row position in
 * arg1; the handler resolves the uid and calls follow or nfollow. Those callbacks locate the row
 * again by uid, update its is_follow flag and swap the button image.
 */
package com.obmetra.compet.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.NewFriendListAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewFriend;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.CustomProgressDialog;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.MyScrollView;
import com.obmetra.compet.view.NoScrollListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现新朋友界面
 *
 */
public class NewFriendsActivity extends BaseActivity {

	private NewFriendListAdapter mAdapter = null;
	private MainNaviTitleBar mainNaviTitleBar;
	private NoScrollListView listView;
	private ArrayList<NewFriend> dataArrayList;
	/**
	 * Batch number sent to the server; it only grows, by one per tap on tv_total.
	 */
	private int page = 1;
	private MyScrollView myScrollView;
	private LinearLayout llLoadingView;
	private CustomProgressDialog	mProgressDialog;
	private int position;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 10://添加关注
				position = Integer.valueOf(msg.arg1);
				// Guards against a stale position, e.g. a message for row 5 arriving after a new
				// batch of only 3 users replaced the list.
				if(position<dataArrayList.size()&& dataArrayList.size()>0){
					// Compares against the logged-in id as a string so the user cannot follow
					// their own account; no request is sent in that case.
					if(dataArrayList.get(position).getUid().equals(LoginUtil.getUserId()+"")){
						ToastsUtils.toast(NewFriendsActivity.this, "不能关注自己哦");
					}else{
						follow(dataArrayList.get(position).getUid());
					}
				}
				break;
			case 11://取消关注
				position = Integer.valueOf(msg.arg1);
				if(position<dataArrayList.size()&& dataArrayList.size()>0){
					nfollow(dataArrayList.get(position).getUid());
				}
				break;
			}
		};
	};
	/**
	 * Maps each recommended-user JSON object onto NewFriend by field name.
	 */
	Gson gson = new Gson();
	@Override
	protected void initView() {
		llLoadingView = (LinearLayout) findViewById(R.id.ll_loading_view);
		myScrollView = (MyScrollView) findViewById(R.id.scroll);
		mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
		mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		findViewById(R.id.tv_total).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (null == mProgressDialog) {
					// Created lazily once and reused; it is not cancelable, so it stays up until
					// one of the load callbacks dismisses it.
					mProgressDialog = new CustomProgressDialog(NewFriendsActivity.this, R.style.dialog);
					mProgressDialog.setCancelable(false);
				}
				mProgressDialog.show();
				page++;
				loadFollowData();
				// Scrolls back to the top so the replacing batch is seen from its first row.
				myScrollView.scrollTo(0, 0);
			}
		});
		mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
		mainNaviTitleBar.setTitleName("发现新朋友");
		
		dataArrayList = new ArrayList<NewFriend>();
		mAdapter = new NewFriendListAdapter(this, dataArrayList,handler);
		listView = (NoScrollListView) findViewById(R.id.friend_list);
		listView.setDivider(null);
		listView.setAdapter(mAdapter);

	}

	@Override
	protected void initData() {
		loadFollowData();
	}
	@Override
	protected int getActivityLayout() {
		return R.layout.activity_new_friends;
	}
	
	private void loadFollowData(){
	
		Bundle requestParams = new Bundle();
		requestParams.putString("page", String.valueOf(page));
		requestParams.putString("from", String.valueOf(4));
		String hotContestUrl = HttpUtil.getRequestURL("v5/", "u/newf?", requestParams);
		HttpAsyncTask hotContestHttpAsyncTask = new HttpAsyncTask(this, hotContestUrl, "GET",
				new HttpAsyncTask.HttpCallback() {
					@Override
					public void onRequestSucceed(JSONObject response) throws JSONException {

						ArrayList<NewFriend> list = new ArrayList<NewFriend>();
						if (null != mProgressDialog && mProgressDialog.isShowing()) {
							mProgressDialog.dismiss();
						}
						// When the key is absent, list stays empty and the clear below leaves the
						// screen with no rows.
						if(response.has("rec_friends")) {
							JSONArray array = new JSONArray(response.getString("rec_friends"));

							for (int i = 0; i < array.length(); i++) {
								NewFriend hotContestInfo = new NewFriend();

								JSONObject object = array.getJSONObject(i);
								hotContestInfo =gson.fromJson(object.toString(),NewFriend.class);
								list.add(hotContestInfo);
							}
						}

						// Replace instead of append, because each page is a fresh batch of
						// suggestions.
						dataArrayList.clear();
						dataArrayList.addAll(list);

						mAdapter.notifyDataSetChanged();
						// The loading view is hidden on success, failure and exception alike, and
						// so is the progress dialog.
						isLoadingViewVisible(View.GONE);

					}

					@Override
					public void onRequestFailed(int responseCode, String errorString) {
						isLoadingViewVisible(View.GONE);
						if (null != mProgressDialog && mProgressDialog.isShowing()) {
							mProgressDialog.dismiss();
						}
					}

					@Override
					public void onRequestException(Exception e) {
						isLoadingViewVisible(View.GONE);
						if (null != mProgressDialog && mProgressDialog.isShowing()) {
							mProgressDialog.dismiss();
						}
					}
				});
		hotContestHttpAsyncTask.execute();
	}
	
	/**
	 * 加关注
	 */
	private void follow(final String id) {
		Bundle params = new Bundle();
		params.putString("touid", id);
		params.putString("from", "4");
		String url = HttpUtil.getRequestURL("v5/", "fl/ua?", params);
		HttpAsyncTask hotContestHttpAsyncTask = new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {

			@Override
			public void onRequestSucceed(JSONObject response) throws JSONException {
				if (response != null) {
					ToastsUtils.toast(NewFriendsActivity.this, "关注成功");
					// The row is found again by uid rather than by the handler's position, because
					// the list may have been replaced while the request was in flight; if the user
					// is no longer listed, nothing is updated.
					int row = indexOfUid(id);
					if (row < 0) {
						return;
					}
					// Keeps the model in step with the server so a row rebuilt by the adapter
					// shows the followed state.
					dataArrayList.get(row).setIs_follow("1");
					// When no child view exists at that index, getChildAt returns null and the
					// resulting exception is printed and ignored; the model flag above is already
					// updated by then.
					try {
						((ImageView) listView.getChildAt(row).findViewById(
								R.id.foll)).setBackgroundResource(R.drawable.quxiaoguanzhu);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}

			@Override
			public void onRequestFailed(int id, String response) {

			}

			@Override
			public void onRequestException(Exception e) {

			}
		});
		hotContestHttpAsyncTask.execute();
	}

	/**
	 * 取消关注
	 */
	private void nfollow(final String id) {
		Bundle params = new Bundle();
		params.putString("touid", id);
		params.putString("from", "4");
		String url = HttpUtil.getRequestURL("v5/", "fl/ud?", params);
		HttpAsyncTask hotContestHttpAsyncTask = new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {

			@Override
			public void onRequestSucceed(JSONObject response) throws JSONException {
				if (response != null) {
					ToastsUtils.toast(NewFriendsActivity.this, "已取消关注");
					int row = indexOfUid(id);
					if (row < 0) {
						return;
					}
					// Mirrors follow: "0" marks the user as not followed, and the row's image is
					// switched back.
					dataArrayList.get(row).setIs_follow("0");
					try {
						((ImageView) listView.getChildAt(row).findViewById(
								R.id.foll)).setBackgroundResource(R.drawable.tianjiaguanzhu);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}

			}

			@Override
			public void onRequestFailed(int id, String response) {

			}

			@Override
			public void onRequestException(Exception e) {

			}
		});
		hotContestHttpAsyncTask.execute();

	}

	private int indexOfUid(String uid) {
		for (int i = 0; i < dataArrayList.size(); i++) {
			// Returns the first matching index, or -1 below when none matches; uid must be
			// non-null for equals to be called on it.
			if (uid.equals(dataArrayList.get(i).getUid())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * loading视图显示
	 */
	private void isLoadingViewVisible(int visible) {
		if (null != llLoadingView) {
			llLoadingView.setVisibility(visible);
		}
	}
}
