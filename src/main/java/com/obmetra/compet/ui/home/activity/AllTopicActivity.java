package com.obmetra.compet.ui.home.activity;

import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.home.fragment.AllTopicFragment;

/**
 * 全部话题：承载 {@link AllTopicFragment}。
 */
public class AllTopicActivity extends BaseActivity {

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_all_topic;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("全部话题");
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_contain) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_contain, new AllTopicFragment())
                    .commitAllowingStateLoss();
        }
    }
}
