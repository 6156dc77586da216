/*
 * Search screen for activities. While the box is empty, a scroll view shows saved search history
 * and hot activities; submitting a keyword hides it and shows a paged result list. A search can
 * start from the keyboard send or Enter action or from tapping a history entry. Both paths store
 * the keyword in sele, save it to the SharedPreferences history, reset page to 1 in refresh state
 * and call loadResultDataLi. Pull callbacks on the list reuse sele: a pull from the start reloads
 * page 1, and a pull from the end increments page and appends. currentState tells the shared
 * response and failure handlers whether to replace or append results.
 */
package com.obmetra.compet.activity;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.ActivListAdapter;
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
import com.obmetra.compet.view.MyEditText;
import com.obmetra.compet.view.NoScrollListView;
import com.obmetra.compet.view.ObservableScrollView;
import com.obmetra.compet.view.SKRefreshGetMoreListView;
import com.obmetra.compet.view.SKScrollViewBase;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索活动界面
 */
public class SearchActivActivity extends BaseActivity implements View.OnClickListener, ITXRefreshListViewListener {

    private MyEditText searchEditText;
    private TextView mTvCancle;
    private SKRefreshGetMoreListView mListViewCom;
    private ActivListAdapter mListAdapter;
    private NoScrollListView mHistiryListView;
    private SearchAutoAdapter mAutoAdapter;
    //    搜索结果列表
    private ArrayList<ActivList> dataList = new ArrayList<ActivList>();
    //    热门活动列表
    private ArrayList<Hot_Search_Active> aclist = new ArrayList<Hot_Search_Active>();
    //    当前搜索关键字
    private String sele;
    //    刷新载入
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;
    /**
     * Page number sent with each search, starting at 1. It is incremented before a load-more and
     * decremented again if that load fails.
     */
    private int page = 1;
    /**
     * Never sent to the server. A page with fewer items than this is taken as the last page.
     */
    private int limit = 5;
    //    热门活动
    private NoScrollListView mHotactiListView;
    private HotSearchActiveAdapter mHotSearchActiveAdapter;
    //    滑动视图
    private ObservableScrollView mScrollView;
    //    清除历史
    private ImageView clearImageView;

    @Override
    protected void initView() {

//        历史记录
        clearImageView = (ImageView) findViewById(R.id.clear_history);
        clearImageView.setOnClickListener(this);
//        列表
        mListViewCom = (SKRefreshGetMoreListView) findViewById(R.id.listview_com);
        mListAdapter = new ActivListAdapter(dataList, this);
        mListViewCom.setAdapter(mListAdapter);
//        历史搜索
        mHistiryListView = (NoScrollListView) findViewById(R.id.hot_history);
        mAutoAdapter = new SearchAutoAdapter(SearchActivActivity.this, -1);
        mAutoAdapter.setClickListener(new SearchAutoAdapter.clickListener() {
            @Override
            public void onclick(String str) {
                // Putting the tapped entry into the box does not trigger the empty-text branch of
                // the watcher, because the text is not empty.
                searchEditText.setText(str);
                Editable editable = searchEditText.getText();
                // Moves the cursor to the end of the inserted text.
                Selection.setSelection((Spannable) editable, editable.length());
                if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) searchEditText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window token of whichever view currently has
                    // focus.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Stored so that later pull-to-refresh and load-more requests search the same
                    // keyword even if the box is edited afterwards.
                    sele = searchEditText.getText().toString();
                    mScrollView.setVisibility(View.GONE);
                    mListViewCom.setVisibility(View.VISIBLE);
                    // Saves the keyword and then reloads the adapter from storage. Filtering with
                    // "" makes the displayed history include the entry just saved.
                    saveSearchHistory();
                    mAutoAdapter.initSearchHistory();
                    mAutoAdapter.performFiltering("");
                    page = 1;
                    currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
                    loadResultDataLi(searchEditText.getText().toString());
                } else {
                    ToastsUtils.toast(SearchActivActivity.this, "请输入内容");
                }
            }
        });
        mHistiryListView.setAdapter(mAutoAdapter);
