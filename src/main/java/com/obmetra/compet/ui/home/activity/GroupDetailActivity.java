package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.home.entity.GroupBean;

/**
 * 群组详情：显示所选QQ群或微信群的名称和加入方式（intent_group_bean、intent_type为"qq"或"wechat"；
 * 分类自己的列表不传intent_type，群数据也不含类型，这时不写哪个应用）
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
        String type = intent.getStringExtra("intent_type");
        boolean isWechat = "wechat".equals(type);
        boolean isQQ = "qq".equals(type);
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTopTitle.setText(isWechat ? "微信群" : isQQ ? "QQ群" : "交流群");
        tvTitle.setText(bean != null ? bean.getGroup_name() : "");
        tvContent.setText(isWechat ? "在微信中搜索群名称加入群聊" : isQQ ? "在QQ中搜索群名称加入群聊" : "搜索群名称加入群聊");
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
