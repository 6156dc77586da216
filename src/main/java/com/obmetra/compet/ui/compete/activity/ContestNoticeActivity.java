/*
 * Fetches a contest's notices with a GET request and shows them in a ListView. c_id comes from the
 * intent extra "id", and initData starts the request. On success each element of the notices array
 * is parsed with Gson into a Nottice, appended to the list the adapter already holds, and the
 * adapter is refreshed. A failed request shows the server's message as a toast.
 */
package com.obmetra.compet.ui.compete.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.NoticeListAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.Nottice;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.MainNaviTitleBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 赛事公告列表
 *
 * */
public class ContestNoticeActivity extends BaseActivity {

    private MainNaviTitleBar mainNaviTitleBar;
    private Gson gson = new Gson();
    private ListView mListView;
    private NoticeListAdapter adapter;
    private String c_id;
    /**
     * The same list object the adapter was built with, so appending here and then calling
     * notifyDataSetChanged is how the screen updates.
     */
    private ArrayList<Nottice> notices = new ArrayList<Nottice>();

    @Override
    protected void initView() {
        c_id = getIntent().getStringExtra("id");

        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("竞赛公告");
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = (ListView) findViewById(R.id.list);
        adapter = new NoticeListAdapter(this, notices);
        mListView.setAdapter(adapter);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_contest_notice;
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "4");
        bundle.putString("c_id", c_id);
        // The query carries from=4 and the contest id; a null c_id is put into the Bundle
        // unchanged.
        final String url = HttpUtil.getRequestURL("c/", "nl?", bundle);

        new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                // The notices value is read as a string and parsed again as an array, and each
                // element goes to Gson through its JSON text. A response without notices leaves
                // the list unchanged but still refreshes the adapter.
                if (result.has("notices")) {
                    JSONArray array = new JSONArray(result.getString("notices"));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        Nottice not = gson.fromJson(object.toString(), Nottice.class);
                        notices.add(not);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailed(int statusCode, String message) {
                ToastsUtils.toastCenter(ContestNoticeActivity.this, message);
            }

            // Nothing is shown for an exception, and the list stays as it was.
            @Override
            public void onRequestException(Exception exception) {
            }
        }).execute();
    }
}
