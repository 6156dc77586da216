/*
 * Search screen for activity listings. A search starts when a history entry is tapped or the
 * keyboard send or Enter action fires. It stores the term in a comma-joined SharedPreferences
 * history, resets to page 1 and requests the list endpoint. The result list's pull gestures call
 * onTXRefreshListViewRefresh, which reloads page 1 or fetches the next page for the term kept in
 * sele. currentState records the kind of load in flight, so the response handlers know whether to
 * append, replace or roll back the page.
 */
package com.obmetra.compet.ui.compete.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.ActiveListAdapter;
import com.obmetra.compet.adapter.HotSearchActiveAdapter;
import com.obmetra.compet.adapter.SearchAutoAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.ActivList;
import com.obmetra.compet.model.Hot_Search_Active;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.ITXRefreshListViewListener;
import com.obmetra.compet.view.NoScrollListView;
import com.obmetra.compet.view.ObservableScrollView;
import com.obmetra.compet.view.SKRefreshGetMoreListView;
import com.obmetra.compet.view.SKScrollViewBase;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements View.OnClickListener,ITXRefreshListViewListener {

    /**
     * Serves both as the SharedPreferences file name and as the key of the single string inside it
     * that holds the history.
     */
    public static final String SEARCH_HISTORY = "search_history";

    private SearchAutoAdapter mAutoAdapter;
    private SKRefreshGetMoreListView mListViewCom;
    private NoScrollListView mHistiryListView;
    private NoScrollListView mHotactiListView;
    private ActiveListAdapter mListAdapter;
    private HotSearchActiveAdapter mHotSearchActiveAdapter;
    private TextView mTvCancle;
    private EditText searchEditText;
    private ImageView clearImageView;
    private ObservableScrollView mScrollView;
    /**
     * Shared with mListAdapter: handlers change this list in place and then notify the adapter.
     */
    private ArrayList<ActivList> dataList = new ArrayList();
    private ArrayList<Hot_Search_Active> aclist = new ArrayList();
    /**
     * The last submitted term. Refresh and load-more query with it, not with whatever is in the
     * box now.
     */
    private String sele;
    /** 当前的执行状态 */
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;
    /** 页码 */
    private int page = 1;
    /**
     * Only compared with a page's size to decide if more pages exist; it is not sent with the
     * request.
     */
    private int limit = 5;

    TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String compl = s.toString();
            int len = compl.length();
            // Only emptying the box reacts: results are hidden, the history and hot panel comes
            // back, and history is reloaded. Typing non-empty text does nothing until a search is
            // submitted.
            if (len <= 0) {
                mScrollView.setVisibility(View.VISIBLE);
                mListViewCom.setVisibility(View.GONE);
                mAutoAdapter.initSearchHistory();
                mAutoAdapter.performFiltering(s);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
    }

    /**
     * One Gson instance maps the elements of both the search and the hot-search responses.
     */
    Gson gson=new Gson();
    @Override
    protected void initView() {

        clearImageView = (ImageView) findViewById(R.id.clear_history);
        clearImageView.setOnClickListener(this);

        mListViewCom = (SKRefreshGetMoreListView) findViewById(R.id.listview_com);
        mListAdapter = new ActiveListAdapter(dataList, this);
        mListViewCom.setAdapter(mListAdapter);

        mHistiryListView=(NoScrollListView) findViewById(R.id.hot_history);
        mAutoAdapter = new SearchAutoAdapter(this, -1);
        mAutoAdapter.setClickListener(new SearchAutoAdapter.clickListener() {

            @Override
            public void onclick(String text) {
                // setText fires searchTextWatcher, which ignores it because the text is non-empty.
                searchEditText.setText(text);
                Editable ea = searchEditText.getText();
                if (ea instanceof Spannable) {
                    Spannable spanText = (Spannable) ea;
                    // Moves the cursor to the end of the inserted text.
                    Selection.setSelection(spanText, ea.length());
                }

                if(!TextUtils.isEmpty(searchEditText.getText().toString()))
                {
                    InputMethodManager imm = (InputMethodManager)searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Stored before the request so later paging re-queries the same term.
                    sele = searchEditText.getText().toString();
                    mScrollView.setVisibility(View.GONE);
                    mListViewCom.setVisibility(View.VISIBLE);
                    // saveSearchHistory reads the edit text, so it must run after setText above.
                    saveSearchHistory();
                    mAutoAdapter.initSearchHistory();
                    // Reloading and filtering with an empty string makes the newly saved term show
                    // in the history list.
                    mAutoAdapter.performFiltering("");

                    // Page 1 with the refresh state makes the success handler replace dataList
                    // instead of appending.
                    page=1;
                    currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
                    loadResultDataLi(searchEditText.getText().toString());
                }
                else {
                    ToastsUtils.toastCenter(SearchActivity.this,"请输入内容");
                }
            }
        });
        mHistiryListView.setAdapter(mAutoAdapter);

        mHotactiListView=(NoScrollListView) findViewById(R.id.hot_active);
        mHotSearchActiveAdapter = new HotSearchActiveAdapter(SearchActivity.this,aclist);

        // The request is asynchronous, so the adapter set on the next lines is in place before
        // results arrive and notify it.
        loadHotActive();
        mHotactiListView.setAdapter(mHotSearchActiveAdapter);

        mScrollView = (ObservableScrollView) findViewById(R.id.scrollview);

        mListViewCom.setRefreshListViewListener(this);
        mTvCancle = (TextView) findViewById(R.id.cancle);
        mTvCancle.setOnClickListener(this);

        searchEditText = (EditText) findViewById(R.id.search);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_grey_search);
        // setCompoundDrawables draws nothing without bounds, so the icon is fixed to a 30 by 30
        // pixel box.
        drawable.setBounds(0, 0, 30, 30);
        searchEditText.setCompoundDrawables(drawable, null, null, null);

        //自动获取焦点
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();

        // Added only after mScrollView, mListViewCom and mAutoAdapter exist, because the watcher
        // uses all three.
        searchEditText.addTextChangedListener(searchTextWatcher);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Besides the send action, this matches a hardware Enter
                // on key-down. event may be null, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    if(!TextUtils.isEmpty(searchEditText.getText().toString()))
                    {
                        InputMethodManager imm = (InputMethodManager)searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        sele = searchEditText.getText().toString();
                        Editable ea = searchEditText.getText();
                        if (ea instanceof Spannable) {
                            Spannable spanText = (Spannable) ea;
                            Selection.setSelection(spanText, ea.length());
                        }

                        mScrollView.setVisibility(View.GONE);
                        mListViewCom.setVisibility(View.VISIBLE);
                        saveSearchHistory();
                        mAutoAdapter.initSearchHistory();
                        mAutoAdapter.performFiltering("");

                        page=1;
                        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
                        loadResultDataLi(searchEditText.getText().toString());
                    }
                    else {
                        ToastsUtils.toastCenter(SearchActivity.this,"请输入内容");
                    }

                    // The action is consumed even when the box is empty and only the toast is
                    // shown.
                    return true;
                }

                return false;
            }
        });

    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.clear_history:
                //清空所有的搜索记录
                SharedPreferences preferences = getSharedPreferences(SEARCH_HISTORY, 0);
                // commit writes synchronously, so the history is already empty when the adapter
                // reloads on the next line.
                preferences.edit().clear().commit();
                mAutoAdapter.initSearchHistory();
                mAutoAdapter.performFiltering("");
                break;
            case R.id.cancle:
                finish();
                break;
            default:
                break;
        }
    }

    private void loadResultDataLi(String string) {
        Bundle data = new Bundle();
        data.putString("from","4");
        data.putString("page",String.valueOf(page));
        data.putString("search_name",string);
        String url = HttpUtil.getRequestURL("ac/", "lists?", data);

        new HttpAsyncTask(SearchActivity.this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject resultData) throws JSONException {
                if (resultData != null) {
                    // getString on an array value returns its JSON text, which is parsed again
                    // here. A missing key throws JSONException out of this callback.
                    JSONArray jsonArray = new JSONArray(resultData.getString("active_list"));
                    ArrayList list=new ArrayList();
                    ActivList activList;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        activList=new ActivList();
                        JSONObject jsonObject= jsonArray.getJSONObject(i);
                        // Each element is turned back into a string and mapped by Gson, replacing
                        // the empty instance made just above.
                        activList=gson.fromJson(jsonObject.toString(),ActivList.class);
                        list.add(activList);
                    }

                    Boolean hasMoreData;
                    // With limit 5, a page of 3 items means no more pages. A full page of 5
                    // assumes more, so if it was the last page the next load-more returns 0 items
                    // and only then reports none left.
                    if(list.size()<limit){
                        hasMoreData=false;
                    }else {
                        hasMoreData=true;
                    }
                    // A load-more appends to the results shown. A fresh search or pull-to-refresh
                    // replaces them.
                    if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                        dataList.addAll(list);
                        mListViewCom.onRefreshComplete(hasMoreData, true);
                    } else {
                        dataList.clear();
                        dataList.addAll(list);
                        mListViewCom.onRefreshComplete(true,hasMoreData, null);
                    }
                    //失去焦点
                    mListViewCom.setFocusable(false);
                    mListAdapter.notifyDataSetChanged();
                }

            }

            // A failed request ends the loading indicator. A failed search or refresh clears the
            // list, and a failed load-more keeps it.
            @Override
            public void onRequestFailed(int failState, String message) {
                onResultLoadFailed();
            }

            @Override
            public void onRequestException(Exception exception) {
                onResultLoadFailed();
            }
        }).execute();

    }

    private void onResultLoadFailed() {
        if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
            // Undoes the increment from getNextPageData. If page 3 fails, page goes back to 2, and
            // the next pull from the end asks for 3 again.
            page = page - 1;
            mListViewCom.onRefreshComplete(true, true);
        } else {
            // The list is emptied and the adapter notified, so no stale results from an earlier
            // term remain.
            dataList.clear();
            mListViewCom.onRefreshComplete(true, false, null);
            mListAdapter.notifyDataSetChanged();
        }
    }

    //热门搜索数据
    private void loadHotActive() {
        Bundle data = new Bundle();
        data.putString("from","4");
        String url = HttpUtil.getRequestURL("ac/", "hot_search?", data);

        new HttpAsyncTask(SearchActivity.this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject resultData) throws JSONException {
                if (resultData != null) {
                    // The array is read from the "activitys" key. A missing key throws
                    // JSONException out of this callback.
                    JSONArray jsonArray = new JSONArray(resultData.getString("activitys"));
                    Hot_Search_Active activList;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        activList=new Hot_Search_Active();
                        JSONObject jsonObject= jsonArray.getJSONObject(i);
                        activList=gson.fromJson(jsonObject.toString(),Hot_Search_Active.class);
                        aclist.add(activList);
                    }
                    mHotSearchActiveAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onRequestFailed(int failState, String message) {

            }

            @Override
            public void onRequestException(Exception exception) {

            }
        }).execute();

    }

    public void getNextPageData() {
        // Set before the request, because the async callback reads currentState only when the
        // response arrives.
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;

        page=page+1;
        loadResultDataLi(sele);
    }

    /**
     * Pull-to-refresh: page 1 for the saved term, and the result replaces the list.
     */
    public void refreshData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page=1;
        loadResultDataLi(sele);
    }

    @Override
    public void onTXRefreshListViewRefresh(SKScrollViewBase.ScrollState scrollState) {
        if (SKScrollViewBase.ScrollState.ScrollState_FromEnd == scrollState) {
            getNextPageData();
        }
        if (SKScrollViewBase.ScrollState.ScrollState_FromStart == scrollState) {
            refreshData();
        }
    }

    /**
     * Saves the trimmed box text to the front of the stored history. Blank input is not saved.
     */
    private void saveSearchHistory() {
        String text = searchEditText.getText().toString().trim();
        if (text.length() < 1)
            return;
        SharedPreferences preferences =
                getSharedPreferences(SEARCH_HISTORY, 0);
        String longhistory = preferences.getString(SEARCH_HISTORY, "");
        // The stored form ends each entry with a comma. split drops the trailing empty piece, so
        // "a,b," reads back as [a, b].
        String[] tmpHistory = longhistory.split(",");
        ArrayList<String> history = new ArrayList<String>(Arrays.asList(tmpHistory));
        int i = 0;
        // A repeated term is removed from its old place and reinserted first. With stored "a,b,"
        // and text "b" the list becomes [b, a] and is saved as "b,a,".
        if (history.size() > 0) {
            for (i = 0; i < history.size(); i++) {
                if (text.equals(history.get(i))) {
                    history.remove(i);
                    break;
                }
            }
            history.add(0, text);
        }
        if (history.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (i = 0; i < history.size(); i++) {
                // Each entry is followed by a comma, which keeps the format that the split above
                // reads back.
                sb.append(history.get(i) + ",");
            }
            preferences.edit().putString(SEARCH_HISTORY, sb.toString()).commit();
        } else {
            preferences.edit().putString(SEARCH_HISTORY, text + ",").commit();
        }
    }
}
