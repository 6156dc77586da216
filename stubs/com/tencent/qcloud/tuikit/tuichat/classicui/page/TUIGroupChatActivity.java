// Stand-in for Tencent's TUIKit chat module (com.tencent.qcloud.tuikit.tuichat, a modified source module not served by any registry).
// The group chat page (TUICore routes "TUIGroupChatActivity" here): the group's messages and the input, the group's
// name as title, and its notice behind the title bar's right side. A member who may not speak only reads.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.GroupProfileBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

public class TUIGroupChatActivity extends BaseLightActivity {
    static final String NOTICE_PAGE = "com.tencent.qcloud.tuikit.tuichat.classicui.page.GroupNoticeActivity";
    private TitleBarLayout titleBar;
    private ChatView chatView;
    private String groupID;
    private V2TIMGroupInfo groupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupID = getIntent().getStringExtra("chatId");
        if (TextUtils.isEmpty(groupID)) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(this);
        titleBar.setTitle(getIntent().getStringExtra("chatName"), ITitleBarLayout.Position.MIDDLE);
        titleBar.setTitle("\u7fa4\u516c\u544a", ITitleBarLayout.Position.RIGHT);
        titleBar.getLeftGroup().setOnClickListener(v -> finish());
        titleBar.getRightGroup().setOnClickListener(v -> openNotice());
        root.addView(titleBar);
        chatView = new ChatView(this);
        chatView.setInputEnabled(getIntent().getBooleanExtra("canSpeak", true));
        root.addView(chatView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // the app's server has admitted the account to the group before this page opens
        V2TIMManager.getGroupManager().joinGroup(groupID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getInstance().rememberGroupProfile(groupID, getIntent().getStringExtra("chatName"),
                        getIntent().getStringExtra("faceUrl"));
                chatView.bind(null, groupID);
                loadGroupInfo();
            }

            @Override
            public void onError(int code, String desc) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (groupInfo != null) {
            loadGroupInfo();
            chatView.reload();
        }
    }

    private void loadGroupInfo() {
        V2TIMManager.getGroupManager().getGroupInfo(groupID, new V2TIMValueCallback<V2TIMGroupInfo>() {
            @Override
            public void onSuccess(V2TIMGroupInfo info) {
                groupInfo = info;
                titleBar.setTitle(info.getGroupName(), ITitleBarLayout.Position.MIDDLE);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void openNotice() {
        if (groupInfo == null) {
            return;
        }
        startActivity(new Intent().setClassName(this, NOTICE_PAGE).putExtra("groupInfo", new GroupProfileBean(groupInfo)));
    }
}
