/*
 * Runs a combined search screen with four parts: a local SQLite search history, hot-keyword tags
 * fetched from the server and cached, a tab strip kept in step with a ViewPager of five result
 * fragments, and the search box that drives them. initView finds the views, wires the listeners
 * and builds tabs and fragments, and initData then uses those views to list history and load hot
 * words. Every way of submitting a term (keyboard action, search button, history row, hot tag)
 * takes the same path. It stores the trimmed term as the newest history row, requeries the list,
 * calls refresh() to pass the term to each fragment, and swaps the history layout for the result
 * layout.
 */
package com.obmetra.compet.ui.compete.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.adapter.AllSearchFragmentPagerAdapter;
import com.obmetra.compet.adapter.HistoryOrderAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.fragment.All_Search_ActiveFragment;
import com.obmetra.compet.fragment.All_Search_ArticleFragment;
import com.obmetra.compet.fragment.All_Search_ContestFragment;
import com.obmetra.compet.fragment.All_Search_PersonFragment;
import com.obmetra.compet.fragment.All_Search_QuestionFragment;
import com.obmetra.compet.model.ChannelItem;
import com.obmetra.compet.utils.commonutils.ACache;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.manageutils.RecordSQLiteOpenHelper;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.ColumnHorizontalScrollView;
import com.obmetra.compet.view.NoScrollListView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Search_All_Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the hot-word JSON under the key "kw"; loadHowKW writes it and readCache reads it back
     * when the network gives nothing.
     */
    private ACache mCache;
    private LinearLayout mHistoryLayout;
    /**
     * Holds one inflated view per tab; a child's index is both its tab index and its ViewPager
     * page index.
     */
    LinearLayout mRadioGroup_content;
    private LinearLayout mResultLayout;
    private NoScrollListView mListView;
    private EditText searchEditText;
    /**
     * Created when the activity object is constructed; each helper method opens a database from
     * it, does one statement and closes it.
     */
    private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this);
    /**
     * Reassigned by insertData, deleteData and del and closed at the end of each, so it does not
     * stay open between calls.
     */
    private SQLiteDatabase db;
    /**
     * Replaced on every queryData call; the cursor it held before is closed there.
     */
    private HistoryOrderAdapter adapter;
    private InputMethodManager imm;
    /**
     * 自定义HorizontalScrollView
     */
    private ColumnHorizontalScrollView mColumnHorizontalScrollView;
    /**
     * The five containers take the hot-word tags of one category each, with page positions 0
     * contest, 1 active, 2 question, 3 article and 4 user.
     */
    private LinearLayout mActiveContainr;
    private LinearLayout mQuestionContainr;
    private LinearLayout mArticleContainr;
    private LinearLayout mContestContainr;
    private LinearLayout mUserContainr;
    private LayoutInflater mInflater;
    private ViewPager mViewPager;
    /**
     * Tab labels; their order must match the fragment order in initFragment and the positions
     * passed to addView.
     */
    private ArrayList<String> dArrayList = new ArrayList<>();
    private ArrayList<ChannelItem> userChannelList = new ArrayList<>();
    /**
     * 当前选中的栏目
     */
    private int columnSelectIndex = 0;
    /**
     * Pixel width of the display, used both to size the tabs and to centre the selected tab in
     * selectTab.
     */
    private int mScreenWidth = 0;
    /**
     * Item宽度
     */
    private int mItemWidth = 0;

    /**
     * These fragments stay null until initFragment runs, and refresh checks each one for null
     * before using it.
     */
    All_Search_ActiveFragment activeFragment;
    All_Search_ArticleFragment all_Search_ArticleFragment;
    All_Search_ContestFragment all_Search_ContestFragment;
    All_Search_PersonFragment all_Search_PersonFragment;
    All_Search_QuestionFragment all_Search_QuestionFragment;
    /**
     * Reassigned for every tab inside initTabColumn, so after the loop they refer to the last tab
     * built.
     */
    View topview;
    TextView tv;
    View btmview;

    @Override
    protected void initView() {
        mCache = ACache.get(this);

        // The five labels are added in the same order as the fragments, so label i and page i
        // belong together.
        dArrayList.add("竞赛");
        dArrayList.add("活动");
        dArrayList.add("问答");
        dArrayList.add("文章");
        dArrayList.add("达人");

        mScreenWidth = getWindowsWidth(Search_All_Activity.this);
        // Five tabs share the screen width; for example a 1080 px display gives 216 px per tab, so
        // all five fit without scrolling.
        mItemWidth = mScreenWidth / 5;// 一个Item宽度为屏宽除以五

        mColumnHorizontalScrollView = (ColumnHorizontalScrollView) findViewById(R.id.mColumnHorizontalScrollView);
        mRadioGroup_content = (LinearLayout) findViewById(R.id.mRadioGroup_content);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        // Keeps every page alive, so refresh can reach each fragment and not only the visible one;
        // initColumnData sets the same limit again from the list size.
        mViewPager.setOffscreenPageLimit(5);

        mInflater = LayoutInflater.from(this);

        mListView = (NoScrollListView) findViewById(R.id.history);
        // Picking a history row runs a search for that row's text, and the row is moved to the top
        // of the history.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                try {
                    InputMethodManager imm = (InputMethodManager) searchEditText.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Search_All_Activity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    TextView temp = (TextView) itemView.findViewById(R.id.tv_his);
                    String trim = temp.getText().toString().trim();
                    searchEditText.setText(trim);

                    CharSequence text = searchEditText.getText();
                    // 存储历史记录
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        // Puts the cursor after the inserted text so the user can keep typing at
                        // the end.
                        Selection.setSelection(spanText, text.length());
                    }
                    // Deleting first and then inserting gives the term a new, higher id, and
                    // queryData sorts by id descending, so the term rises to the top. For example,
                    // with rows 1 "a" and 2 "b", choosing "a" removes row 1 and adds row 3, and
                    // the list reads "a", "b".
                    if (!hasData(trim)) {
                        insertData(trim);
                        queryData("");
                    } else {
                        del(trim);
                        insertData(trim);
                        queryData("");
                    }
                    refresh();
                    mHistoryLayout.setVisibility(View.GONE);
                    mResultLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The clear icon goes to onClick, which empties the whole history table.
        findViewById(R.id.iv_clear).setOnClickListener(this);

        searchEditText = (EditText) findViewById(R.id.search);

        Drawable drawable = getResources().getDrawable(R.drawable.icon_grey_search);
        // setCompoundDrawables draws the drawable only within bounds that have been set, so the
        // icon is fixed at 30 by 30 pixels here.
        drawable.setBounds(0, 0, 30, 30);
        searchEditText.setCompoundDrawables(drawable, null, null, null);// 设置搜索图标

        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.iv_left).setOnClickListener(this);
        mHistoryLayout = (LinearLayout) findViewById(R.id.ll_history);
        mResultLayout = (LinearLayout) findViewById(R.id.ll_result);

        // 监听文字改变
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the field brings history back. Typing text does not
                // show results by itself; only a submit does.
                if (s.toString().length() == 0) {// 搜索内容清空时显示历史记录
                    mHistoryLayout.setVisibility(View.VISIBLE);
                    mResultLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Submitting from the keyboard is accepted both for the send action and for an Enter
        // key-down event; returning true marks the event as handled.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 发送键或回车键按下
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) searchEditText.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Search_All_Activity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // A blank or whitespace-only entry is consumed without searching or touching
                    // the history.
                    if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                        return true;
                    }
                    // refresh reads the text straight from the field, so here it may run before
                    // the history is stored without changing what the fragments receive.
                    refresh();
                    mHistoryLayout.setVisibility(View.GONE);
                    mResultLayout.setVisibility(View.VISIBLE);
                    // 存储历史记录
                    if (!hasData(searchEditText.getText().toString().trim())) {
                        insertData(searchEditText.getText().toString().trim());
                        queryData("");
                    } else {
                        del(searchEditText.getText().toString().trim());
                        insertData(searchEditText.getText().toString().trim());
                        queryData("");
                    }
                    return true;
                }
                return false;
            }

        });

        // Makes a second request to show the keyboard after 800 ms, from the Timer's own
        // background thread; the immediate request further down is made while the screen is still
        // being set up.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) searchEditText.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchEditText, 0);
            }

        }, 800);
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        imm = (InputMethodManager) searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEditText, 0);
        mActiveContainr = (LinearLayout) findViewById(R.id.ll_active);
        mQuestionContainr = (LinearLayout) findViewById(R.id.ll_question);
        mArticleContainr = (LinearLayout) findViewById(R.id.ll_article);
        mContestContainr = (LinearLayout) findViewById(R.id.ll_contest);
        mUserContainr = (LinearLayout) findViewById(R.id.ll_user);

        // Builds the column data, the fragments and the tab strip; it has to run after mViewPager
        // and mRadioGroup_content are found above.
        setChangelView();
    }

    /**
     * Loads the hot keywords for the five categories and turns each word into a clickable tag
     * inside its category's container.
     */
    private void loadHowKW() {
        // Shows cached tags at once while the request is pending; on success addView clears each
        // container before refilling it, so tags are not doubled.
        readCache();
        Bundle bundle = new Bundle();
        bundle.putString("from", "4");
        String requestURL = HttpUtil.getRequestURL("v5/", "search/hotwd?", bundle);

        new HttpAsyncTask(this, requestURL, "GET", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                // A response without "hot_word" changes nothing, and whatever readCache drew stays
                // on screen.
                if (result.has("hot_word")) {
                    JSONObject jb_kw = new JSONObject(result.getString("hot_word"));
                    // 缓存热词
                    mCache.put("kw", jb_kw, 10080 * 60);
                    // 竞赛
                    JSONArray jsonArray = new JSONArray(jb_kw.getString("contest"));
                    // The last argument is the page that a tag opens when tapped, and it matches
                    // the tab order.
                    addView(jsonArray, mContestContainr, 0);
                    // 活动
                    JSONArray activejsonArray = new JSONArray(jb_kw.getString("active"));
                    addView(activejsonArray, mActiveContainr, 1);
                    // 问答
                    JSONArray queationjsonArray = new JSONArray(jb_kw.getString("thread"));
                    addView(queationjsonArray, mQuestionContainr, 2);
                    // 文章
                    JSONArray articlejsonArray = new JSONArray(jb_kw.getString("journal"));
                    addView(articlejsonArray, mArticleContainr, 3);
                    // 用户
                    JSONArray userjsonArray = new JSONArray(jb_kw.getString("user"));
                    addView(userjsonArray, mUserContainr, 4);
                }
            }

            @Override
            public void onRequestFailed(int status, String msg) {
                // Shows the server's message, then draws the tags from the cache again.
                ToastsUtils.toastCenter(Search_All_Activity.this, msg);
                readCache();
            }

            @Override
            public void onRequestException(Exception requestException) {
                readCache();
            }
        }).execute();

    }

    /**
     * Returns the full display width in pixels, read from the window manager's default display
     * metrics.
     */
    public static final int getWindowsWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    @Override
    protected void initData() {
        // An empty filter makes the LIKE pattern "%%", so every stored term is listed.
        queryData("");
        // 获取热词
        loadHowKW();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                // A field that is empty after trimming is ignored here; the search and stored term
                // use the trimmed text.
                if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) searchEditText.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Search_All_Activity.this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                // 存储历史记录
                if (!hasData(searchEditText.getText().toString().trim())) {
                    insertData(searchEditText.getText().toString().trim());
                    queryData("");
                } else {
                    del(searchEditText.getText().toString().trim());
                    insertData(searchEditText.getText().toString().trim());
                    queryData("");
                }
                refresh();
                mHistoryLayout.setVisibility(View.GONE);
                mResultLayout.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_clear:
                // Removes every history row, then requeries so the list shows as empty.
                deleteData();
                queryData("");
                break;
            default:
                break;
        }
    }

    /**
     * 插入数据
     */
    private void insertData(String name) {
        db = helper.getWritableDatabase();
        // The term is passed as a bound argument, not joined into the SQL string.
        db.execSQL("insert into records(name) values(?)", new Object[]{name});
        db.close();
    }

    /**
     * 查询数据
     */
    @SuppressLint("InlinedApi")
    private void queryData(String tempName) {
        // id is aliased to _id because CursorAdapter needs a column with that name; "%" and "_"
        // inside tempName would act as wildcards.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc ",
                new String[]{"%" + tempName + "%"});
        // The old cursor is saved before the adapter is replaced and closed only afterwards, so
        // the list is never bound to a closed cursor.
        Cursor oldCursor = adapter != null ? adapter.getCursor() : null;
        adapter = new HistoryOrderAdapter(Search_All_Activity.this, R.layout.histortyorder, cursor, new String[]{
                "name"}, new int[]{R.id.tv_his}, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (oldCursor != null && oldCursor != cursor) {
            oldCursor.close();
        }
    }

    /**
     * 判断搜索词的记录数据库中是否已存在
     */
    private boolean hasData(String tempName) {
        Cursor cursor = helper.getReadableDatabase().rawQuery("select id as _id,name from records where name =?",
                new String[]{tempName});
        try {
            return cursor.moveToNext();
        } finally {
            // The cursor is closed in finally so that it is released even when the check throws.
            cursor.close();
        }
    }

    /**
     * 清空数据库
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    /**
     * 根据搜索词删除记录
     */
    private void del(String trim) {
        db = helper.getReadableDatabase();
        db.execSQL("delete from records where name =?", new String[]{trim});
        db.close();
    }

    /**
     * Column data comes first because initColumnData creates the fragments and fills
     * userChannelList, which initTabColumn reads.
     */
    private void setChangelView() {
        initColumnData();
        initTabColumn();

    }

    /**
     * 初始化Fragment列表数据
     */
    private void initFragment() {
        AllSearchFragmentPagerAdapter mAdapetr = new AllSearchFragmentPagerAdapter(this);
        ArrayList<Fragment> mFragment = new ArrayList<Fragment>();
        all_Search_ContestFragment = new All_Search_ContestFragment();
        mFragment.add(all_Search_ContestFragment);

        activeFragment = new All_Search_ActiveFragment();
        mFragment.add(activeFragment);

        all_Search_QuestionFragment = new All_Search_QuestionFragment();
        mFragment.add(all_Search_QuestionFragment);

        all_Search_ArticleFragment = new All_Search_ArticleFragment();
        mFragment.add(all_Search_ArticleFragment);

        all_Search_PersonFragment = new All_Search_PersonFragment();
        mFragment.add(all_Search_PersonFragment);

        mAdapetr.addFrag(mFragment);
        mViewPager.setAdapter(mAdapetr);
        // columnSelectIndex starts at 0, so the pager opens on the first page.
        mViewPager.setCurrentItem(columnSelectIndex);

        // The page-change listener keeps the tab strip in step when the user swipes.
        mViewPager.setOnPageChangeListener(pageListener);
    }

    /**
     * 初始化栏目数据
     */
    private void initColumnData() {
        userChannelList = new ArrayList<ChannelItem>();
        for (int i = 0; i < dArrayList.size(); i++) {
            int order = i + 2;
            ChannelItem item = new ChannelItem();
            item.setName(dArrayList.get(i));
            item.setOrderId(order);
            item.setSelected(order);
            userChannelList.add(item);
        }
        // With five labels this keeps all five pages, as in initView.
        mViewPager.setOffscreenPageLimit(userChannelList.size());
        initFragment();
    }


    /**
     * 初始化头部栏目项
     */
    private void initTabColumn() {

        mRadioGroup_content.removeAllViews();
        int count = userChannelList.size();
        mColumnHorizontalScrollView.setParam(this, mScreenWidth, mRadioGroup_content);
        for (int i = 0; i < count; i++) {
            // Each tab is one fifth of the screen wide and 43 dp high.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mItemWidth, DisplayUtils.dip2px(this, 43));

            topview = mInflater.inflate(R.layout.item, null);
            tv = (TextView) topview.findViewById(R.id.tv);
            btmview = (View) topview.findViewById(R.id.btmline);

            // Each tab's view id is set to its index.
            tv.setId(i);
            tv.setText(userChannelList.get(i).getName());
            tv.setTextColor(getResources().getColorStateList(R.color.top_category_scroll_text_color_day));
            if (columnSelectIndex == i) {
                tv.setSelected(true);
                topview.setSelected(true);
                btmview.setVisibility(View.VISIBLE);
            } else {
                btmview.setVisibility(View.INVISIBLE);
            }
            topview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Selects the tapped tab and moves the pager to its index; the page change
                    // then reaches pageListener, which rebuilds the strip.
                    for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
                        View checkView = mRadioGroup_content.getChildAt(i);
                        if (checkView != v) {
                            checkView.setSelected(false);
                            btmview.setVisibility(View.INVISIBLE);
                        } else {
                            checkView.setSelected(true);
                            btmview.setVisibility(View.VISIBLE);
                            mViewPager.setCurrentItem(i);
                        }
                    }
                }
            });


            mRadioGroup_content.addView(topview, i, params);
        }
    }


    /**
     * 当栏目项发生变化时候调用
     */
    private void selectTab(int tab_postion) {
        columnSelectIndex = tab_postion;
        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
            View checkView = mRadioGroup_content.getChildAt(tab_postion);
            int k = checkView.getMeasuredWidth();
            int l = checkView.getLeft();
            // Offset = tab left + half its width − half the screen. For a 1080 px screen and 216
            // px tabs, the tab at left 864 gives 864 + 108 − 540 = 432; the middle tab at left 432
            // gives 0.
            int i2 = l + k / 2 - mScreenWidth / 2;
            mColumnHorizontalScrollView.smoothScrollTo(i2, 0);
        }
        //判断是否选中
        for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
            View checkView = mRadioGroup_content.getChildAt(j);

            if (j == tab_postion) {

                checkView.setSelected(true);
            } else {

                checkView.setSelected(false);
            }
        }
    }

    /**
     * ViewPager切换监听方法
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.e("position==", position + "");
            mViewPager.setCurrentItem(position);
            selectTab(position);
            // Rebuilds the strip so that the new columnSelectIndex gets the underline.
            initTabColumn();
        }
    };

    /**
     * Sends the current trimmed text to each fragment that has been created; the fragments carry
     * out the search.
     */
    private void refresh() {// 刷新
        if (activeFragment != null) {
            activeFragment.refres(searchEditText.getText().toString().trim());
        }
        if (all_Search_ContestFragment != null) {
            all_Search_ContestFragment.refres(searchEditText.getText().toString().trim());
        }
        if (all_Search_QuestionFragment != null) {
            all_Search_QuestionFragment.refres(searchEditText.getText().toString().trim());
        }
        if (all_Search_ArticleFragment != null) {
            all_Search_ArticleFragment.refres(searchEditText.getText().toString().trim());
        }
        if (all_Search_PersonFragment != null) {
            all_Search_PersonFragment.refres(searchEditText.getText().toString().trim());
        }
    }

    /**
     * Fills a container with one tag per array element, replacing any tags it had; position is the
     * page that a tag opens.
     */
    private void addView(final JSONArray jsonArray, LinearLayout contentLayout, final int position) {
        contentLayout.removeAllViews();
        for (int i = 0; i < jsonArray.length(); i++) {
            @SuppressLint("SetTextI18n") final TextView view = (TextView) View.inflate(Search_All_Activity.this,
                    R.layout.all_search_tag, null);
            try {
                // Each element is turned into a string, so non-string values are shown as text
                // too.
                view.setText(jsonArray.get(i) + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Tags are 22 dp high, with 5 dp side margins and 8 dp side padding so that
            // neighbouring tags do not touch.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    DisplayUtils.dip2px(Search_All_Activity.this, 22));
            lp.leftMargin = DisplayUtils.dip2px(Search_All_Activity.this, 5);
            lp.rightMargin = DisplayUtils.dip2px(Search_All_Activity.this, 5);
            view.setLayoutParams(lp);
            view.setGravity(Gravity.CENTER);
            view.setPadding(DisplayUtils.dip2px(Search_All_Activity.this, 8), 0,
                    DisplayUtils.dip2px(Search_All_Activity.this, 8), 0);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the tag's category page first, then puts the tag text in the box and
                    // searches with it just like a typed term.
                    mViewPager.setCurrentItem(position);
                    selectTab(position);
                    initTabColumn();
                    InputMethodManager imm = (InputMethodManager) searchEditText.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Search_All_Activity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    searchEditText.setText(view.getText().toString());
                    CharSequence text = searchEditText.getText();
                    // 存储历史记录
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                    if (!hasData(view.getText().toString().trim())) {
                        insertData(searchEditText.getText().toString().trim());
                        queryData("");
                    } else {
                        del(searchEditText.getText().toString().trim());
                        insertData(searchEditText.getText().toString().trim());
                        queryData("");
                    }
                    refresh();
                    mHistoryLayout.setVisibility(View.GONE);
                    mResultLayout.setVisibility(View.VISIBLE);
                }
            });
            contentLayout.addView(view);
        }
    }

    /**
     * Draws the tags from the cached hot-word JSON; nothing happens when no copy is stored.
     */
    private void readCache() {
        JSONObject jb_kw = mCache.getAsJSONObject("kw");
        if (jb_kw != null) {

            try {

                // 竞赛
                JSONArray jsonArray;

                // If a key is missing, the JSONException ends the block, so that category and
                // every one after it keep their old tags.
                jsonArray = new JSONArray(jb_kw.getString("contest"));
                addView(jsonArray, mContestContainr, 0);
                // 活动
                JSONArray activejsonArray = new JSONArray(jb_kw.getString("active"));
                addView(activejsonArray, mActiveContainr, 1);
                // 问答
                JSONArray queationjsonArray = new JSONArray(jb_kw.getString("thread"));
                addView(queationjsonArray, mQuestionContainr, 2);
                // 文章
                JSONArray articlejsonArray = new JSONArray(jb_kw.getString("journal"));
                addView(articlejsonArray, mArticleContainr, 3);
                // 用户
                JSONArray userjsonArray = new JSONArray(jb_kw.getString("user"));
                addView(userjsonArray, mUserContainr, 4);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_search_all;
    }
}
