/*
 * Shows one activity's content page in a web view and lets the user sign up, bookmark it or share
 * it. initView reads the activity id, title, image URL, bookmark flag and button settings from the
 * launching Intent, then builds the content request URL and the public share link. initData
 * depends on those fields: it sets up the sign-up button, the bookmark icon and the web view, then
 * loads the page. onClick routes toolbar taps. Bookmarking goes through collect or dcollect, which
 * change the shared isColl flag only after the server call succeeds. Sharing opens a dialog whose
 * buttons pass their target to thirdShare, which reports results to umShareListener.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.ShareDialog;
import com.obmetra.compet.utils.commonutils.IsHavaPackage;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.LJWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动内容页。
 */

public class ActiveMoreDetailActivity extends BaseActivity implements View.OnClickListener {
    private LJWebView mLJWebView;
    private Button mBtSign;
    private ImageView mIvShare, mIvBack, mIvColl;
    /**
     * isColl holds "0" when the activity is not bookmarked; initData and onClick treat any other
     * value, including null, as bookmarked.
     */
    private String a_id, isColl;
    private TextView mIbfrind, mIbqq, mIbweixin, mIbweibo, mIbgroup, mIbcopylink;
    /**
     * Thumbnail used by every share target; shareDialog rebuilds it each time the share dialog
     * opens.
     */
    UMImage image;//分享图片
    /**
     * url is the in-app content request loaded into the web view, while contest_url is the public
     * link that shares and the copied link point to; contest_url stays "" if initView returns
     * early.
     */
    private String url, contest_url = "";
    /**
     * title serves as both the share title and the share text; its "" start value is replaced by
     * the Intent extra, which may be null.
     */
    private String title = "", button_name, button_type;
    private String imgUrl = "";
    private RelativeLayout rl_title;

    /**
     * 分享页的相关处理
     */
    private UMShareListener umShareListener;
    private PopupWindow mSharePopupWindow;

