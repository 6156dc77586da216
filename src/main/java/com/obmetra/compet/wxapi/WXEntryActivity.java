/*
 * Receives WeChat SDK callbacks and passes them to the Umeng WeChat share handler. When the user
 * opens a shared card message, it also starts the video screen. The handler is fetched and
 * initialised before the intent is parsed, because parsing uses the handler's WeChat API, which
 * then calls back onReq or onResp.
 */
package com.obmetra.compet.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.obmetra.compet.ui.community.activity.TikTokActivity;

/**
 * description : 微信分享回调Activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private final String TAG = WXCallbackActivity.class.getSimpleName();

	protected UMWXHandler mWxHandler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SLog.I("WXCallbackActivity onCreate");
		// The cast assumes Umeng's WeChat handler is a UMWXHandler.
		mWxHandler = (UMWXHandler) UMShareAPI.get(
				this.getApplicationContext()).getHandler(SHARE_MEDIA.WEIXIN);
		SLog.I("WXCallbackActivity mWxHandler：" + mWxHandler);
		mWxHandler.onCreate(this.getApplicationContext(),
				PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
		handleIntent(getIntent());

	}

	protected void handleIntent(Intent intent) {

		// The WeChat API reads the intent and calls onReq or onResp on this activity.
		mWxHandler.getWXApi().handleIntent(intent, this);
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		SLog.I("WXCallbackActivity onNewIntent");
		// setIntent makes later getIntent() calls return this newer intent.
		setIntent(intent);

		mWxHandler = (UMWXHandler) UMShareAPI.get(
				this.getApplicationContext()).getHandler(SHARE_MEDIA.WEIXIN);
		mWxHandler.onCreate(this.getApplicationContext(),
				PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
		handleIntent(intent);

	}

	@Override
	public void onReq(BaseReq req) {

		if (mWxHandler != null) {
			// Umeng sees every request first, before the card handling below.
			mWxHandler.getWXEventHandler().onReq(req);
		}

		switch (req.getType()) {

			case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
				//点击微信卡片消息
				if (req instanceof ShowMessageFromWX.Req) {
					String messageExt = ((ShowMessageFromWX.Req) req).message.messageExt;//获取messageExt
					// The video id is the text after the last colon: "video:123" gives "123", and
					// text with no colon is used whole, since lastIndexOf returns -1.
					String videoId = messageExt.substring(messageExt.lastIndexOf(":")+1);
					Intent intent = new Intent(WXEntryActivity.this, TikTokActivity.class);
					intent.putExtra("intent_video_id",videoId);
					intent.putExtra("intent_type", 0);
					intent.putExtra("intent_source",4);
					startActivity(intent);
				}
				break;
			default:
				break;
		}
		// Finishes for every request type, so the activity exists only to relay the callback.
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {

		SLog.I("WXCallbackActivity 分发回调");
		if (mWxHandler != null && resp != null) {
			try {
				// Errors from Umeng's handler are logged and swallowed, so finish() still runs.
				mWxHandler.getWXEventHandler().onResp(resp);
			} catch (Exception e) {
				SLog.error(e);
			}
		}
		finish();
	}

}
