package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.home.entity.GroupBean;

/**
 * 群组详情：显示所选QQ群或微信群的名称和加入方式（intent_group_bean、intent_type为"qq"或"wechat"）
 */
public class GroupDetailActivity extends BaseActivity {

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        GroupBean.DataBean.ListBean.GroupListBean bean = (GroupBean.DataBean.ListBean.GroupListBean) intent.getSerializableExtra("intent_group_bean");
        boolean isWechat = "wechat".equals(intent.getStringExtra("intent_type"));
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTopTitle.setText(isWechat ? "微信群" : "QQ群");
        tvTitle.setText(bean != null ? bean.getGroup_name() : "");
        tvContent.setText(isWechat ? "在微信中搜索群名称加入群聊" : "在QQ中搜索群名称加入群聊");
        findViewById(R.id.iv_turn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
