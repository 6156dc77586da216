/*
 * Shows an agreement or policy page in a WebView, picking both the page and the header text from
 * the title passed in the Intent extra "intent_protocol_title". initView reads that title, sets
 * the header, loads the matching page, and then sets JavaScript, zoom and layout options. It also
 * installs a WebViewClient that reloads each followed link in the same WebView and works out the
 * header again from the new URL. The back arrow only finishes the activity.
 */
package com.obmetra.compet.ui.college.activity;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.wv_WebView)
    WebView wvWebView;
    @BindView(R.id.tv_top_title)
    TextView tvTitle;

    /**
     * Title taken from the Intent. It is used both as header text and as the key that selects
     * which page to load.
     */
    private String protocolTitle;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initView() {
        // The title must equal one of the exact strings tested below. Any other title loads no
        // page, so the WebView stays blank.
        protocolTitle = getIntent().getStringExtra("intent_protocol_title");
        // Any title containing 支付协议 shows just 支付协议 in the header. So 题库支付协议, 图书支付协议 and 课程支付协议
        // share one heading, while the full title still selects the page.
        if(protocolTitle.contains("支付协议")){
            tvTitle.setText("支付协议");
        }else {
            tvTitle.setText(protocolTitle);
        }
        // Matches use exact equals(). The question-bank and course payment titles map to the same
        // page, and the book payment title maps to a different one.
        try {
            //题库支付协议
            if(protocolTitle.equals("题库支付协议")){
                wvWebView.loadUrl("https://edu.competition.example/page/11");
            }else if(protocolTitle.equals("图书支付协议")){
                //图书支付协议
                wvWebView.loadUrl("https://edu.competition.example/page/12");
            }else if(protocolTitle.equals("课程支付协议")){
                //课程支付协议
                wvWebView.loadUrl("https://edu.competition.example/page/11");
            }else if(protocolTitle.equals("隐私政策")){
                //隐私政策
                wvWebView.loadUrl("https://edu.competition.example/page/13");
            }else if(protocolTitle.equals("服务协议")){
                //服务协议
                wvWebView.loadUrl("https://edu.competition.example/page/10");
            }else if(protocolTitle.equals("敏感权限说明")){
                //敏感权限说明
                wvWebView.loadUrl("https://edu.competition.example/page/14");
            }

        }catch (Exception e){
            e.printStackTrace();
        }


        // Wide viewport with overview mode first fits the page to the screen width. Single-column
        // layout reflows text to that width, and built-in zoom lets the user scale it afterwards.
        WebSettings webSettings = wvWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wvWebView.getSettings().setSupportZoom(true);
        wvWebView.getSettings().setBuiltInZoomControls(true); //设置是否显示缩放按钮，默认false
        wvWebView.getSettings().setUseWideViewPort(true); //设置此属性，可任意比例缩放，大视图模式
        wvWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //让网页自适应屏幕宽度
        wvWebView.getSettings().setLoadWithOverviewMode(true); //缩放比例 1
        wvWebView.setWebViewClient(new WebViewClient(){
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation the loaded page starts passes through here and is logged. An
                // empty URL returns false, which leaves the load to the WebView itself.
                String zhi = request.getUrl().toString();
                LogcatUtil.d("被拦截的url",zhi);
                if (TextUtils.isEmpty(zhi)){
                    return false;
                }else {
                    // A non-empty URL is loaded explicitly in this WebView. The header is then
                    // chosen by substring: the privacy, permission and service pages get their own
                    // titles, both payment pages show 支付协议, and any other URL clears the header.
                    wvWebView.loadUrl(zhi);
                    if(zhi.contains(".competition.example/page/13")){
                        tvTitle.setText("隐私政策");
                    }else if(zhi.contains(".competition.example/page/14")){
                        tvTitle.setText("敏感权限说明");
                    }else if(zhi.contains(".competition.example/page/11")){
                        tvTitle.setText("支付协议");
                    }else if(zhi.contains(".competition.example/page/12")){
                        tvTitle.setText("支付协议");
                    }else if(zhi.contains(".competition.example/page/11")){
                        tvTitle.setText("支付协议");
                    }else if(zhi.contains(".competition.example/page/10")){
                        tvTitle.setText("服务协议");
                    }else {
                        tvTitle.setText("");
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The back arrow closes the screen; nothing is saved or returned to the caller.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
