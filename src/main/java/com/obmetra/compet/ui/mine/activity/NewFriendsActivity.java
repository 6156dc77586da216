/*
 * Lists recommended users one page at a time and lets the user follow or unfollow each of them.
 * loadFollowData fills dataArrayList, which NewFriendListAdapter renders. The adapter is given the
 * handler, and messages with what 10 or 11 carry a row index in arg1 that starts follow or nfollow
 * for that row's uid. A successful follow or unfollow sets the row's follow flag and the selected
 * state of its iv_foll image. Tapping tv_total loads the next page, which replaces the shown rows
 * instead of appending to them.
 */
package com.obmetra.compet.ui.mine.activity;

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

public class NewFriendsActivity extends BaseActivity {

    /**
     * The single list instance shared with the adapter. It is only changed in place (clear,
     * addAll, set flags), so the adapter always sees the current rows.
     */
    private ArrayList<NewFriend> dataArrayList;
    private NewFriendListAdapter mAdapter = null;
    private MainNaviTitleBar mainNaviTitleBar;
    private NoScrollListView listView;
    private LinearLayout llLoadingView;
    /**
     * Created on the first next-page tap and reused after that; every loadFollowData callback
     * dismisses it if it is showing.
     */
    private CustomProgressDialog mProgressDialog;
    private MyScrollView myScrollView;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_new_friends;
    }

    /**
     * Loads page 1. The success callback uses dataArrayList and mAdapter, which initView creates,
     * so both must exist before a response arrives.
     */
    @Override
    protected void initData() {
        //加载好友列表
        loadFollowData();
    }

    @Override
    protected void initView() {
        llLoadingView = (LinearLayout) this.findViewById(R.id.ll_loading_view);
        myScrollView = (MyScrollView) this.findViewById(R.id.scroll);

        mainNaviTitleBar=(MainNaviTitleBar)findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // tv_total acts as a next-page control: it shows the progress dialog, advances page and
        // reloads.
        findViewById(R.id.tv_total).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mProgressDialog == null) {
                    mProgressDialog = new CustomProgressDialog(NewFriendsActivity.this,
                            R.style.dialog);
                    // Not cancelable, so the dialog stays until one of the three request callbacks
                    // dismisses it.
                    mProgressDialog.setCancelable(false);
                }
                mProgressDialog.show();
                // For example, the first tap changes page from 1 to 2 and requests page 2. Nothing
                // decrements page, so earlier pages are not fetched again.
                page = page + 1;
                loadFollowData();
                // Jumps to the top because the new page replaces the earlier rows.
                myScrollView.scrollTo(0, 0);
            }
        });

        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setTitleName("发现新朋友");
        // The list is created before the adapter so that both refer to the same instance.
        dataArrayList = new ArrayList<NewFriend>();
        mAdapter = new NewFriendListAdapter(this, dataArrayList, handler);
        listView = (NoScrollListView) this.findViewById(R.id.friend_list);
        listView.setDivider(null);
        listView.setAdapter(mAdapter);
    }


    /**
     * Index of the last tapped row. The follow and unfollow callbacks find their row by uid
     * instead, so a later tap does not change which row they mark.
     */
    private int position;
    /**
     * Sent as the page parameter. It starts at 1 and is only ever increased.
     */
    private int page = 1;

    /**
     * One parser reused for every friend object in every page.
     */
    Gson gson = new Gson();

    /**
     * Dispatches row actions by msg.what: 10 follows and 11 unfollows the user at index arg1. The
     * index is checked against the current list size before use.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    position = msg.arg1;
                    if (position < dataArrayList.size()) {
                        if (dataArrayList.size() > 0) {
                            // Compares the row's uid string with the logged-in id converted to a
                            // string. On a match, a toast is shown and the method returns without
                            // sending a request.
                            if (dataArrayList.get(position).getUid().equals(LoginUtil.getUserId() + "")) {
                                ToastsUtils.toastCenter(NewFriendsActivity.this, "不能关注自己哦");
                                return;
                            }
                            follow(dataArrayList.get(position).getUid());
                        }
                    }
                    break;
                // Unfollow has no self check and goes straight to the request for the row's uid.
                case 11:
                    position = msg.arg1;
                    if (position < dataArrayList.size()) {
                        if (dataArrayList.size() > 0) {
                            nfollow(dataArrayList.get(position).getUid());
                        }
                    }
                    break;
                default:
                    break;
            }

        }

        ;
    };


    /**
     * 加载关注数据
     */
    private void loadFollowData() {
        // Requests one page of recommendations and replaces the displayed rows with it. All three
        // callbacks hide the loading view and dismiss the progress dialog.
        Bundle params = new Bundle();
        params.putString("page", String.valueOf(page));
        params.putString("from", String.valueOf(4));
        String requestURL = HttpUtil.getRequestURL("v5/", "u/newf?", params);
        new HttpAsyncTask(this, requestURL, "GET",
                new HttpAsyncTask.HttpCallback() {
                    @Override
                    public void onRequestSucceed(JSONObject jsonObject) throws JSONException {
                        // The page is built in a separate list so that dataArrayList stays
                        // untouched if parsing throws partway through.
                        ArrayList<NewFriend> tempList = new ArrayList<NewFriend>();
                        if (mProgressDialog != null && mProgressDialog.isShowing()){
                            mProgressDialog.dismiss();
                        }
                        // Without a rec_friends key, tempList stays empty and the clear below
                        // empties the displayed list.
                        if (jsonObject.has("rec_friends")) {
                            JSONArray temp_arr = new JSONArray(jsonObject.getString("rec_friends"));
                            for (int i = 0; i < temp_arr.length(); i++) {
                                NewFriend newFriend = new NewFriend();
                                JSONObject temp_obj = temp_arr.getJSONObject(i);
                                // Each array element is turned back into JSON text and mapped onto
                                // NewFriend by Gson.
                                newFriend = gson.fromJson(temp_obj.toString(), NewFriend.class);
                                tempList.add(newFriend);
                            }
                        }
                        // Clearing and refilling in place keeps the adapter's list reference valid
                        // before notifyDataSetChanged redraws it.
                        dataArrayList.clear();
                        dataArrayList.addAll(tempList);
                        mAdapter.notifyDataSetChanged();
                        //隐藏加载动画
                        isLoadingViewVisible(View.GONE);
                    }

                    @Override
                    public void onRequestFailed(int responseCode, String msg) {
                        isLoadingViewVisible(View.GONE);
                        if (mProgressDialog != null && mProgressDialog.isShowing()){
                            mProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onRequestException(Exception e) {
                        isLoadingViewVisible(View.GONE);
                        if (mProgressDialog != null && mProgressDialog.isShowing()){
                            mProgressDialog.dismiss();
                        }
                    }
                }).execute();
    }



    /**
     * 取消关注用户
     */
    private void nfollow(final String uid) {
        // Sends an unfollow request for uid, given as the touid parameter. On success, the row's
        // model flag and image are updated.
        Bundle params = new Bundle();
        params.putString("touid", uid);
        params.putString("from", "4");
        String requestURL = HttpUtil.getRequestURL("v5/", "fl/ud?", params);
        new HttpAsyncTask(this, requestURL, "GET",
                new HttpAsyncTask.HttpCallback() {
                    @Override
                    public void onRequestSucceed(JSONObject jsonObject) throws JSONException {
                        if (jsonObject != null) {
                            ToastsUtils.toastCenter(NewFriendsActivity.this, "已取消关注");
                            // The row is found again by uid because the list may have been
                            // replaced while the request was running. If a page reload dropped
                            // that user, the result is -1 and nothing else changes.
                            int row = indexOfUid(uid);
                            if (row < 0) {
                                return;
                            }
                            // Setting the flag to 0 in the model keeps the row correct when the
                            // adapter rebinds it later.
                            dataArrayList.get(row).setIs_follow("0");
                            try {
                                // getChildAt returns null when row is not among the current
                                // child views; the catch stops the resulting exception from ending
                                // the callback.
                                View v = listView.getChildAt(row);
                                ImageView iv = (ImageView) v.findViewById(R.id.iv_foll);
                                iv.setSelected(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onRequestFailed(int responseCode, String msg) {

                    }

                    @Override
                    public void onRequestException(Exception e) {

                    }
                }).execute();
    }


    /*
   关注用户
    */
    private void follow(final String uid) {
        // Mirrors nfollow against the fl/ua? path, setting the flag to 1 and selecting the image.
        Bundle params = new Bundle();
        params.putString("touid", uid);
        params.putString("from", "4");
        String requestURL = HttpUtil.getRequestURL("v5/", "fl/ua?", params);
        new HttpAsyncTask(this, requestURL, "GET",
                new HttpAsyncTask.HttpCallback() {
                    @Override
                    public void onRequestSucceed(JSONObject jsonObject) throws JSONException {
                        if (jsonObject != null) {
                            ToastsUtils.toastCenter(NewFriendsActivity.this, "关注成功");
                            int row = indexOfUid(uid);
                            if (row < 0) {
                                return;
                            }
                            dataArrayList.get(row).setIs_follow("1");
                            // As in nfollow, the catch keeps a missing child view from ending the
                            // callback after the model flag is already set.
                            try {
                                View v = listView.getChildAt(row);
                                ImageView iv = (ImageView) v.findViewById(R.id.iv_foll);
                                iv.setSelected(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onRequestFailed(int responseCode, String msg) {

                    }

                    @Override
                    public void onRequestException(Exception e) {

                    }
                }).execute();
    }

    /**
     * Linear search that returns the first index whose uid equals the given one, or -1 when none
     * matches or the list is empty.
     */
    private int indexOfUid(String uid) {
        for (int i = 0; i < dataArrayList.size(); i++) {
            if (uid.equals(dataArrayList.get(i).getUid())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 设置加载动画控件的可见性
     */
    private void isLoadingViewVisible(int flag) {
        // The null check makes a call before initView has found the view do nothing.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(flag);
        }
    }

}