    {
        // Built in an instance initializer so the listener exists before any share can start; only
        // a successful result is shown to the user, while start, error and cancel are only logged.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("分享结果", "分享开始1");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastsUtils.toastCenter(ActiveMoreDetailActivity.this, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.d("分享结果", "分享失败" + throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.d("分享结果", "分享取消" + share_media.toString());
            }
        };
    }

    @Override
    protected void initView() {
        // These extras are read before the id check, so title and imgUrl take the Intent's values,
        // possibly null, even when the method returns early.
        a_id = getIntent().getStringExtra("a_id");
        isColl = getIntent().getStringExtra("isColl");
        title = getIntent().getStringExtra("title");
        imgUrl = getIntent().getStringExtra("imgUrl");

        // Without an activity id nothing else is built: url stays null, and button_name,
        // button_type and contest_url keep their start values.
        if (TextUtils.isEmpty(a_id)) {
            return;
        }

        button_name = getIntent().getStringExtra("button_name"); //报名按钮名称
        button_type = getIntent().getStringExtra("button_type"); //报名按钮类型
        // The share link appends the raw id, so an id of 42 ends the query with a_id=42.
        contest_url = "https://v3appapi.contest.example/ds/active?a_id=" + a_id;//分享地址


        // from=4 is sent with every request in this class; HttpUtil builds the content URL from
        // the ac/ path, the content? endpoint and these parameters.
        Bundle mbundle = new Bundle();
        mbundle.putString("from", "4");
        mbundle.putString("a_id", a_id); // 活动id
        url = HttpUtil.getRequestURL("ac/", "content?", mbundle);

    }

    @Override
    protected void initData() {

        // Relies on initView having already filled button_name, button_type and url.
        mBtSign = (Button) findViewById(R.id.baoming);
        mBtSign.setOnClickListener(this); // 报名
        mBtSign.setText(button_name); // 按钮显示文字
        // Button types: 0 hides the button, 1 and 2 show it clickable, and 3 shows it but ignores
        // taps; any other value, including null, leaves the layout's defaults in place.
        if ("0".equals(button_type)) {//0不显示 不可点击
            mBtSign.setVisibility(View.GONE);
            mBtSign.setClickable(false);
            mBtSign.setClickable(false); // 报名
        } else if ("1".equals(button_type)) {
            mBtSign.setVisibility(View.VISIBLE);
            mBtSign.setClickable(true);
        } else if ("2".equals(button_type)) {
            mBtSign.setVisibility(View.VISIBLE);
            mBtSign.setClickable(true);
        } else if ("3".equals(button_type)) {//3显示 不可点击
            mBtSign.setVisibility(View.VISIBLE);
            mBtSign.setClickable(false);
        }

        rl_title = findViewById(R.id.main_navi_title_bar);
        mIvBack = (ImageView) findViewById(R.id.iv_left); // 返回
        mIvBack.setOnClickListener(this);

        mIvColl = (ImageView) findViewById(R.id.iv_coll); // 收藏
        mIvColl.setOnClickListener(this);
        // The icon shows the bookmark state passed in by the launching screen; collect and
        // dcollect repaint it once the server confirms a change.
        if ("0".equals(isColl)) {
            mIvColl.setBackgroundResource(R.drawable.icon_uncollection);
        } else {
            mIvColl.setBackgroundResource(R.drawable.icon_collection);
        }

        mIvShare = (ImageView) findViewById(R.id.iv_share); // 分享
        mIvShare.setOnClickListener(this);

        mLJWebView = (LJWebView) findViewById(R.id.webView1);
        // 8 is the height of LJWebView's top progress bar.
        mLJWebView.setBarHeight(8); // 设置顶部进度条高度

        mLJWebView.setClickable(true);
        mLJWebView.setUseWideViewPort(true);
        mLJWebView.setSupportZoom(true);
        mLJWebView.setJavaScriptEnabled(true);
        mLJWebView.setUseWideViewPort(true);
        mLJWebView.setCacheMode(WebSettings.LOAD_DEFAULT);
        mLJWebView.setWebViewClient(new WebViewClient() {
                                        /**
                                         * http 链接交给默认处理，about:blank 仅在旧系统上拦截
                                         */
                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                            // Returning false lets the WebView load the URL
                                            // itself.
                                            if (TextUtils.isEmpty(url)) {
                                                return false;
                                            } else {
                                                // The http prefix also matches https, so every web
                                                // link goes to the default client handling and opens
                                                // inside this view.
                                                if (url.startsWith("http") || url.startsWith("https")) {
                                                    return super.shouldOverrideUrlLoading(view, url);
                                                } else {
                                                    // A blank page, with or without a trailing
                                                    // semicolon, is blocked only on systems older than
                                                    // Honeycomb; newer systems load it normally.
                                                    if (url.equals("about:blank;") || url.equals("about:blank")) {
                                                        return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
                                                    }
                                                    // Any other scheme, such as tel:123, also returns
                                                    // false and is handed to the WebView.
                                                    return false;
                                                }
                                            }
                                        }
                                    }
        );
        mLJWebView.loadUrl(url);

        // These LJWebView listeners have empty bodies, so page-finish, next-article and show/hide
        // events trigger no action here.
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
            public void dismiss() {
            }

            @Override
            public void show() {
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_share://分享

                // The title is used as both headline and body of the share; an empty imgUrl is
                // replaced by the app logo in shareDialog.
                String shareImgUrl = imgUrl;
                String share_title = title;
                String share_content = title;
                String share_content_url = contest_url;
                showShareDialog(shareImgUrl, share_title, share_content, share_content_url);
                break;
            case R.id.iv_coll:
                // A logged-out user is sent to login instead, and this code does not toggle the
                // bookmark afterwards.
                if (LoginUtil.isLogin()) {
                    if ("0".equals(isColl)) {// 收藏
                        collect();
                    } else {// 取消收藏
                        dcollect();
                    }
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.baoming:// 报名
                // When the user is logged in, the registration screen opens for this activity id.
                if (LoginUtil.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(ActiveMoreDetailActivity.this, ActiveReginActivity.class);
                    intent.putExtra("a_id", a_id);
                    startActivity(intent);
                } else {
                    LoginUtil.login();
                }

                // The detail screen closes after this tap in both branches, whether registration
                // or login was opened.
                finish();
            default:
                break;
        }
    }

    /* 取消收藏活动
     */
    private void dcollect() {
        // Sends a GET with the same parameters as collect but to the bm/c/active endpoint; on
        // success the flag returns to "0", so the next tap bookmarks again.
        Bundle mBundle = new Bundle();
        mBundle.putString("from", "4"); // 来自哪
        mBundle.putString("source_id", a_id);
        String path = HttpUtil.getRequestURL("v4/", "bm/c/active?", mBundle);
        new HttpAsyncTask(ActiveMoreDetailActivity.this, path, "GET", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                ToastsUtils.toastCenter(ActiveMoreDetailActivity.this, "已取消关注");
                isColl = "0";
                mIvColl.setBackgroundResource(R.drawable.icon_uncollection);
            }

            // Failures and exceptions are ignored, so isColl and the icon keep their previous
            // state.
            @Override
            public void onRequestFailed(int resCode, String errMsgString) {
            }

            @Override
            public void onRequestException(Exception e) {
            }
        }).execute();
    }

    /* 收藏活动
     */
    private void collect() {
        // Sends a GET to bm/a/active with the activity id as source_id; only success sets isColl
        // to "1" and shows the filled icon.
        Bundle mBundle = new Bundle();
        mBundle.putString("from", "4"); // 来自哪
        mBundle.putString("source_id", a_id);
        String path = HttpUtil.getRequestURL("v4/", "bm/a/active?", mBundle);
        new HttpAsyncTask(ActiveMoreDetailActivity.this, path, "GET", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                ToastsUtils.toastCenter(ActiveMoreDetailActivity.this, "关注成功");
                isColl = "1";
                mIvColl.setBackgroundResource(R.drawable.icon_collection);
            }

            // As in dcollect, a failed call changes nothing on screen.
            @Override
            public void onRequestFailed(int resCode, String errMsgString) {
            }

            @Override
            public void onRequestException(Exception e) {
            }
        }).execute();
    }

    /**
     * 显示分享的对话框
     *
     * @param share_img_url     分享的图片
     * @param share_title       分享的标题
     * @param share_content     分享的内容
     * @param share_content_url 分享的路径
     */
    private void showShareDialog(String share_img_url, String share_title, String share_content, String share_content_url) {

        // Stores the thumbnail in the image field, which the button handlers read when tapped.
        image = shareDialog(share_img_url);

        // Each platform button first checks that its client app is installed and otherwise only
        // shows a toast; the QQ and QZone buttons use the same QQ check.
        new ShareDialog(this).builder().setWeChatShare(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //微信好友分享
                if (IsHavaPackage.isWeixinInstalled(ActiveMoreDetailActivity.this)) {
                    thirdShare("weChat", share_title, share_content, image, share_content_url);
                } else {
                    Toast.makeText(ActiveMoreDetailActivity.this, "没有安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        }).setFriendCircleShare(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //微信朋友圈分享
                if (IsHavaPackage.isWeixinInstalled(ActiveMoreDetailActivity.this)) {
                    thirdShare("circle", share_title, share_content, image, share_content_url);
                } else {
                    Toast.makeText(ActiveMoreDetailActivity.this, "没有安装微信", Toast.LENGTH_SHORT).show();
                }

            }
        }).setQQShare(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //QQ好友分享
                if (IsHavaPackage.isQQClientInstalled(ActiveMoreDetailActivity.this)) {
                    thirdShare("qq", share_title, share_content, image, share_content_url);
                } else {
                    Toast.makeText(ActiveMoreDetailActivity.this, "没有安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        }).setWeiBoShare(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //微博分享
                if (IsHavaPackage.isWeiboInstalled(ActiveMoreDetailActivity.this)) {
                    thirdShare("weiBo", share_title, share_content, image, share_content_url);
                } else {
                    Toast.makeText(ActiveMoreDetailActivity.this, "没有安装微博", Toast.LENGTH_SHORT).show();
                }
            }
        }).setQQSpaceShare(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //QQ空间分享
                if (IsHavaPackage.isQQClientInstalled(ActiveMoreDetailActivity.this)) {
                    thirdShare("qqSpace", share_title, share_content, image, share_content_url);
                } else {
                    Toast.makeText(ActiveMoreDetailActivity.this, "没有安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        }).setCopyLink(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copying the link needs no installed app.
                thirdShare("link", share_title, share_content, image, share_content_url);
            }
        }).setCancelable(true).show();

    }

    /**
     * 第三方分享
     *
     * @param type      分享类型
     * @param title     分享的标题
     * @param content   分享的内容
     * @param image     分享的图片
     * @param jumpToUrl 分享的路径
     */
    private void thirdShare(String type, String title, String content, UMImage image, String jumpToUrl) {

        // type picks the target by exact string match, and an unknown type does nothing; every
        // branch first calls NoFastClickUtils.isFastClick(100) and skips the action when it
        // reports a repeated tap.
        if (type.equals("weChat")) {
            if (!NoFastClickUtils.isFastClick(100)) {
                UMWeb web = new UMWeb(jumpToUrl);
                web.setTitle(title);//标题
                web.setDescription(content);//描述
                web.setThumb(image);  //缩略图

                // Shares a web card with title, description and thumbnail, and results go to
                // umShareListener.
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }

        } else if (type.equals("circle")) {
            if (!NoFastClickUtils.isFastClick(100)) {
                // The Moments card uses content as its title and sets no description.
                UMWeb web = new UMWeb(jumpToUrl);
                web.setTitle(content);//标题
                web.setThumb(image);  //缩略图
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        } else if (type.equals("qq")) {
            if (!NoFastClickUtils.isFastClick(100)) {
                UMWeb web = new UMWeb(jumpToUrl);
                web.setTitle(title);//标题
                web.setDescription(content);//描述
                web.setThumb(image);  //缩略图
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        } else if (type.equals("weiBo")) {
            if (!NoFastClickUtils.isFastClick(100)) {
                // Weibo posts plain text with an image instead of a web card; the link is appended
                // straight after the content with no separator, so content "Run" becomes "Run"
                // followed immediately by the URL.
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withText(content + jumpToUrl)
                        .withMedia(image)
                        .share();
            }
        } else if (type.equals("qqSpace")) {
            if (!NoFastClickUtils.isFastClick(100)) {
                // QZone uses content for both title and description.
                UMWeb web = new UMWeb(jumpToUrl);
                web.setTitle(content);//标题
                web.setDescription(content);//描述
                web.setThumb(image);  //缩略图
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        } else if (type.equals("link")) {
            if (!NoFastClickUtils.isFastClick(100)) {
                // Copies the link as a raw URI clip labelled "Label", so pasting yields the share
                // URL.
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData myClip = android.content.ClipData.newRawUri("Label", Uri.parse(jumpToUrl));
                myClipboard.setPrimaryClip(myClip);
                ToastsUtils.toastCenter(this, "复制完成");
            }
        }

    }

    /**
     * 分享的时候的方法
     *
     * @param url_image 分享的图片链接
     **/
    private UMImage shareDialog(String url_image) {
        // A null or empty URL falls back to the bundled logo, so a thumbnail always exists; the
        // result is also stored in the image field.
        if (!TextUtils.isEmpty(url_image)) {
            image = new UMImage(ActiveMoreDetailActivity.this, url_image); //网络图片
        } else {
            image = new UMImage(ActiveMoreDetailActivity.this, R.mipmap.logo);//本地图片
        }
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share SDK so it can finish shares that opened another app and
        // report them through umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getActivityLayout() {
        // Layout that holds the title bar, sign-up button and web view looked up in initData.
        return R.layout.activity_active_more_detail;
    }
}
