/*
 * Lets the user search for a school by name and pick one to save to their profile. Each keystroke,
 * each IME send or Enter action, and one initial default query go through loadResultData, which
 * fires an asynchronous GET whose answer comes back to this activity's onRequestSucceed. That
 * callback rebuilds the shared list field and hands it to the adapter. Tapping a row reads the
 * name from that same list by position and posts it through a separate callback, which shows a
 * toast and closes the screen when the server answers. Failed or thrown requests only switch the
 * list to its empty view.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.adapter.SchoolSearchAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.MyEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：选择你所在的院校Activity类
 */
public class EditComSchoolActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, HttpAsyncTask.HttpCallback {

    private ListView mListView;
    private MyEditText searchEditText;
    private SchoolSearchAdapter mAdapter;
    /**
     * Replaced as a whole on each successful response; onItemClick indexes into it, so its
     * positions must match what the adapter was last given.
     */
    private List<SchoolSearchAdapter.ItemData> list;
    private LinearLayout empLayout;
    private MainNaviTitleBar mainNaviTitleBar;
    private InputMethodManager imm;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_com_school;
    }

    @Override
    protected void initView() {

        empLayout = (LinearLayout) findViewById(R.id.empty);
        mListView = (ListView) findViewById(R.id.listView1);
        mAdapter = new SchoolSearchAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        searchEditText = (MyEditText) findViewById(R.id.search);

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Covers both the soft keyboard's send action and a hardware Enter key; event is
                // null for a pure IME action, hence the null check. Returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    loadResultData(searchEditText.getText().toString());
                    return true;
                }
                return false;
            }

        });

        // A second keyboard request 800 ms later; the task cancels its own Timer, so the timer's
        // thread ends after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchEditText, 0);
                timer.cancel();
            }
        }, 800);

        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        // Every text change starts a new request, so several can be in flight at once; whichever
        // response arrives last decides the list contents.
        searchEditText.addTextChangedListener(searchTextWatcher);
        imm = (InputMethodManager) searchEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEditText, 0);

        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("学校");

        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });

        // Fills the list before the user types, using a fixed default query.
        loadResultData("北京");
    }

    @Override
    protected void initData() {

    }

    /**
     * Only onTextChanged does work; the other two methods exist because the interface requires
     * them.
     */
    TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            loadResultData(s.toString());

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The typed text goes into the URL as "name" with a fixed "from" value; an empty string is
     * still sent. The answer arrives later through this activity's three callback methods.
     */
    private void loadResultData(String input) {
        Bundle params = new Bundle();
        params.putString("name", input);
        params.putString("from", "4");
        String url = HttpUtil.getRequestURL("school/", "get_univs?", params);
        HttpAsyncTask getAsyncTask = new HttpAsyncTask(this, url, "GET", this);
        getAsyncTask.execute();
    }

    @Override
    public void onRequestSucceed(JSONObject result) throws JSONException {
        // A response without "univs" leaves both list and adapter untouched. Example:
        // {"univs":[{"univs_id":3,"univs_name":"A"}]} yields one item with id 3 and name "A".
        if (result != null && result.has("univs")) {
            list = new ArrayList<>();
            // The array is read as a string and parsed again; an entry missing univs_id or
            // univs_name throws JSONException out of this callback before the adapter is
            // refreshed.
            JSONArray dataArray = new JSONArray(result.getString("univs"));
            int len = dataArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject infoJson = dataArray.getJSONObject(i);
                SchoolSearchAdapter.ItemData item = new SchoolSearchAdapter.ItemData();
                item.id = infoJson.getInt("univs_id");
                item.name = infoJson.getString("univs_name");
                list.add(item);
            }
            mAdapter.refreshData(list);
            // The empty view is attached only when a response has zero items; once attached, the
            // ListView shows it whenever the adapter is empty.
            if (list.size() == 0)
                mListView.setEmptyView(empLayout);
        }
    }

    @Override
    public void onRequestFailed(int status, String url) {
        // Without a response the list keeps its last contents, but from now on the empty view
        // shows whenever the adapter has no rows.
        mListView.setEmptyView(empLayout);

    }

    @Override
    public void onRequestException(Exception e) {
        mListView.setEmptyView(empLayout);

    }

    /**
     * 选择一个学校后进行的数据更新
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes list directly because the adapter was last given that same list.
        updateCompetInfo(list.get(position).name);
    }

    /**
     * 提交所选学校的用户信息更新接口
     */
    private void updateCompetInfo(String schoolName) {

        // Unlike the search, these parameters are not built into the URL (null is passed to
        // getRequestURL) but handed to execute.
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("key", "sm3");
        params.putString("val", schoolName);

        String url = HttpUtil.getRequestURL("v4/",
                "u/umci?", null);
        HttpAsyncTask getAsyncTask = new HttpAsyncTask(EditComSchoolActivity.this, url, "POST", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                // Any non-null response counts as success; the failure callbacks are empty, so on
                // failure the screen stays open with no message.
                if (result != null) {
                    ToastsUtils.toast(EditComSchoolActivity.this, "修改成功");
                    finish();
                }
            }

            @Override
            public void onRequestFailed(int status, String url) {

            }

            @Override
            public void onRequestException(Exception e) {

            }
        });
        getAsyncTask.execute(params);
    }
}
