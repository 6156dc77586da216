/*
 * Shows the static 发布活动 screen. initView titles the bar, makes both the title bar's left button
 * and rl_fanhui finish the activity, and rewrites the layout text of three views through ToDBC;
 * initData does nothing.
 */
package com.obmetra.compet.ui.compete.activity;

import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.view.MainNaviTitleBar;

/**
 * Describe:发布活动界面
 */

public class CreateActiveActivity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private TextView mTvCj;
    private TextView mTvInt,mTvSb;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_create_active;
    }

    @Override
    protected void initView() {

        mainNaviTitleBar = findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("发布活动");
        mainNaviTitleBar.setLeftBtnClickListener(view -> finish());
        findViewById(R.id.rl_fanhui).setOnClickListener(view -> finish());
        mTvCj = (TextView) findViewById(R.id.tv_ss);
        mTvCj.setText(ToDBC(mTvCj.getText().toString()));
        mTvInt=(TextView)findViewById(R.id.tv_intrud);
        mTvInt.setText(ToDBC(mTvInt.getText().toString()));
        mTvSb=(TextView)findViewById(R.id.tv_sb);
        mTvSb.setText(ToDBC(mTvSb.getText().toString()));

    }

    @Override
    protected void initData() {

    }


    /**
     * 全角转半角
     */
    public static String ToDBC(String input) {
        // Walks the characters in place: the full-width space 12288 becomes an ASCII space, and
        // codes 65281 to 65374 shift down by 65248, so 'Ａ' (65313) becomes 'A' (65). The length
        // never changes, and a null input throws NullPointerException.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }


}