//        热门搜索
        mHotactiListView = (NoScrollListView) findViewById(R.id.hot_active);
        mHotSearchActiveAdapter = new HotSearchActiveAdapter(this, aclist);
        // The request is started before the adapter is attached. Results are appended to aclist in
        // the callback, and the adapter is then notified.
        loadHotActive();
        mHotactiListView.setAdapter(mHotSearchActiveAdapter);
//        布局
        mScrollView = (ObservableScrollView) findViewById(R.id.scrollview);
//        刷新分页
        mListViewCom.setRefreshListViewListener(this);
//        取消
        mTvCancle = (TextView) findViewById(R.id.cancle);
        mTvCancle.setOnClickListener(this);
//        请输入搜索内容
        searchEditText = (MyEditText) findViewById(R.id.search);
//        搜索icon
        Drawable drawable3 = getResources().getDrawable(R.drawable.icon_grey_search);
        // setCompoundDrawables uses the drawable's bounds as given, so the 30x30 pixel bounds must
        // be set first or the icon is not sized.
        drawable3.setBounds(0, 0, 30, 30);
        searchEditText.setCompoundDrawables(drawable3, null, null, null);
//        自动获取焦点
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
//        清空输入时显示历史
        searchEditText.addTextChangedListener(searchTextWatcher);
        //       键盘发送或回车时搜索
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send action or a hardware Enter key. The event is null for
                // soft-keyboard actions, hence the null check. Matching only ACTION_DOWN keeps one
                // Enter press from searching twice.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event
                        .getAction() == KeyEvent.ACTION_DOWN)) {
                    if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                        InputMethodManager imm = (InputMethodManager) searchEditText.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        sele = searchEditText.getText().toString();
                        Editable e = searchEditText.getText();
                        Selection.setSelection((Spannable) e, e.length());
                        mScrollView.setVisibility(View.GONE);
                        mListViewCom.setVisibility(View.VISIBLE);
                        saveSearchHistory();
                        mAutoAdapter.initSearchHistory();
                        mAutoAdapter.performFiltering("");
                        page = 1;
                        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
                        loadResultDataLi(searchEditText.getText().toString());

                    } else {
                        ToastsUtils.toast(SearchActivActivity.this, "请输入内容");
                    }
                    // The action is consumed even when the box is empty, so Enter does nothing
                    // else here.
                    return true;
                }
                // Other actions return false and keep their default handling.
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_search_activ;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                finish();
                break;
            case R.id.clear_history:
                // Clears the whole history preference file (mode 0 is private). The adapter is
                // then reloaded so the list empties at once.
                SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, 0);
                sp.edit().clear().commit();
                mAutoAdapter.initSearchHistory();
                mAutoAdapter.performFiltering("");
                break;
            default:
                break;
        }
    }

    /**
     * 获得热门搜索
     */
    private void loadHotActive() {
        Bundle params = new Bundle();
        params.putString("from", "4");
        // For this GET, the parameters are built into the URL itself, and execute gets no Bundle.
        String infoUrl = HttpUtil.getRequestURL("ac/", "hot_search?", params);

        new HttpAsyncTask(SearchActivActivity.this, infoUrl, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                if (response != null) {
                    // Reads the "activitys" value as text and parses it again as an array. Each
                    // element is turned into a Hot_Search_Active by Gson from its JSON string.
                    JSONArray listjson = new JSONArray(response.getString("activitys"));
                    for (int i = 0; i < listjson.length(); i++) {
                        Hot_Search_Active item = new Hot_Search_Active();
                        JSONObject json = null;
                        json = listjson.getJSONObject(i);
                        item = gson.fromJson(json.toString(), Hot_Search_Active.class);
                        // aclist is appended to and never cleared; loadHotActive runs only once,
                        // from initView.
                        aclist.add(item);
                    }
                    mHotSearchActiveAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {

            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute();
    }

    //请求数据
    private void loadResultDataLi(String input) {
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("page", String.valueOf(page));
        params.putString("search_name", input);
        String infoUrl = HttpUtil.getRequestURL("ac/", "lists?", params);

        new HttpAsyncTask(SearchActivActivity.this, infoUrl, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                if (response != null) {
                    // Each element of "active_list" is mapped by Gson into an ActivList, collected
                    // into a fresh list for this page.
                    JSONArray listjson = new JSONArray(response.getString("active_list"));
                    ArrayList<ActivList> list = new ArrayList<ActivList>();
                    for (int i = 0; i < listjson.length(); i++) {
                        ActivList item = new ActivList();
                        JSONObject json = null;
                        json = listjson.getJSONObject(i);
                        item = gson.fromJson(json.toString(), ActivList.class);
                        list.add(item);
                    }
                    // Example with limit 5: a page of 5 items gives true and a page of 3 gives
                    // false. A last page of exactly 5 still reports more, and the next load,
                    // returning 0 items, then reports false.
                    Boolean hasNextPage = list.size() < limit ? false : true;
                    // Load-more appends to the results. The first load and a refresh replace them,
                    // so page 1 never repeats older rows.
                    if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
                        dataList.addAll(list);
                        // The two onRefreshComplete overloads take hasNextPage in different
                        // positions: first here, second in the three-argument form below.
                        mListViewCom.onRefreshComplete(hasNextPage, true);
                    } else {
                        dataList.clear();
                        dataList.addAll(list);
                        mListViewCom.onRefreshComplete(true, hasNextPage,null);
                    }
                    mListViewCom.setFocusable(false);
                    mListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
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
        // Example: a failed load-more of page 3 puts page back to 2, so the next pull from the end
        // asks for page 3 again.
        if (currentState == ContestDownloadEngine.DownloadState.DownloadState_loadmore) {
            page--;
            mListViewCom.onRefreshComplete(true, true);
        } else {
            mListViewCom.onRefreshComplete(true, true, null);
        }
    }

//    刷新
    @Override
    public void onTXRefreshListViewRefresh(SKScrollViewBase.ScrollState scrollState) {
        // A pull from the end loads the next page and a pull from the start reloads page 1; other
        // states do nothing.
        if (SKScrollViewBase.ScrollState.ScrollState_FromEnd == scrollState) {
            getNextPageData();
        }
        if (SKScrollViewBase.ScrollState.ScrollState_FromStart == scrollState){
            refreshData();
        }
    }


    public void getNextPageData() {
        // The state must be set before the request, because the response handler reads it to
        // decide whether to append.
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
        page++;
        loadResultDataLi(sele);
    }

    //刷新
    public void refreshData() {
        // Refresh state makes the response handler clear dataList before adding page 1.
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page = 1;
        loadResultDataLi(sele);
    }

    //历史记录
    public final static String SEARCH_HISTORY = "search_history";

    private void saveSearchHistory() {
        // Trimmed text is saved, so a keyword made only of spaces is not stored even though it
        // passed the untrimmed empty check.
        String text = searchEditText.getText().toString().trim();
        if (text.length() < 1) {
            return;
        }
        SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, 0);
        // History is kept as one comma-joined string, newest first, with a trailing comma. split
        // drops the trailing empty piece: "cat,dog," gives ["cat","dog"].
        String longhistory = sp.getString(SEARCH_HISTORY, "");
        String[] tmpHistory = longhistory.split(",");
        ArrayList<String> history = new ArrayList<>(
                Arrays.asList(tmpHistory));
        if (history.size() > 0) {
            int i = 0;
            for (; i < history.size(); i++) {
                // An earlier copy of the keyword is removed before it is inserted at the front.
                // Example: searching "dog" on "cat,dog," stores "dog,cat,".
                if (text.equals(history.get(i))) {
                    history.remove(i);
                    break;
                }
            }
            history.add(0, text);
        }
        if (history.size() > 0) {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < history.size(); i++) {
                result.append(history.get(i) + ",");
            }
            // commit writes the history synchronously, so the initSearchHistory call that follows
            // reads the new value.
            sp.edit().putString(SEARCH_HISTORY, result.toString()).commit();
        } else {
            sp.edit().putString(SEARCH_HISTORY, text + ",").commit();
        }
    }

//    JSON解析
    Gson gson = new Gson();
//    清空输入时显示历史
    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only an emptied box switches back to the history view. Typing text does nothing
            // until a search is submitted, so the old results stay visible.
            if (s.toString().length() > 0) {
            } else {
                mScrollView.setVisibility(View.VISIBLE);
                mListViewCom.setVisibility(View.GONE);
                mAutoAdapter.initSearchHistory();
                // Reloads the history and shows it unfiltered, because s is empty here.
                mAutoAdapter.performFiltering(s);
            }
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
        }
    };
}
