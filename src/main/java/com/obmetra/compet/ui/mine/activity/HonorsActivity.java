/*
 * Shows the user's Honor entries in a non-scrolling list and lets the user open EditHonorActivity
 * to add one. The list is fetched again on every onResume, so returning from the edit screen
 * brings in a fresh copy. Each item of the "honor_list" array is parsed with Gson and replaces the
 * shown list in place. Failures and exceptions are ignored, so the old contents stay on screen.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.HonorAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.Honor;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.NoScrollListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HonorsActivity extends BaseActivity {

    private MainNaviTitleBar mainNaviTitleBar;
    private HonorAdapter mAdapter;
    private NoScrollListView mListView;
    /**
     * The same list instance is handed to the adapter, so it is refreshed with clear and addAll,
     * never replaced.
     */
    private ArrayList<Honor> honors;
    private Gson gson;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_honors;
    }

    @Override
    protected void initView() {

        honors = new ArrayList<Honor>();

        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(v -> {
            this.finish();
        });
        mainNaviTitleBar.setTitleName("获奖经历");

        findViewById(R.id.ll_add_honor).setOnClickListener(v -> {
            this.startActivity(new Intent(this, EditHonorActivity.class));
        });

        mListView = (NoScrollListView) findViewById(R.id.lv_hornors);
        mAdapter = new HonorAdapter(this, honors);
        mListView.setAdapter(mAdapter);

        gson = new Gson();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling this here reloads the list each time the screen returns to the front, including
        // after adding an entry.
        getEducations();
    }

    private void getEducations(){

        Bundle bundle = new Bundle();
        // The from parameter goes into a Bundle together with the path parts passed to
        // HttpUtil.getRequestURL.
        bundle.putString("from", "4");
        String url  = HttpUtil.getRequestURL("v5/", "u/we?", bundle);

        new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {

                // A response without "honor_list" leaves the shown list unchanged.
                if (result.has("honor_list")) {
                    // Items are collected in a local list first, so a parse error partway through
                    // leaves the shown list untouched.
                    ArrayList<Honor> list = new ArrayList<Honor>();
                    Honor Honor;
                    // The value is turned back into text and parsed as a JSONArray, and each
                    // element is then handed to Gson as text.
                    JSONArray arr = new JSONArray (result.get("honor_list").toString());
                    for( int i = 0; i < arr.length(); i++){
                        Honor = gson.fromJson(arr.getJSONObject(i).toString(), Honor.class);
                        list.add(Honor);
                    }

                    honors.clear();
                    honors.addAll(list);
                    mAdapter.notifyDataSetChanged();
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

    /**
     * Nothing is loaded here; onResume does the fetch.
     */
    @Override
    protected void initData() {

    }
}
