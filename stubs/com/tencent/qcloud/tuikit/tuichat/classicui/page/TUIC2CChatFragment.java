// Stand-in for Tencent's TUIKit chat module (com.tencent.qcloud.tuikit.tuichat, a modified source module not served by any registry).
// The one-to-one chat page that the app hosts: the chat view for the peer of the chat info, with a title bar unless the
// host shows its own header.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;

public class TUIC2CChatFragment extends Fragment {
    private C2CChatInfo chatInfo;
    private ChatView chatView;
    private TitleBarLayout titleBar;

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo != null) {
            V2TIMManager.getInstance().rememberUserProfile(chatInfo.getId(), chatInfo.getChatName(), chatInfo.getFaceUrl());
        }
        bindChat();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (!TUIChatConfigClassic.isUseExternalChatHeader()) {
            titleBar = new TitleBarLayout(inflater.getContext());
            titleBar.getLeftGroup().setOnClickListener(v -> requireActivity().onBackPressed());
            titleBar.getRightIcon().setVisibility(View.GONE);
            root.addView(titleBar);
        }
        chatView = new ChatView(inflater.getContext());
        root.addView(chatView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        bindChat();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatView != null) {
            chatView.reload();
        }
    }

    private void bindChat() {
        if (chatView == null || chatInfo == null) {
            return;
        }
        if (titleBar != null) {
            titleBar.setTitle(chatInfo.getChatName() != null ? chatInfo.getChatName() : chatInfo.getId(), ITitleBarLayout.Position.MIDDLE);
        }
        chatView.bind(chatInfo.getId(), null);
        if (chatInfo.getDraft() != null && chatInfo.getDraft().getDraftText() != null) {
            chatView.setInputText(chatInfo.getDraft().getDraftText());
        }
    }
}
