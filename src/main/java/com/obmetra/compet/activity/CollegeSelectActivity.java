/*
 * Lets the user pick a college of the university given by the "univs_id" extra and returns the
 * choice to the caller. get_college is queried with the current search text: once with an empty
 * name from initData, again on every text change, and on send or Enter. Each successful response
 * replaces the adapter contents. Tapping a row finishes with result code 2 and the extras
 * "college_id" and "college_name".
 */
package com.obmetra.compet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.adapter.SchoolSearchAdapter;
import com.obmetra.compet.base.BaseActivity;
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

public class CollegeSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpAsyncTask.HttpCallback {

    private ListView listView = null;

    private MainNaviTitleBar mainNaviTitleBar;
    private MyEditText searchEditText;
    private SchoolSearchAdapter mAdapter;

    /**
     * University id from the intent, sent with every query.
     */
    private String mSchoolId;

    private InputMethodManager imm;

    @Override
    protected void initView() {
        // Runs first so that mSchoolId is set before any query is built.
        parseIntent();

        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("选择学院");
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter = new SchoolSearchAdapter(this);

        listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

        searchEditText = (MyEditText) findViewById(R.id.search);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // Matches the keyboard's send action or a hardware Enter key. event is null for
                // soft-keyboard actions, hence the null check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {


                    loadData(searchEditText.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // Asks again for the keyboard after 800 ms, from the Timer's own thread. cancel() ends
        // that thread after this single run.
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


        // Each keystroke starts its own request, and the adapter shows whichever response is
        // applied last.
        searchEditText.addTextChangedListener(searchTextWatcher);

        imm = (InputMethodManager) searchEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEditText, 0);

    }

    @Override
    protected void initData() {
        loadData("");
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.collge_select_activity_layout;
    }

    private void parseIntent() {

        mSchoolId = getIntent().getStringExtra("univs_id");

    }

    private void loadData(String search) {
        Bundle params = new Bundle();
        params.putString("univs_id", mSchoolId);
        params.putString("from", "4");
        params.putString("name", search);
        String url = HttpUtil.getRequestURL("school/", "get_college?", params);
        HttpAsyncTask mTask = new HttpAsyncTask(this, url, "GET", this);
        mTask.execute();
    }


    /**
     * Every edit, including deleting down to an empty field, queries with the full current text.
     */
    TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            loadData(s.toString());

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        SchoolSearchAdapter.ItemData dataClicked = mAdapter.getItem(position);
        if (dataClicked != null) {
            Intent intent = new Intent();
            // The int id is turned into a String extra by concatenation with an empty string.
            intent.putExtra("college_id", dataClicked.id + "");
            intent.putExtra("college_name", dataClicked.name);
            // Result code 2 rather than RESULT_OK, so the caller must check for 2.
            setResult(2, intent);
            finish();
        }
    }

    @Override
    public void onRequestSucceed(JSONObject response) throws JSONException {
        if (response != null) {
            // If the "college" key is missing, the previous rows stay shown. A row without
            // "college_id" or "college_name" makes getInt or getString throw JSONException, and
            // nothing is applied.
            if (response.has("college")) {
                List<SchoolSearchAdapter.ItemData> list = new ArrayList<SchoolSearchAdapter.ItemData>();
                JSONArray dataArray = new JSONArray(response.getString("college"));
                int len = dataArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject infoJson = dataArray.getJSONObject(i);
                    SchoolSearchAdapter.ItemData item = new SchoolSearchAdapter.ItemData();
                    item.id = infoJson.getInt("college_id");
                    item.name = infoJson.getString("college_name");
                    list.add(item);
                }
                mAdapter.refreshData(list);
            }
        }
    }

    /**
     * Failures and exceptions leave the current rows unchanged.
     */
    @Override
    public void onRequestFailed(int code, String msg) {

    }

    @Override
    public void onRequestException(Exception e) {

    }
}
