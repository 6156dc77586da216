package com.obmetra.compet.polyvlive.watch.chat.adapter.viewholder;

import android.view.View;

import com.easefun.polyv.commonui.adapter.viewholder.ClickableViewHolder;
import com.obmetra.compet.polyvlive.watch.chat.adapter.PolyvChatListAdapter;

/**
 * Holder of a tips message row of the live room's chat list.
 */
public class PolyvTipsMessageHolder extends ClickableViewHolder {

    /** @param adapter the chat list the row belongs to */
    public PolyvTipsMessageHolder(View itemView, PolyvChatListAdapter adapter) {
        super(itemView);
    }
}
