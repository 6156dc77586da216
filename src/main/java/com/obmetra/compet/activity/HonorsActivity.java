/*
 * Shows the user's award entries in a list and refetches them from the server every time the
 * screen resumes. initView sets up the title bar, an add button that opens EditHonorActivity, and
 * a HonorAdapter bound to the honors list. onResume calls the loader, whose callback parses the
 * "honor_list" array with Gson and replaces the contents of that same list before refreshing the
 * adapter.
 */
package com.obmetra.compet.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.HonorAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.Honor;
import com.obmetra.compet.ui.mine.activity.EditHonorActivity;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.NoScrollListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HonorsActivity extends BaseActivity{
    private MainNaviTitleBar mainNaviTitleBar;
    private NoScrollListView mListView;
    private HonorAdapter mAdapter;
    /**
     * Shared by reference with mAdapter, so it is cleared and refilled rather than reassigned.
     */
    private ArrayList<Honor> honors;
    private Gson gson;
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        honors = new ArrayList<>();
        mainNaviTitleBar = findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(v -> HonorsActivity.this.finish());
        mainNaviTitleBar.setTitleName("获奖经历");


        findViewById(R.id.ll_add_honor).setOnClickListener(v -> startActivity(new Intent(this,EditHonorActivity.class)));

        mListView = findViewById(R.id.lv_hornors);
        mAdapter = new HonorAdapter(this,honors);
        mListView.setAdapter(mAdapter);
        // gson is only read inside the request callback, which runs after onResume starts the
        // request, so creating it last in initView is enough.
        gson = new Gson();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_honors;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means entries added in EditHonorActivity appear once the user
        // comes back here.
        getEducations();
    }

    private void getEducations(){
        Bundle params = new Bundle();
        params.putString("from","4");
        String url = HttpUtil.getRequestURL("v5/", "u/we?", params);
        new HttpAsyncTask(this, url, "GET",new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                // A response without "honor_list", a failed request or an exception leaves the
                // current list as it was, since the failure handlers are empty.
                if(response.has("honor_list")){
                    ArrayList<Honor> list = new ArrayList<>();
                    Honor ed = new Honor();

                    JSONArray dArray = new JSONArray(response.get("honor_list").toString());
                    for (int i = 0; i < dArray.length(); i++) {
                        Honor education = gson.fromJson(dArray.getJSONObject(i).toString(),
                                Honor.class);
                        list.add(education);
                    }

                    // Parsing fills a temporary list first, so a JSONException during parsing
                    // never leaves the shown list partly replaced.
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
}
