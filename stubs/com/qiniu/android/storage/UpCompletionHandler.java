// Stand-in for the Qiniu cloud-storage upload SDK 8.x (com.qiniu.android; the registry serves only 7.x, whose API differs).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
