/*
 * Shows a paged list of one user's fans or followed users, picked by the intent extra "type" (0
 * for fans, 1 for follows). initView reads the extras, and initData wires the views, sets the
 * empty text and counter, and requests the first page. Pull-to-refresh and load-more send the same
 * request with page reset or advanced, and onRequestSucceed either replaces or appends rows
 * depending on currentState. The handler is handed to the list adapter and turns its messages into
 * follow or unfollow requests, which flip the row's flag and icon. All of these share page,
 * currentState, position and dataArrayList.
 */
package com.obmetra.compet.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.FansAndFollsListAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.Visitor;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine.DownloadState;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.MaterialRefreshLayout;
import com.obmetra.compet.view.MaterialRefreshListener;
import com.obmetra.compet.view.NoScrollListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FansAndFollsActivity extends BaseActivity implements HttpAsyncTask.HttpCallback{
    private MainNaviTitleBar mainNaviTitleBar;
    private NoScrollListView listView;
    private FansAndFollsListAdapter mAdapter = null;
    private ArrayList<Visitor> dataArrayList;
    private MaterialRefreshLayout mRefreshLayout;

    /**
     * One-based page index. Refresh resets it to 1, load-more adds one before sending, and a
     * failed load-more subtracts it again.
     */
    private int page = 1;
    /**
     * Page size sent to the server, and also the threshold for load-more: a page with fewer rows
     * than this turns load-more off.
     */
    private int limit = 10;

    private View emptyView;
    /**
     * Decides whether a reply appends to or replaces the list. Only DownloadState_loadmore
     * appends, so the initial value behaves like a refresh.
     */
    private DownloadState currentState = DownloadState.DownloadState_first;
    /**
     * Whose list is shown. If it is empty or equals the logged-in id, the screen is the user's own
     * list, which changes the empty text and the new-friend entry.
     */
    private String user_id;
    private TextView empTextView;
    /**
     * Any value other than 0 or 1 matches no switch case, so no request is sent and the list stays
     * empty.
     */
    private int type;
    private TextView total;
    private LinearLayout newFriend;
    private String titleName = "";
    // Messages from the list adapter: 10 = follow, 11 = unfollow; arg1 is the item position
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 10:
                    // Stored in the field rather than passed on, because follow and nfollow read
                    // dataArrayList.get(position) themselves.
                    position = Integer.valueOf(msg.arg1);
                    // Stops an index left over from a longer list, such as one tapped before a
                    // refresh returned fewer rows, from reaching get().
                    if(position < dataArrayList.size()&&dataArrayList.size()>0) {
                        // The logged-in id is turned into a string with +"" so it can be compared
                        // with the row's string uid; following oneself only shows a toast.
                        if(dataArrayList.get(position).getUid().equals(LoginUtil.getUserId()+"")){
                            ToastsUtils.toastCenter(FansAndFollsActivity.this,"不能关注自己哦");
                        }else{
                            follow(dataArrayList.get(position).getUid());
                        }
                    }
                    break;
                case 11:
                    position = Integer.valueOf(msg.arg1);
                    if(position < dataArrayList.size()&&dataArrayList.size()>0) {
                        nfollow(dataArrayList.get(position).getUid());
                    }
                    break;
            }
        }
    };
    /**
     * Row index of the last follow or unfollow message, shared between the handler and the two
     * request methods.
     */
    private int position;
    private Gson gson = new Gson();
    private LinearLayout llLoadingView;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_fans_and_folls;
    }

    @Override
    protected void initView() {
        // initData branches on user_id and type, so these extras have to be read before it runs.
        user_id = getIntent().getStringExtra("user_id");
        titleName = getIntent().getStringExtra("titleName");
        // A missing "type" extra defaults to 0, so the screen falls back to the fans list.
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initData() {
        llLoadingView = (LinearLayout) findViewById(R.id.ll_loading_view);

        // Both this button and the new-friend row open NewFriendsActivity; the type switch below
        // shows or hides them together.
        findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(FansAndFollsActivity.this,NewFriendsActivity.class);
                startActivity(intent);
            }
        });
        total = (TextView)this.findViewById(R.id.tv_total);
        mRefreshLayout =(MaterialRefreshLayout)findViewById(R.id.refresh);
        // Pull-down calls refreshData (page 1, replace), and pull-up calls getNextPageData (next
        // page, append).
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener(){

            @SuppressWarnings("unchecked")
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshData();
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                getNextPageData();
            }


        });
		emptyView = this.findViewById(R.id.empty);

        newFriend = (LinearLayout)this.findViewById(R.id.ll_newfriend);
        newFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(FansAndFollsActivity.this,NewFriendsActivity.class);
                startActivity(intent);
            }
        });
        empTextView = (TextView) findViewById(R.id.tex);
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        // getStringExtra returns null when the extra is absent; TextUtils.isEmpty treats that like
        // "", so the default title is used.
        if(!TextUtils.isEmpty(titleName)){
            mainNaviTitleBar.setTitleName(titleName);
        }else{
            mainNaviTitleBar.setTitleName("浏览的小伙伴");
        }
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // onRequestSucceed changes this same list instance with clear and addAll and then calls
        // notifyDataSetChanged on the adapter built from it.
        dataArrayList = new ArrayList<Visitor>();
        mAdapter = new FansAndFollsListAdapter(FansAndFollsActivity.this,dataArrayList,handler);

        listView = (NoScrollListView) this.findViewById(R.id.article_list);
        listView.setDivider(null);
        listView.setEmptyView(emptyView);
        listView.setAdapter(mAdapter);
        // Sets the empty-state text and a zero counter before the first request, so the screen has
        // content while the reply is pending.
        switch (type){
            case 0 :
                newFriend.setVisibility(View.GONE);
                findViewById(R.id.reload).setVisibility(View.GONE);
                // A non-empty user_id that differs from the logged-in id means someone else's
                // fans, so "TA" wording is used instead of "你".
                if(!TextUtils.isEmpty(user_id)&&!user_id.equals(LoginUtil.getUserId()+"")){
                    empTextView.setText("还没有同学关注过TA哦~");
                }else{
                    empTextView.setText("还没有同学关注过你哦~");
                }
                total.setText("粉丝0人");
                loadFansData();
                break;
            case 1 :
                // Own follow list shows the new-friend entry and button; another user's list hides
                // them.
                if(!TextUtils.isEmpty(user_id)&&!user_id.equals(LoginUtil.getUserId()+"")){
                    newFriend.setVisibility(View.GONE);
                    findViewById(R.id.reload).setVisibility(View.GONE);
                    empTextView.setText("TA还没有关注过别的同学哦~");
                }else{
                    newFriend.setVisibility(View.VISIBLE);
                    findViewById(R.id.reload).setVisibility(View.VISIBLE);
                    empTextView.setText("哎呀！你还没有关注别人，\n很多学神等你发现呢");
                }
                total.setText("关注0人");

                loadFollowData();
                break;
        }

    }

    /**
     * Builds a GET to the fans endpoint with the current page, limit, from=4 and user_id. The
     * reply goes to this activity's own callbacks. loadFollowData differs only in the path.
     */
    private void loadFansData() {
        Bundle params = new Bundle();
        params.putString("page", String.valueOf(page));
        params.putString("limit", String.valueOf(limit));
        params.putString("from", String.valueOf(4));
        params.putString("user_id", user_id);
        String url = HttpUtil.getRequestURL("v5/", "fn/l?", params);
        new HttpAsyncTask(FansAndFollsActivity.this,url,"GET",this).execute();
    }

    private void loadFollowData() {
        Bundle params = new Bundle();
        params.putString("page", String.valueOf(page));
        params.putString("limit", String.valueOf(limit));
        params.putString("from", String.valueOf(4));
        params.putString("user_id", user_id);
        String url = HttpUtil.getRequestURL("v5/", "fl/l?", params);
        new HttpAsyncTask(FansAndFollsActivity.this,url,"GET",this).execute();
    }

    /**
     * The refresh state makes onRequestSucceed clear the list before adding, so the reply becomes
     * page 1 of a fresh list.
     */
    public void refreshData() {

        currentState = DownloadState.DownloadState_refresh;
        page = 1;
        switch (type){
            case 0 :
                loadFansData();
                break;
            case 1 :
                loadFollowData();
                break;
        }


    }

    /**
     * The page is advanced before the request. For example, at page 2 this asks for page 3, and if
     * that fails the error callbacks put it back to 2, so the next pull retries page 3.
     */
    public void getNextPageData() {
        currentState = DownloadState.DownloadState_loadmore;
        page = page + 1;
        switch (type){
            case 0 :
                loadFansData();
                break;
            case 1 :
                loadFollowData();
                break;
        }
    }

    @Override
    public void onRequestSucceed(JSONObject result) throws JSONException {
        if(result != null) {
            ArrayList<Visitor> arrs = new ArrayList<Visitor>();
            // Both keys are checked, so whichever list the endpoint returns is parsed; if a reply
            // held both, the rows would be combined in arrs.
            if(result.has("fans_list")){
                JSONArray ja = new JSONArray(result.getString("fans_list"));
                for (int i = 0; i < ja.length(); i++) {
                    Visitor data = new Visitor();
                    JSONObject jo = ja.getJSONObject(i);
                    // The Visitor created above is replaced by the one Gson builds from the
                    // element's JSON text.
                    data = gson.fromJson(jo.toString(),Visitor.class);
                    arrs.add(data);
                }
            }
            if(result.has("follow_list")){
                JSONArray ja = new JSONArray(result.getString("follow_list"));
                for (int i = 0; i < ja.length(); i++) {
                    Visitor data = new Visitor();
                    JSONObject jo = ja.getJSONObject(i);
                    data = gson.fromJson(jo.toString(),Visitor.class);
                    arrs.add(data);
                }
            }
            // With limit 10, a reply of 7 rows turns load-more off and one of 10 keeps it on. A
            // final page of exactly 10 keeps it on until the next request returns fewer.
            if ((arrs.size() < limit)) {
                Boolean b = false;
                mRefreshLayout.setLoadMore(b);
            } else {
                Boolean b = true;
                mRefreshLayout.setLoadMore(b);
            }
            // The first load and refresh both take the else branch, which clears the list, so only
            // load-more keeps earlier rows.
            if (currentState == DownloadState.DownloadState_loadmore) {
                dataArrayList.addAll(arrs);
                mRefreshLayout.finishRefreshLoadMore();
            } else {
                dataArrayList.clear();
                dataArrayList.addAll(arrs);
                mRefreshLayout.finishRefresh();
            }
            // Visibility is set here directly in addition to the list's setEmptyView, based on the
            // merged list size.
            if (dataArrayList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

            if(type == 0){
                // total_num is compared as the string "0". getString throws JSONException if the
                // key is absent, and that leaves this callback through its throws clause.
                if("0".equals(result.getString("total_num"))){
                    findViewById(R.id.tot).setVisibility(View.GONE);
                }else {
                    findViewById(R.id.tot).setVisibility(View.VISIBLE);
                    total.setText("粉丝" + result.getString("total_num") + "人");
                }
            }else if(type == 1){
                if("0".equals(result.getString("total_num"))){
                    findViewById(R.id.ll_newfriend).setVisibility(View.GONE);
                    findViewById(R.id.tot).setVisibility(View.GONE);
                }else {
                    // Only the viewer's own follow list gets the new-friend entry back once the
                    // count is non-zero.
                    if(TextUtils.isEmpty(user_id)||user_id.equals(LoginUtil.getUserId()+"")){
                        findViewById(R.id.ll_newfriend).setVisibility(View.VISIBLE);
                    }
                    findViewById(R.id.tot).setVisibility(View.VISIBLE);
                    total.setText("关注" + result.getString("total_num") + "人");
                }
            }
            mAdapter.notifyDataSetChanged();
            // Only a successful reply hides the loading view; the failure and exception callbacks
            // leave it as it is.
            isLoadingViewVisible(View.GONE);
        }
    }

    @Override
    public void onRequestFailed(int responseCode, String failureMsg) {
        // A failed request only stops the active spinner and steps a load-more page back. The
        // list and the counters keep their previous contents.
        if (currentState == DownloadState.DownloadState_loadmore) {
            page = page - 1;
            mRefreshLayout.finishRefreshLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRequestException(Exception e) {
        // Handled the same way as onRequestFailed: roll back a load-more page and stop whichever
        // spinner is running.
        if (currentState == DownloadState.DownloadState_loadmore) {
            page = page - 1;
            mRefreshLayout.finishRefreshLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * The row object is captured from the shared position now, while the uid is passed in
     * separately. The request goes to the unfollow path with the target uid and from=4.
     */
    private void nfollow(final String uid) {
        final Visitor item = dataArrayList.get(position);
        Bundle params = new Bundle();
        params.putString("touid", uid);
        params.putString("from",  "4");
        String url = HttpUtil.getRequestURL("v5/", "fl/ud?", params);
        new HttpAsyncTask(FansAndFollsActivity.this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                if (result != null) {
                    ToastsUtils.toastCenter(FansAndFollsActivity.this, "已取消关注");
                    // This uses the row captured when the request was sent, looked up again
                    // when the reply arrives. The data flag is set first so the adapter shows
                    // the new state on its next bind.
                    item.setIs_follow("0");
                    try {
                        // indexOf finds the row's current place in the data, used here as a child
                        // index of the list view. If the item has left the list, indexOf gives -1,
                        // getChildAt gives null, and the exception is caught and logged, so only
                        // the data flag changes.
                        ImageView imageView = (ImageView) listView.getChildAt(dataArrayList.indexOf(item)).findViewById(R.id.iv_foll);
                        imageView.setSelected(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed unfollow shows nothing and leaves the row's flag and icon unchanged.
            @Override
            public void onRequestFailed(int responseCode, String failureMsg) {

            }

            @Override
            public void onRequestException(Exception e) {
            }
        }).execute();
    }

    /**
     * Mirrors nfollow but calls the follow path and sets the flag to "1" and the icon to selected
     * on success.
     */
    private void follow(final String uid) {
        final Visitor item = dataArrayList.get(position);
        Bundle params = new Bundle();
        params.putString("touid", uid);
        params.putString("from",  "4");
        String url = HttpUtil.getRequestURL("v5/", "fl/ua?", params);
        new HttpAsyncTask(FansAndFollsActivity.this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                if (result != null) {
                    ToastsUtils.toastCenter(FansAndFollsActivity.this, "关注成功");
                    // The flag is set before the icon, so the adapter shows the followed state
                    // even if the visible row cannot be found below.
                    item.setIs_follow("1");
                    try {
                        ImageView imageView = (ImageView) listView.getChildAt(dataArrayList.indexOf(item)).findViewById(R.id.iv_foll);
                        imageView.setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onRequestFailed(int responseCode, String failureMsg) {

            }

            @Override
            public void onRequestException(Exception e) {
            }
        }).execute();
    }

    /**
     * findViewById returns null when the layout has no view with this id, so the null check lets
     * the method do nothing in that case.
     */
    private void isLoadingViewVisible(int visibility){
        if(llLoadingView!=null){
            llLoadingView.setVisibility(visibility);
        }
    }
}
