/*
 * Shows the 创建竞赛 screen with the same title bar, back handlers and ToDBC rewriting of layout text
 * as the other create screens. It also builds a SpannableString from mStr whose bracketed 点击这里
 * text is coloured, underlined and clickable, opening FeedContestActivity and closing this screen.
 */
package com.obmetra.compet.ui.compete.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.view.MainNaviTitleBar;

/**
 * Describe:创建竞赛界面
 */

public class CreateCompetActivity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private TextView mTvCj;
    SpannableString msp=null;
    String mStr="另外，如果您不是主办方，但发现了不错的竞赛或活动，想要分享给星联上的同学们，请[点击这里]反馈给赛赛，赛赛录用后，将通过站内信发送一份神秘小礼物哦~";
    private TextView mTvInt,mTvSb,mTvView;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_create_compet;
    }

    @Override
    protected void initView() {

        mainNaviTitleBar = findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("创建竞赛");
        mainNaviTitleBar.setLeftBtnClickListener(view -> finish());
        findViewById(R.id.rl_fanhui).setOnClickListener(view -> finish());
        mTvCj = (TextView) findViewById(R.id.tv_cj);
        mTvCj.setText(ToDBC(mTvCj.getText().toString()));
        mTvView=(TextView)findViewById(R.id.tv_ss);
        msp=new SpannableString(ToDBC(mStr));
        mTvInt=(TextView)findViewById(R.id.tv_intrud);
        mTvInt.setText(ToDBC(mTvInt.getText().toString()));
        mTvSb=(TextView)findViewById(R.id.tv_sb);
        mTvSb.setText(ToDBC(mTvSb.getText().toString()));
        // Indices 39 to 45 cover the bracketed link text, counted on mStr. ToDBC maps one char to
        // one char, so the converted string keeps those positions, but any edit to mStr before the
        // brackets moves the range, and all three spans must move together.
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#22BFA7")), 39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new UnderlineSpan(), 39, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击监听
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(CreateCompetActivity.this,FeedContestActivity.class));
                finish();

            }
        }, 39, 45,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvView.setText(msp);
        // Colour 0 is transparent, so tapping the link leaves no highlight behind it;
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan.
        mTvView.setHighlightColor(0);
        mTvView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void initData() {

    }


    /**
     * 全角转半角
     */
    public static String ToDBC(String input) {
        // Same conversion as in CreateActiveActivity: 12288 becomes a space, and 65281 to 65374
        // drop by 65248, e.g. '，' (65292) becomes ',' (44).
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
