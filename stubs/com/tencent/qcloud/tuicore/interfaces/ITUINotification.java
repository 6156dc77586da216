// Stand-in for Tencent's TUIKit core module (com.tencent.qcloud.tuicore, a source module not served by any registry).
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
