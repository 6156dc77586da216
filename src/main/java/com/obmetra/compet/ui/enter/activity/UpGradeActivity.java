/*
 * Shows a web page whose URL comes in the "intent_upgrade" extra. initView reads the URL, and
 * initData sets the title and loads the page in the WebView with JavaScript, zoom controls and
 * fit-to-screen layout enabled. Tapping the top back icon closes the screen.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;

public class UpGradeActivity extends BaseActivity {

    @BindView(R.id.wb_webView)
    WebView wvWebView;
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Holds null when the extra is absent, since getStringExtra returns null then.
     */
    private String url;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_up_grade;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("intent_upgrade");
    }

    @Override
    protected void initData() {
        tvTopTitle.setText("赛氪");
        wvWebView.loadUrl(url);
        wvWebView.getSettings().setJavaScriptEnabled(true);//设置webview支持javascript脚本
        //设置支持手势缩放
        wvWebView.getSettings().setSupportZoom(true);
        //设置显示缩放按钮
        wvWebView.getSettings().setBuiltInZoomControls(true);
        //设置网页自适应屏幕大小
        wvWebView.getSettings().setUseWideViewPort(true);
        //设置为单列显示
        wvWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放至屏幕大小
        wvWebView.getSettings().setLoadWithOverviewMode(true);
    }

    @OnClick(R.id.iv_top_turn)
    public void onViewClicked() {
        // Closes the screen without returning a result to the caller.
        finish();
    }
}
