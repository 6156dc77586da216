// Stand-in for Tencent's TUIKit chat module (com.tencent.qcloud.tuikit.tuichat, a modified source module not served by any registry).
// A plain working chat view: the conversation's messages, oldest first, and a field whose text the send button sends
// through the IM service. Shown messages are marked read.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.List;

public class ChatView extends LinearLayout {
    private final ArrayAdapter<String> adapter;
    private final EditText input;
    private final Button send;
    private String conversationID;
    private String receiver;
    private String groupID;

    private final V2TIMAdvancedMsgListener listener = message -> {
        if (isOfThisConversation(message)) {
            show(message);
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID, null);
        }
    };

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView messageList = new ListView(context);
        messageList.setAdapter(adapter);
        messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        input = new EditText(context);
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        send = new Button(context);
        send.setText("\u53d1\u9001");
        send.setOnClickListener(v -> sendInput());
        inputBar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows a one-to-one chat with receiver, or a group chat when groupID is set. */
    public void bind(String receiver, String groupID) {
        this.receiver = receiver;
        this.groupID = groupID;
        this.conversationID = groupID != null ? "group_" + groupID : "c2c_" + receiver;
        reload();
    }

    public void reload() {
        if (conversationID == null) {
            return;
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(conversationID, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                adapter.clear();
                for (V2TIMMessage message : messages) {
                    show(message);
                }
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID, null);
            }

            @Override
            public void onError(int code, String desc) {
                adapter.clear();
            }
        });
    }

    public void setInputText(String text) {
        input.setText(text);
    }

    /** A muted member reads the chat but cannot send. */
    public void setInputEnabled(boolean enabled) {
        input.setEnabled(enabled);
        send.setEnabled(enabled);
        input.setHint(enabled ? null : "\u7981\u8a00\u4e2d");
    }

    private void sendInput() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text) || conversationID == null) {
            return;
        }
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, receiver, groupID, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                input.setText("");
                show(sent);
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean isOfThisConversation(V2TIMMessage message) {
        return groupID != null ? groupID.equals(message.getGroupID())
                : message.getGroupID() == null && TextUtils.equals(receiver, message.getUserID());
    }

    private void show(V2TIMMessage message) {
        String name = message.isSelf() ? "\u6211" : (TextUtils.isEmpty(message.getNickName()) ? message.getSender() : message.getNickName());
        adapter.add(name + ": " + ChatMessageBuilder.buildMessage(message).getExtra());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        super.onDetachedFromWindow();
    }
}
