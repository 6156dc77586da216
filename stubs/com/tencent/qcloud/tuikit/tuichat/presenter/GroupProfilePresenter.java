// Stand-in for Tencent's TUIKit chat module (com.tencent.qcloud.tuikit.tuichat, a modified source module not served by any registry).
// Changes a group's profile through the IM service. A changed notice is also announced on TUICore under the keys that
// the app's ContestChatGroupTUISync names, so that the app's server learns it.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.HashMap;
import java.util.Map;

public class GroupProfilePresenter {
    public void modifyGroupNotification(String groupId, String notification, TUICallback callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupId);
        info.setNotification(notification == null ? "" : notification);
        V2TIMManager.getGroupManager().setGroupInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Map<String, Object> param = new HashMap<>();
                param.put("notification", info.getNotification());
                param.put("groupId", groupId);
                TUICore.notifyEvent("eventContestChatGroupSync", "setNotification", param);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
