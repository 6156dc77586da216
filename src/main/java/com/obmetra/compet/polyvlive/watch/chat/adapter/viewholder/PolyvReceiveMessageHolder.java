package com.obmetra.compet.polyvlive.watch.chat.adapter.viewholder;

import android.view.View;

import com.easefun.polyv.commonui.adapter.viewholder.ClickableViewHolder;
import com.obmetra.compet.polyvlive.watch.chat.adapter.PolyvChatListAdapter;

/**
 * Holder of a received message row of the live room's chat list.
 */
public class PolyvReceiveMessageHolder extends ClickableViewHolder {

    /** @param adapter the chat list the row belongs to */
    public PolyvReceiveMessageHolder(View itemView, PolyvChatListAdapter adapter) {
        super(itemView);
    }
}
