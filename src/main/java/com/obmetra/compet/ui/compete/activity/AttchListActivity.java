/*
 * Lists the attachments passed in the intent extra "attachs" in a ListView, under a title bar
 * whose back button closes the screen. Nothing is fetched in initData, so the list holds exactly
 * what the caller sent.
 */
package com.obmetra.compet.ui.compete.activity;

import android.view.View;
import android.widget.ListView;

import com.obmetra.compet.R;
import com.obmetra.compet.adapter.AttachAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.Attach;
import com.obmetra.compet.view.MainNaviTitleBar;

import java.util.ArrayList;

/*
 * 竞赛附件列表
 * */

public class AttchListActivity extends BaseActivity {

    private MainNaviTitleBar mainNaviTitleBar;
    private ListView mListView;
    private AttachAdapter mAdapter;
    private ArrayList<Attach> attachs = new ArrayList<Attach>();

    @Override
    protected void initView() {
        // The cast expects the extra to be an ArrayList of Attach, and the adapter gets this value
        // as it is, including null when the caller sent no extra.
        attachs = (ArrayList<Attach>) getIntent().getSerializableExtra("attachs");
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("竞赛附件");
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = (ListView) findViewById(R.id.list);
        mAdapter = new AttachAdapter(this, attachs);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_attch_list;
    }

    @Override
    protected void initData() {

    }

}
