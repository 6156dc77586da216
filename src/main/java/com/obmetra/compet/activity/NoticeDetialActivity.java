/*
 * Shows one notice in a web view. initView reads notice_id from the launching intent, configures
 * the view and loads a URL built by infomationUrl. If the id is null or empty, no page is loaded.
 * The load-finish, next-article and scroll listeners are registered with empty bodies, so they
 * react to nothing.
 */
package com.obmetra.compet.activity;

import android.content.Intent;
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

public class NoticeDetialActivity extends BaseActivity {

    private  MainNaviTitleBar mainNaviTitleBar;

    private LJWebView mLJWebView;
    private String notice_id;
    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Null if the launching intent has no notice_id extra.
        notice_id = intent.getStringExtra("notice_id");

        mainNaviTitleBar = (MainNaviTitleBar)findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("通知详情");
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoticeDetialActivity.this.finish();
            }
        });

        mLJWebView = (LJWebView) findViewById(R.id.webView1);
        mLJWebView.setBarHeight(8);
        mLJWebView.setClickable(true);

        mLJWebView.setUseWideViewPort(true);
        mLJWebView.setSupportZoom(true);
        // 支持自动适配
        mLJWebView.setUseWideViewPort(true);
        mLJWebView.setJavaScriptEnabled(true);
        // 设置缓存模式
        mLJWebView.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Without an id the web view stays blank, and no error is shown.
        if (!TextUtils.isEmpty(notice_id)) {
            mLJWebView.loadUrl(infomationUrl(notice_id));
        }
        // These callbacks do nothing, so finishing a load or asking for the next article has no
        // effect here.
        mLJWebView.setOnLoadFinishListener(new LJWebView.LoadFinishListener() {

            @Override
            public void OnLoadfinish() {
            }


        });
        mLJWebView.setOnGoNextListener(new LJWebView.GoNext() {

            @Override
            public void goNextArticle() {
            }
        });
        mLJWebView.setOnGoUpListener(new LJWebView.GoUpListener() {

            @Override
            public void show() {
            }

            @Override
            public void dismiss() {
            }
        });
    }

    /**
     * Empty because initView already starts the only load.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_notice_detial;
    }




    /**
     * Builds the request URL under the "c/" base with path "nd?", sending the notice id and from=4
     * as query parameters.
     */
    private String infomationUrl(String id) {
        Bundle params = new Bundle();
        params.putString("notice_id", id);
        params.putString("from", "4");
        String url = HttpUtil.getRequestURL("c/", "nd?", params);
        return url;
    }
}
