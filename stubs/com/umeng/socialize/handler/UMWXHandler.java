// Stand-in for Umeng share (com.umeng.socialize, not served by any registry).
// WeChat's handler hands on to the served WeChat SDK: its IWXAPI is made for the WeChat app id that the app registered.
// Its event handler logs what WeChat hands back.
package com.umeng.socialize.handler;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.SLog;

public class UMWXHandler extends UMSSOHandler {
    private IWXAPI wxApi;

    private final IWXAPIEventHandler eventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
            SLog.I("WeChat request " + req.getType());
        }

        @Override
        public void onResp(BaseResp resp) {
            SLog.I("WeChat response " + resp.errCode + " " + resp.errStr);
        }
    };

    public IWXAPI getWXApi() {
        if (wxApi == null && context != null) {
            wxApi = WXAPIFactory.createWXAPI(context, config == null ? null : config.appId, true);
        }
        return wxApi;
    }

    public IWXAPIEventHandler getWXEventHandler() {
        return eventHandler;
    }
}
