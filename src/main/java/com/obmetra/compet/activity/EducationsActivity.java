/*
 * Shows the user's education entries in a list and reloads them from the server each time the
 * screen comes back to the foreground. initView builds the title bar, the add button (which opens
 * EditEducationsActivity) and an adapter bound to the shared educations list. onResume then calls
 * getEducations, whose callback parses the "edu_list" array with Gson and swaps the results into
 * that same list before notifying the adapter. So after an entry is added and the editor closes,
 * onResume runs again and the list is rebuilt from the server.
 */
package com.obmetra.compet.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.EducationAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.Education;
import com.obmetra.compet.ui.mine.activity.EditEducationsActivity;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.view.NoScrollListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EducationsActivity extends BaseActivity{
    private MainNaviTitleBar mainNaviTitleBar;

    private NoScrollListView mListView;
    private EducationAdapter mAdapter;
    /**
     * The adapter holds this exact list object, so updates must change it in place; giving the
     * field a new ArrayList would leave the adapter showing the old one.
     */
    private ArrayList<Education> educations;


    private Gson gson;
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        gson = new Gson();

        mainNaviTitleBar = findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setLeftBtnClickListener(v -> EducationsActivity.this.finish());
        mainNaviTitleBar.setTitleName("教育经历");

        findViewById(R.id.ll_add_honor).setOnClickListener(v -> startActivity(new Intent(this,EditEducationsActivity.class)));

        mListView = findViewById(R.id.lv_educations);
        educations = new ArrayList<>();
        mAdapter = new EducationAdapter(this,educations);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_educations;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initData makes the list pick up changes made in the
        // edit screen when the user returns. It relies on initView having already created
        // educations and mAdapter.
        getEducations();
    }

    private void getEducations(){
        Bundle params = new Bundle();
        params.putString("from","4");
        String url = HttpUtil.getRequestURL("v5/", "u/ee?", params);
        new HttpAsyncTask(this, url, "GET",new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                // If the response lacks "edu_list", or the request fails or throws (both handlers
                // are empty), the list keeps whatever it showed before.
                if(response.has("edu_list")){
                    ArrayList<Education> list = new ArrayList<>();
                    Education ed = new Education();

                    JSONArray dArray = new JSONArray(response.get("edu_list").toString());
                    for (int i = 0; i < dArray.length(); i++) {
                        Education education = gson.fromJson(dArray.getJSONObject(i).toString(),
                                Education.class);
                        list.add(education);
                    }

                    // Each entry is parsed into a temporary list first, so a JSONException partway
                    // through leaves the shown list untouched instead of half replaced.
                    educations.clear();
                    educations.addAll(list);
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
