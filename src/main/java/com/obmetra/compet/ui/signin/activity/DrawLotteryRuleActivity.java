/*
 * Shows the lottery rules that DrawLotteryActivity passes in the "intent_rule" extra, as a
 * vertical list that does not scroll by itself. The title is set in code, and the back button
 * finishes the activity.
 */
package com.obmetra.compet.ui.signin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.signin.adapter.DrawLotteryRuleAdapter;

import java.util.List;

public class DrawLotteryRuleActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_rule_list)
    RecyclerView rvRuleList;
    private DrawLotteryRuleAdapter drawLotteryRuleAdapter;
    private List<String> rule;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_draw_lottery_rule;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("抽奖规则");
        Intent intent = this.getIntent();
        // Unchecked cast of the extra; the list is null when the sender had no rules loaded, and
        // it goes unchanged to the adapter.
        rule = (List<String>) intent.getSerializableExtra("intent_rule");
    }

    @Override
    protected void initData() {
        // Vertical scrolling of the list itself is turned off.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rvRuleList.setLayoutManager(linearLayoutManager);
        // The adapter gets the list read in initView, so it depends on initView having already
        // run.
        drawLotteryRuleAdapter = new DrawLotteryRuleAdapter(this, rule);
        rvRuleList.setAdapter(drawLotteryRuleAdapter);
    }


    @OnClick(R.id.iv_top_turn)
    public void onViewClicked(View view) {
        // Only the back button is bound, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
        }
    }
}
