/*
 * Shows a grid of emoji images built from a list of text keys and reports which key the user taps.
 * Each bound image gets its list position as its tag, so the one click handler in Holder can map
 * the tapped view back to its key and hand it to the listener set through setOnItemClick.
 */
package com.obmetra.compet.view.richeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.Holder> {

    private Context context;
    private List<String> keyList;

    public EmojiAdapter(Context context, List<String> keyList) {
        this.context = context;
        this.keyList = keyList;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiAdapter.Holder holder, int position) {
        String key = keyList.get(position);
        // EmojiUtil.initView must have filled its map before binding, and a key that is not in the
        // map gives -1.
        int res_key = EmojiUtil.getValue(key);
        holder.iv_emoji.setImageResource(res_key);
        // onClick reads this tag back to find the key, since the holder keeps no position of its
        // own.
        holder.iv_emoji.setTag(position);
    }

    @Override
    public int getItemCount() {
        return keyList == null ? 0 : keyList.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_emoji;

        public Holder(@NonNull View itemView) {
            super(itemView);

            iv_emoji = itemView.findViewById(R.id.iv_emoji);
            iv_emoji.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if (v.getId() == R.id.iv_emoji && onItem != null) {
                onItem.setOnItem(v, keyList.get((Integer) v.getTag()));
            }
        }
    }

    private onItem onItem;

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {

        void setOnItem(View view, String key);
    }
}
