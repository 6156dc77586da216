/*
 * Hosts an event-registration web page in a WebView and turns payment requests posted by that page
 * into native Alipay or WeChat Pay flows. initView builds the page URL from the "h5" extra,
 * installs a WebViewClient, and exposes WebAppInterface to page script as "Android".
 * methodOnAndroid parses the page's JSON message and, on the UI thread, calls loadOrderData.
 * loadOrderData asks the server for an order and routes it to aliPay or weChatPay by the pay_type
 * the server returns. Alipay runs on a worker thread and reports back through mHandler, which
 * shows a toast for each result status. A long press on an inline Base64 image decodes it into the
 * shared bitmap field and writes it to the public Pictures directory on a background thread
 * through saveImage.
 */
package com.obmetra.compet.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.Order;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.utils.payutils.PayResult;
import com.obmetra.compet.view.CustomProgressDialog;
import com.obmetra.compet.view.MainNaviTitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动报名
 */
public class ActiveReginActivity extends BaseActivity {

    private MainNaviTitleBar mainNaviTitleBar;
    /**
     * Created in initView with a fixed app id; weChatPay does not use it and builds its own
     * instance from the appid in the server's order.
     */
    private IWXAPI api;
    private Order aliOrder;
    /**
     * Value of Message.what that the aliPay worker thread puts on its result message, so mHandler
     * can recognise the payment result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Created lazily on the first loadOrderData call and reused after that; both the success and
     * error callbacks dismiss it.
     */
    private CustomProgressDialog mProgressDialog;
    private WebView wwWebView;
    private String url,a_id;
    /**
     * Written only by the long-press handler; bitmap is then read by the background thread that
     * handler starts, so the two share this field.
     */
    private String picUrl;
    private Bitmap bitmap;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_active_regin;
    }

    @Override
    protected void initView() {
        // a_id is read first because an empty or missing value makes initView return before the
        // title bar, back button and WebView are set up, leaving only the bare layout.
        a_id = getIntent().getStringExtra("a_id");
        api = WXAPIFactory.createWXAPI(ActiveReginActivity.this,"YOUR_WECHAT_APP_ID");
        if(TextUtils.isEmpty(a_id)){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", "4");
        bundle.putString("a_id", a_id);
        // The "h5" extra is joined to "from=4" with no separator, so it must already end in "?" or
        // "&"; for example ".../reg?id=7&" becomes ".../reg?id=7&from=4". A missing extra gives
        // the string "nullfrom=4".
        url = getIntent().getStringExtra("h5") + "from=4";
        mainNaviTitleBar = (MainNaviTitleBar)findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("活动报名");
        mainNaviTitleBar.setBackgroundColor(Color.parseColor("#f2fafafa"));
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        wwWebView = (WebView)findViewById(R.id.webView1);
        wwWebView.loadUrl(url);
        wwWebView.getSettings().setJavaScriptEnabled(true);
        wwWebView.getSettings().setSupportZoom(true);
        wwWebView.getSettings().setBuiltInZoomControls(true);
        wwWebView.getSettings().setUseWideViewPort(true);
        wwWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wwWebView.getSettings().setLoadWithOverviewMode(true);
        wwWebView.getSettings().setDomStorageEnabled(true);
        wwWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        wwWebView.getSettings().setAllowContentAccess(true);
        wwWebView.getSettings().setAllowFileAccess(true);
        wwWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        wwWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wwWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wwWebView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogcatUtil.d("被拦截的url-活动页面",request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            // Returning false lets the WebView load the URL itself. http and https go to the
            // default behaviour, and "about:blank" is blocked only on API levels below 11.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogcatUtil.d("Android调用JS-活动页面", url);
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                if (url.startsWith("http") || url.startsWith("https")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                if (url.equals("about:blank;") || url.equals("about:blank")) {
                    return Build.VERSION.SDK_INT < 11;
                }
                return false;
            }
        });
        // Registers the bridge under the name "Android", so page script calls
        // window.Android.methodOnAndroid(msg).
        wwWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
        wwWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Continues only when the permission helper returns 1; any other result ends the
                // press without saving anything.
                int isPermission = PermissionDialogUtil.requestStoragePermission(ActiveReginActivity.this, null);
                if (isPermission == 1) {
                    WebView.HitTestResult result = wwWebView.getHitTestResult();
                    int type = result.getType();
                    if(type == WebView.HitTestResult.IMAGE_TYPE ||type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE){
                        // getExtra holds the image source. A data URI such as
                        // "data:image/jpeg;base64,XYZ" keeps "XYZ" after the split. A plain http
                        // image URL has no comma, so the handler returns before anything is
                        // decoded or saved.
                        picUrl = result.getExtra();
                        // data URI: 取逗号后的 Base64 内容解码成图片
                        if(picUrl.contains(",")){
                            picUrl = picUrl.split(",")[1];
                            byte[] decode = Base64.decode(picUrl, Base64.NO_WRAP);
                            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        } else {
                            return false;
                        }
                        // The JPEG is written off the UI thread; the file name is the millisecond
                        // timestamp from TimeStampUtils plus ".jpg".
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                saveImage(TimeStampUtils.getLongTime() + "", bitmap);
                            }
                        }).start();
                    }
                }
                // Returns false in every branch, so the long press is never consumed and the
                // WebView's default handling still runs.
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Handle a message posted from the web page
         */
        @JavascriptInterface
        public void methodOnAndroid(String msg) {
            if ("cancelApplyReturnApp".equals(msg)){
                finish();
            }else {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(msg);
                    final String pay_type = jsonObject.getString("pay_type");
                    final String team_id = jsonObject.getString("team_id");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // "alipay" maps to server pay type "1" and "wxpay" to "2". Only the
                            // WeChat branch checks for an empty team_id. Any other pay_type does
                            // nothing.
                            if ("alipay".equals(pay_type)) {
                               loadOrderData("1",team_id);
                            } else if ("wxpay".equals(pay_type)) {
                                if(!TextUtils.isEmpty(team_id)) loadOrderData("2",team_id);
                                else ToastsUtils.toastCenter(ActiveReginActivity.this,"请刷新后重试");
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Asks the server for a payment order for team_id and starts the matching SDK. The response is
     * expected as {"code":0,"message":...,"data":{"pay_id","pay_type",...}}. A non-zero code shows
     * message in a toast. An empty body shows nothing, and a network error only dismisses the
     * dialog.
     */
    private void loadOrderData(String pay_type,String team_id) {
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this,R.style.dialog);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
        RetrofitUtil.getInstance().payCompeteAndActive(com.obmetra.compet.api.ApiConstants.BASE_API_URL,"2",pay_type,team_id,new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if(!response.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        if(code == 0){
                            JSONObject data = jsonObject.getJSONObject("data");
                            String pay_id = data.getString("pay_id");
                            // This local shadows the parameter, so dispatch follows the pay type
                            // the server returns, not the one requested.
                            String pay_type = data.getString("pay_type");
                            if(pay_type.equals("1")){
                                String alipay_order = data.getString("alipay_order");
                                aliPay(alipay_order);
                            }else if(pay_type.equals("2")){
                                // Fields are copied into WeChatBean in constructor order: appid,
                                // partnerid, prepayid, package, noncestr, timestamp, sign.
                                // "package" is a Java keyword, so it is held as aPackage and read
                                // back through getPackage1.
                                JSONObject wxpay_order = data.getJSONObject("wxpay_order");
                                String appid = wxpay_order.getString("appid");
                                String partnerid = wxpay_order.getString("partnerid");
                                String prepayid = wxpay_order.getString("prepayid");
                                String aPackage = wxpay_order.getString("package");
                                String noncestr = wxpay_order.getString("noncestr");
                                String timestamp = wxpay_order.getString("timestamp");
                                String sign = wxpay_order.getString("sign");
                                WeChatBean weChatBean = new WeChatBean(appid, partnerid, prepayid, aPackage, noncestr, timestamp, sign);
                                weChatPay(weChatBean);
                            }
                        } else {
                            ToastsUtils.toastCenter(ActiveReginActivity.this, message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastsUtils.toastCenter(ActiveReginActivity.this,"请刷新后重试");
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Marks the purchase kind as "other" through LoginUtil, then registers the order's appid and
     * sends the filled PayReq to the WeChat app. Nothing in this class receives the payment
     * outcome.
     */
    private void weChatPay(WeChatBean bean) {
        //标记支付类别为"other"
        LoginUtil.setBuyLessonOrBookOrQuestion("other");
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, bean.getAppid(), false);
        // 将该app注册到微信
        msgApi.registerApp(bean.getAppid());
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = bean.getPackage1();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        msgApi.sendReq(request);
    }


    /**
     * payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread. Its
     * result map is posted to mHandler tagged SDK_PAY_FLAG.
     */
    private void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ActiveReginActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it. This field is
     * initialised while the activity is built on the main thread, so handleMessage runs where
     * toasts can be shown.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any status other than the two listed, including a cancelled payment, falls
                    // to the "支付失败" toast.
                    String resultStatus = payResult.getResultStatus();
                    // "9000"支付成功，"8000"支付结果确认中
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastsUtils.toastCenter(ActiveReginActivity.this,"支付成功");

                    } else if(TextUtils.equals(resultStatus, "8000")){
                        ToastsUtils.toastCenter(ActiveReginActivity.this,"支付结果确认中");
                    } else{
                        ToastsUtils.toastCenter(ActiveReginActivity.this,"支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Writes bitmap as a quality-100 JPEG to <external storage>/Pictures/<title>.jpg. mkdir
     * creates only the last directory level. A false result from compress is turned into
     * IOException so it takes the same catch path as a write error: printed, with no toast. On
     * success it posts back to the UI thread to toast and broadcast a media-scanner request, so
     * the gallery indexes the new file.
     */
    public void saveImage(String title, Bitmap bitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_PICTURES
                + File.separator);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        final File file = new File(appDir, title + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
            fos.close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(ActiveReginActivity.this, "保存成功");
                    //通知图库更新
                    Uri uri = Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intent);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
