// Stand-in for Tencent's TUIKit core module (com.tencent.qcloud.tuicore, a source module not served by any registry).
// The ext of an offline push (Gson bean).
package com.tencent.qcloud.tuicore.push;

public class OfflinePushExtInfo {
    private OfflinePushExtBusinessInfo entity;

    public OfflinePushExtBusinessInfo getBusinessInfo() {
        return entity;
    }
}
