// Stand-in for Tencent's TUIKit core module (com.tencent.qcloud.tuicore, a source module not served by any registry).
package com.tencent.qcloud.tuicore.interfaces;

import android.os.Bundle;

public interface TUIServiceCallback {
    void onServiceCallback(int errorCode, String errorMessage, Bundle bundle);
}
