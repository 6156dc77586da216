// Stand-in for Tencent's TUIKit chat module (com.tencent.qcloud.tuikit.tuichat, a modified source module not served by any registry).
// The app's addition to the chat module: a tap on the peer opens the app's user page.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.TUIRouter;

public class SaikrChatNavigator {
    static final String USER_PAGE = "com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity";

    public static void openUserProfile(String userId) {
        Context context = TUIRouter.getContext();
        if (context == null || TextUtils.isEmpty(userId)) {
            return;
        }
        context.startActivity(new Intent().setClassName(context, USER_PAGE)
                .putExtra("user_id", userId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
