/*
 * Lets the user search for a university and hands the pick to Competition_Fragment. get_univs is
 * queried with a fixed name when the screen opens, then with the typed text on each edit and on
 * send or Enter. Each response replaces both the list field and the adapter rows. Tapping a row
 * sends a Message to the fragment's static mMsgHander and finishes; no activity result is set. The
 * commit button sends the typed name to reback_school, shows a toast and clears the field.
 */
package com.obmetra.compet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obmetra.compet.R;
import com.obmetra.compet.adapter.SchoolSearchAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.compete.fragment.Competition_Fragment;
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

public class ComSelectSchoolActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpAsyncTask.HttpCallback {

    private ListView mListView;
    private LinearLayout empLayout;
    private SchoolSearchAdapter mAdapter;

    private InputMethodManager imm;
    /**
     * The last parsed result. onItemClick indexes into it by position, so it must line up with the
     * adapter rows; both are set from the same list in onRequestSucceed.
     */
    private List<SchoolSearchAdapter.ItemData> list;
    private MyEditText searchEditText;
    private MainNaviTitleBar mainNaviTitleBar;

    /**
     * Taken from Competition_Fragment's static field at click time, not stored earlier.
     */
    private Handler mMsgHander;
    @Override
    protected void initView() {

        empLayout =(LinearLayout)findViewById(R.id.empty);
        // Empty text skips the report request, but the toast and the clearing still run.
        findViewById(R.id.commit).setOnClickListener(v -> {
            if(!TextUtils.isEmpty(searchEditText.getText().toString()))
                reportSchool();
            ToastsUtils.toast(ComSelectSchoolActivity.this,"提交成功");
            // Clearing the text fires searchTextWatcher, which queries again with an empty name.
            searchEditText.setText("");
        });
        mListView = (ListView) findViewById(R.id.listView1);
        mAdapter = new SchoolSearchAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        searchEditText = (MyEditText) findViewById(R.id.search);
        // Send action or hardware Enter runs the search; event is null for soft-keyboard actions.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                loadResultData(searchEditText.getText().toString());

                return true;
            }
            return false;
        });
        // Requests the keyboard again after 800 ms on the Timer thread, which cancel() then ends
        // after one run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            public void run() {
                InputMethodManager inputManager = (InputMethodManager) searchEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchEditText, 0);
                timer.cancel();
            }
        }, 800);
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();

        searchEditText.addTextChangedListener(searchTextWatcher);

        imm = (InputMethodManager) searchEditText.getContext().getSystemService(
                INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEditText, 0);


        mainNaviTitleBar = findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("学校");
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first query runs from initView with a fixed name, so the list is filled before the
        // user types.
        loadResultData("北京");
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_com_school;
    }


    /**
     * Sends the typed name as "name". All three callbacks are empty, so its outcome does not
     * affect the screen.
     */
    private void reportSchool() {
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("name", searchEditText.getText().toString());
        String url = HttpUtil.getRequestURL("school/", "reback_school?", params);
        HttpAsyncTask mTask = new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback(){

            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {

            }

            @Override
            public void onRequestFailed(int code, String msg) {

            }

            @Override
            public void onRequestException(Exception e) {

            }
        });
        mTask.execute();
    }


    /**
     * Each call starts a separate request. Whichever response is handled last sets the rows, and
     * results are replaced, never merged.
     */
    private void loadResultData(String input) {

        Bundle params = new Bundle();
        params.putString("name", input);
        params.putString("from", "4");
        String url = HttpUtil.getRequestURL("school/", "get_univs?", params);
        HttpAsyncTask mTask = new HttpAsyncTask(this, url, "GET", this);
        mTask.execute();
    }

    TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            loadResultData(s.toString());

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public void onRequestSucceed(JSONObject response) throws JSONException {
        if (response != null) {
            if (response.has("univs")) {
                // The field is reassigned before the adapter refresh, so onItemClick reads the
                // same rows the adapter shows.
                list = new ArrayList<SchoolSearchAdapter.ItemData>();
                JSONArray dataArray = new JSONArray(response.getString("univs"));
                int len = dataArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject infoJson = dataArray.getJSONObject(i);
                    SchoolSearchAdapter.ItemData item = new SchoolSearchAdapter.ItemData();
                    item.id = infoJson.getInt("univs_id");
                    item.name = infoJson.getString("univs_name");
                    list.add(item);
                }
                mAdapter.refreshData(list);
                // Once set, the ListView shows the empty view whenever the adapter is empty. The
                // view stays attached for later searches too.
                if(list.size()==0){
                    mListView.setEmptyView(empLayout);
                }
            }
        }
    }

    @Override
    public void onRequestFailed(int code, String msg) {
        // The adapter keeps its previous rows, so the empty view appears only if those are already
        // empty.
        mListView.setEmptyView(empLayout);
    }

    @Override
    public void onRequestException(Exception e) {
        mListView.setEmptyView(empLayout);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // what=1 tags the message for the fragment's handler; arg1 carries the university id and
        // obj its name.
        Message msg = new Message();
        msg.arg1 = list.get(position).id;
        msg.obj = list.get(position).name;
        msg.what = 1;
        mMsgHander = Competition_Fragment.mMsgHander;
        mMsgHander.sendMessage(msg);

        finish();

    }

    private void updateCompetInfo(String school) {
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("key", "sm3");
        params.putString("val", school);
        // The URL is built without parameters; the POST body comes from the Bundle passed to
        // execute below. On success it shows a toast and finishes.
        String url = HttpUtil.getRequestURL("v4/", "u/umci?",null);
        HttpAsyncTask mTask = new HttpAsyncTask(this, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                if (response != null) {
                    ToastsUtils.toast(ComSelectSchoolActivity.this, "修改成功");
                    finish();
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {

            }

            @Override
            public void onRequestException(Exception e) {

            }
        });
        mTask.execute(params);
    }

}
