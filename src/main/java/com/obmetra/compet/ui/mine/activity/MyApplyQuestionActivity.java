/*
 * Shows a static help screen for questions about the signed-up list: initView sets the top title,
 * initData does nothing, and the back arrow finishes the activity.
 */
package com.obmetra.compet.ui.mine.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;

/**
 * “我的报名”列表问题QA
 */
public class MyApplyQuestionActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @Override
    protected void initView() {
        tv_top_title.setText("“我的报名”列表问题QA");
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.iv_top_turn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_apply_question;
    }
}
