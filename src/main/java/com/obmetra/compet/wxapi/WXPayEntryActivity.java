/*
 * Handles WeChat payment results for the app. Each result is routed by the purchase source that
 * LoginUtil has stored. Depending on that source, a result posts EventBus refresh or close events,
 * shows a toast, opens PayResultActivity with the outcome, or simply closes. A purchase whose buy
 * source is marked "h5" is closed straight away without parsing the intent.
 */
package com.obmetra.compet.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.activity.PayResultActivity;
import com.obmetra.compet.ui.enter.evententity.ActivityFinishEvent;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付返回类
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the h5 check, so it shows briefly even when the activity closes
        // at once.
        setContentView(R.layout.pay_result);
        //判断是否是h5页面返回
		if(LoginUtil.getBuySource()!=null&&LoginUtil.getBuySource().equals("h5")){
    		LoginUtil.setBuySource("ori");
    		finish();
			return;
    	}

    	api = WXAPIFactory.createWXAPI(this, null);

    	api.registerApp("YOUR_WX_APP_ID");

		// Parsing the launch intent makes the SDK call onResp with the payment outcome.
		api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("WXPayEntryActivity1", resp.errCode+resp.errStr);
		// Only payment responses are handled; errCode 0 means success, -2 cancelled and -1 failed.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			int code = resp.errCode;
			// The buy source string picks how each outcome is reported.
			String from = LoginUtil.getBuyLessonOrBookOrQuestion();
			if(code == 0) {
				if(from.equals("vip")){
					EventBus.getDefault().post(new RefreshEvent("弹出支付成功弹框"));//刷新会员中心页面
					finish();
					return;
				}else if(from.equals("coin")){
					EventBus.getDefault().post(new RefreshEvent("支付成功刷新我的氪币"));//刷新我的氪币页面
					finish();
					return;
				}else if(from.equals("other")){
					finish();
					return;
				}else if(from.equals("certificate")){
					EventBus.getDefault().post(new RefreshEvent("刷新活动WebView数据"));//刷新活动页面数据
					finish();
					return;
				}else{
					// Sources not listed above close the payment page and then fall through to the
					// success result page.
					EventBus.getDefault().post(new ActivityFinishEvent("销毁支付页面"));//关闭支付页面
				}
				Intent intent = new Intent(this, PayResultActivity.class);
				intent.putExtra("intent_result", "isSuccess");
				intent.putExtra("intent_source", from);
				startActivity(intent);
				finish();
			}else if(code == -2) {
				// A cancellation shows a toast; only "coin" posts a refresh, and other sources
				// reach the final finish() without a result page.
				ToastsUtils.toastCenter(this,"支付取消");
				if(from.equals("coin")){
					EventBus.getDefault().post(new RefreshEvent("支付取消刷新我的氪币"));//刷新我的氪币页面
					finish();
					return;
				}
			}else if(code == -1) {
				ToastsUtils.toastCenter(this,"支付失败");
				// A "vip" or "coin" failure returns after the toast, without a result page.
				if(from.equals("vip")){
					return;
				}else if(from.equals("coin")){
					return;
				}else if(from.equals("coin")){
					return;
				}else {
					// Other failures keep the payment page open when the source contains
					// "question" and close it otherwise; either way the failure result page opens.
					if (!from.contains("question")){
						EventBus.getDefault().post(new ActivityFinishEvent("销毁支付页面"));//关闭支付页面
					}
				}
				Intent intent = new Intent(this, PayResultActivity.class);
				intent.putExtra("intent_result", "isFailed");
				intent.putExtra("intent_source",from);
				startActivity(intent);
				finish();
			}
			// Runs for cancellations and any other error code that reached here without returning.
			finish();
		}
	}
}
