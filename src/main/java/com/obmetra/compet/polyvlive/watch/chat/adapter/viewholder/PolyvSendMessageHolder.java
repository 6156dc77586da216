package com.obmetra.compet.polyvlive.watch.chat.adapter.viewholder;

import android.view.View;

import com.easefun.polyv.commonui.adapter.viewholder.ClickableViewHolder;
import com.obmetra.compet.polyvlive.watch.chat.adapter.PolyvChatListAdapter;

/**
 * Holder of a sent message row of the live room's chat list.
 */
public class PolyvSendMessageHolder extends ClickableViewHolder {

    /** @param adapter the chat list the row belongs to */
    public PolyvSendMessageHolder(View itemView, PolyvChatListAdapter adapter) {
        super(itemView);
    }
}
