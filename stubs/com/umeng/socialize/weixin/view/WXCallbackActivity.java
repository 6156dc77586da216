// Stand-in for Umeng share (com.umeng.socialize, not served by any registry).
// WeChat's callback screen; the app has its own (wxapi.WXEntryActivity) and only names this class.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
