/*
 * Builds the chat list's view holders: the view type picks one of three row layouts and the
 * matching holder class, and each holder is given the adapter.
 */
package com.obmetra.compet.polyvlive.watch.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.easefun.polyv.commonui.adapter.viewholder.ClickableViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.polyvlive.watch.chat.adapter.viewholder.PolyvReceiveMessageHolder;
import com.obmetra.compet.polyvlive.watch.chat.adapter.viewholder.PolyvSendMessageHolder;
import com.obmetra.compet.polyvlive.watch.chat.adapter.viewholder.PolyvTipsMessageHolder;

public class PolyvViewHolderCreateFactory {

    /**
     * Every branch assigns a holder, so the result is never null; a viewType outside 0 to 2, such
     * as -1 or 5, falls to the tips layout and still shows a row.
     */
    public static ClickableViewHolder createViewHolder(int viewType, Context context, ViewGroup parent, PolyvChatListAdapter adapter) {
        ClickableViewHolder viewHolder;
        switch (viewType) {
            case 0: // received message
                // Inflating with the parent and attachToRoot false gives the row the parent's
                // layout params but leaves adding the view to the list itself.
                viewHolder = new PolyvReceiveMessageHolder(LayoutInflater.from(context).inflate(R.layout.polyv_chat_receive_message_item, parent, false), adapter);
                break;
            case 1: // sent message
                viewHolder = new PolyvSendMessageHolder(LayoutInflater.from(context).inflate(R.layout.polyv_chat_send_message_item, parent, false), adapter);
                break;
            case 2: // tips message
                viewHolder = new PolyvTipsMessageHolder(LayoutInflater.from(context).inflate(R.layout.polyv_chat_tips_message_item, parent, false), adapter);
                break;
            default:
                viewHolder = new PolyvTipsMessageHolder(LayoutInflater.from(context).inflate(R.layout.polyv_chat_tips_message_item, parent, false), adapter);
                break;
        }

        return viewHolder;
    }

}
