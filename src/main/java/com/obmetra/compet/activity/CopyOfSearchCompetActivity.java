/*
 * Searches contests by name and pages through the results in a pull-to-refresh list. The keyword
 * from the "selector" extra is written into the search box after the watcher is attached, so it
 * starts the first query; clearing the box or pressing cancel closes the screen. Each query asks
 * "v4/" "ct/list?" for one page of limit rows, and currentState decides whether the reply replaces
 * or extends dataList. Pulling from the start refreshes and pulling from the end loads the next
 * page. Tapping a result opens CompeteCommentDetailActivity with its contest id and finishes this
 * screen.
 */
package com.obmetra.compet.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.ContestListAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.compete.activity.CompeteCommentDetailActivity;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.ITXRefreshListViewListener;
import com.obmetra.compet.view.MyEditText;
import com.obmetra.compet.view.SKRefreshGetMoreListView;
import com.obmetra.compet.view.SKScrollViewBase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CopyOfSearchCompetActivity extends BaseActivity implements View.OnClickListener, ITXRefreshListViewListener {

    private TextView mTvCancle;
    private MyEditText searchEditText;
    private SKRefreshGetMoreListView mListViewCom;
    private ContestListAdapter mListAdapter;
    private String sele;
    private ArrayList<NewContest> dataList = new ArrayList<NewContest>();
    /**
     * Decides how the next reply is merged: load-more appends to dataList, while the first and
     * refresh states replace it.
     */
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;
    /**
     * Page to request next, starting at 1; load-more increments it before the request, and a
     * failed load-more takes it back.
     */
    private int page = 1;
    /**
     * Page size; a reply with fewer rows than this ends paging.
     */
    private int limit = 5;
    // 输入框监听
    TextWatcher searchTextWatcher = new TextWatcher() {
        // Resetting the page and the state to first makes the results for the new keyword replace
        // the old ones rather than append to them.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                sele = s.toString();
                page = 1;
                currentState = ContestDownloadEngine.DownloadState.DownloadState_first;
                loadResultDataLi(sele);
            } else {
                finish();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private Gson gson = new Gson();

    @Override
    protected void initView() {
        sele = getIntent().getStringExtra("selector");
    }

    @Override
    protected void initData() {
        mListViewCom = (SKRefreshGetMoreListView) findViewById(R.id.listview_com);
        mListAdapter = new ContestListAdapter(dataList, this);
        mListViewCom.setAdapter(mListAdapter);
        mListViewCom.setRefreshListViewListener(this);
        mListViewCom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 of this list is not a data row, so rows are offset by one; for
                // example, position 3 opens dataList.get(2), and positions past the data are
                // ignored.
                if (position >= 1 && position - 1 < dataList.size()) {
                    Intent intent = new Intent(CopyOfSearchCompetActivity.this, CompeteCommentDetailActivity.class);
                    intent.putExtra("c_id", dataList.get(position - 1).getContest_id());
                    startActivity(intent);
                    finish();
                }
            }
        });
        mTvCancle = (TextView) findViewById(R.id.cancle);
        mTvCancle.setOnClickListener(this);
        searchEditText = (MyEditText) findViewById(R.id.search);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_grey_search);
        // setCompoundDrawables draws with the bounds already set on the drawable, so the icon is
        // fixed at 30 by 30 pixels here.
        drawable.setBounds(0, 0, 30, 30);
        searchEditText.setCompoundDrawables(drawable, null, null, null);
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        searchEditText.addTextChangedListener(searchTextWatcher);
        // Set after the watcher is attached so that the intent's keyword goes through
        // onTextChanged and starts the first search.
        searchEditText.setText(sele);
        // Moves the cursor to the end of the pre-filled text.
        CharSequence text = searchEditText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.copyofactivity_search_compet;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancle) {
            finish();
        }
    }

    private void loadResultDataLi(String sele) {
        Bundle requestParams = new Bundle();
        requestParams.putString("page", String.valueOf(page));
        requestParams.putString("limit", String.valueOf(limit));
        requestParams.putString("from", String.valueOf(4));
        requestParams.putString("name", sele);
        requestParams.putString("is_mind", String.valueOf(0));
        String hotContestUrl = HttpUtil.getRequestURL("v4/", "ct/list?", requestParams);
        new HttpAsyncTask(this, hotContestUrl, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject obj) throws JSONException {
                if (obj.has("contest_list")) {
                    JSONArray cJson = new JSONArray(obj.getString("contest_list"));
                    ArrayList<NewContest> list = new ArrayList<NewContest>();
                    NewContest contest = new NewContest();
                    for (int i = 0; i < cJson.length(); i++) {
                        contest = gson.fromJson(cJson.getJSONObject(i).toString(), NewContest.class);
                        list.add(contest);
                    }
                    Boolean hasNextPage;
                    // Fewer rows than limit means the last page; with limit 5, a reply of 3 rows
                    // sets hasNextPage false, while exactly 5 rows keeps it true even if nothing
                    // follows.
                    if (list.size() < limit) {
                        hasNextPage = false;
                    } else {
                        hasNextPage = true;
                    }
                    // Load-more keeps the existing rows and appends; the first load and refresh
                    // clear dataList before adding.
                    if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                        dataList.addAll(list);
                        mListViewCom.onRefreshComplete(hasNextPage, true);
                    } else {
                        dataList.clear();
                        dataList.addAll(list);
                        mListViewCom.onRefreshComplete(true, hasNextPage, null);
                        // The scroll to the top is posted so that it runs after
                        // notifyDataSetChanged below has updated the adapter.
                        mListViewCom.post(new Runnable() {
                            @Override
                            public void run() {
                                mListViewCom.requestFocusFromTouch();
                                mListViewCom.setSelection(0);
                            }
                        });
                    }
                    mListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFailed(int failedCode, String failedMsg) {
                onLoadResultFailed();
            }

            @Override
            public void onRequestException(Exception e) {
                onLoadResultFailed();
            }
        }).execute();
    }

    // A failed load-more gives back its page number; either way the pull state ends.
    private void onLoadResultFailed() {
        if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
            page--;
            // Passes true where a successful load passes hasNextPage, so load-more stays available
            // to retry the same page.
            mListViewCom.onRefreshComplete(true, true);
        } else {
            mListViewCom.onRefreshComplete(true, true, null);
        }
    }

    /**
     * Advances page before the request; onLoadResultFailed undoes this if the request fails.
     */
    public void getNextPageData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
        page++;
        loadResultDataLi(sele);
    }

    /**
     * Goes back to page 1 with the refresh state, so the reply replaces the list.
     */
    public void refreshData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page = 1;
        loadResultDataLi(sele);
    }


    @Override
    public void onTXRefreshListViewRefresh(SKScrollViewBase.ScrollState scrollState) {
        // Pulling from the end loads more and pulling from the start refreshes; other scroll
        // states do nothing.
        if (SKScrollViewBase.ScrollState.ScrollState_FromEnd == scrollState) {
            getNextPageData();
        }
        if (SKScrollViewBase.ScrollState.ScrollState_FromStart == scrollState) {
            refreshData();
        }

    }
}
