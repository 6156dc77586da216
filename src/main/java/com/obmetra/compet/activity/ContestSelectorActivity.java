/*
 * Lets the user pick one contest from a list passed in through the "select" extra, then asks the
 * server what that pick leads to. A tap sends the row's contest_id to "myc/gau?". If the reply
 * carries apply_url, an H5CompeteAndActiveActivity is started with that page and the contest id,
 * and this screen finishes. If the reply carries contests, the same list object is refilled with
 * those entries and the adapter redrawn, so the user picks again from the new rows.
 */
package com.obmetra.compet.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obmetra.compet.R;
import com.obmetra.compet.adapter.SelecterAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.home.activity.H5CompeteAndActiveActivity;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContestSelectorActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView mListView;
    private MainNaviTitleBar mainNaviTitleBar;
    private ArrayList<SelecterAdapter.SelectData> list = new ArrayList<SelecterAdapter.SelectData>();
    private SelecterAdapter adapter;

    @Override
    protected void initView() {
        // Replaces the list created at declaration; the adapter built in initData wraps whichever
        // list object this field holds at that moment.
        list = (ArrayList<SelecterAdapter.SelectData>) getIntent().getSerializableExtra("select");
    }

    @Override
    protected void initData() {
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("选择");
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mListView = (ListView) findViewById(R.id.listview);
        adapter = new SelecterAdapter(this, list);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_contest_selector;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // This ListView has no header row, so the tapped position indexes the list directly.
        getContest(list.get(index).contest_id);
    }

    private void getContest(final String contest_id) {
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("contest_id", contest_id);
        String url = HttpUtil.getRequestURL("myc/", "gau?", params);
        new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject obj) throws JSONException {
                // apply_url and contests are checked independently, so a reply with both starts
                // the H5 page and also refills the list.
                if (obj.has("apply_url")) {
                    Intent h5Intent = new Intent();
                    h5Intent.setClass(ContestSelectorActivity.this, H5CompeteAndActiveActivity.class).putExtra("intent_source", "compete");
                    h5Intent.putExtra("h5", obj.getString("apply_url"));
                    h5Intent.putExtra("c_id", contest_id);
                    startActivity(h5Intent);
                    finish();
                }
                if (obj.has("contests")) {
                    // Clearing and refilling in place keeps the adapter pointing at the same
                    // object, so notifyDataSetChanged shows the new rows; each entry needs both
                    // contest_id and contest_name, or getString throws.
                    list.clear();
                    JSONArray cJson = new JSONArray(obj.getString("contests"));
                    for (int i = 0; i < cJson.length(); i++) {
                        SelecterAdapter.SelectData comment = new SelecterAdapter.SelectData();
                        JSONObject cObj = cJson.getJSONObject(i);
                        comment.contest_id = cObj.getString("contest_id");
                        comment.contest_name = cObj.getString("contest_name");
                        list.add(comment);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            // Failed requests and exceptions leave the list unchanged and show nothing to the
            // user.
            @Override
            public void onRequestFailed(int failedCode, String failedMsg) {
            }

            @Override
            public void onRequestException(Exception e) {
            }
        }).execute();
    }
}
