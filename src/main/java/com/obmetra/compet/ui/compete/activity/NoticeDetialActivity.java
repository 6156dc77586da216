/*
 * Activity that shows one notice as a web page. In initView it reads the notice id from the
 * launching intent, sets up the title bar so its left button closes the screen, and configures the
 * LJWebView. It loads the notice URL only when an id was passed. Load-finish, go-next and go-up
 * listeners are registered with empty bodies.
 */
package com.obmetra.compet.ui.compete.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.LJWebView;
import com.obmetra.compet.view.MainNaviTitleBar;

/**
 * 消息详情
 */
public class NoticeDetialActivity extends BaseActivity {
    private LJWebView mLJWebView;
    /**
     * Set only from the intent extra "notice_id". It is null when the extra is absent.
     */
    private String  notice_id;
    private MainNaviTitleBar mainNaviTitleBar;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_notice_detial;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Read before the web view is set up, because the load step below depends on it.
        notice_id = getIntent().getStringExtra("notice_id");

        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("通知详情");
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLJWebView=(LJWebView) findViewById(R.id.webView1);

        mLJWebView.setBarHeight(8);
        mLJWebView.setClickable(true);
        mLJWebView.setUseWideViewPort(true);
        mLJWebView.setSupportZoom(true);
        mLJWebView.setUseWideViewPort(true);
        mLJWebView.setJavaScriptEnabled(true);
        mLJWebView.setCacheMode(WebSettings.LOAD_DEFAULT);

        // TextUtils.isEmpty treats both null and "" as empty. In either case no URL is loaded and
        // the web view stays blank.
        if (!TextUtils.isEmpty(notice_id))
        {
            mLJWebView.loadUrl(infomationUrl(notice_id));
        }

        mLJWebView.setOnLoadFinishListener(new LJWebView.LoadFinishListener() {
            @Override
            public void OnLoadfinish()
            {

            }
        });

        mLJWebView.setOnGoNextListener(new LJWebView.GoNext() {
            @Override
            public void goNextArticle()
            {

            }
        });
        mLJWebView.setOnGoUpListener(new LJWebView.GoUpListener() {
            @Override
            public void show()
            {
            }

            @Override
            public void dismiss()
            {

            }
        });
    }

    /**
     * Packs the id and a fixed "from" value of "4" into a Bundle. HttpUtil.getRequestURL then
     * builds the URL from that bundle and the two path parts.
     */
    private String infomationUrl(String info_ID)
    {

        Bundle mBundle = new Bundle();
        mBundle.putString("notice_id", info_ID);
        mBundle.putString("from","4");
        String infoURL = HttpUtil.getRequestURL("c/", "nd?", mBundle);
        return infoURL;
    }
}
