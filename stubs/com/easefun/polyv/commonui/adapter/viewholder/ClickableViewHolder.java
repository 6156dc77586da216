// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
// The base of the live chat list's view holders (Polyv demo module commonui).
package com.easefun.polyv.commonui.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ClickableViewHolder extends RecyclerView.ViewHolder {
    public ClickableViewHolder(View itemView) {
        super(itemView);
    }
}
