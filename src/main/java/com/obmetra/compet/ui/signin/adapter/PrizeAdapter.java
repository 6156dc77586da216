/*
 * Shows a fixed grid of nine identical card images and reports taps through the OnItem callback.
 * The adapter itself is the click listener of every item view, attached once when each holder is
 * created, so the callback carries no position and any card triggers the same action.
 */
package com.obmetra.compet.ui.signin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;

/**
 * 奖励RecyclerView Adapter
 *
 */
public class PrizeAdapter extends RecyclerView.Adapter<PrizeAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private OnItem onItem;

    public PrizeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PrizeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_list, parent, false);
        ViewHolder holder = new ViewHolder(item);
        item.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every position binds the same image_card resource; nothing in the row depends on
        // position.
        Glide.with(this.context).load(R.mipmap.image_card).into(holder.iv_card);
    }

    @Override
    public void onClick(View v) {
        // Taps before setOnItemClick is called, or after it is given null, are ignored.
        if (this.onItem != null) this.onItem.setOnItem();
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    @Override
    public int getItemCount() {
        return 9;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_card;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_card = (ImageView) itemView.findViewById(R.id.iv_card);
        }
    }

    public interface OnItem {
        void setOnItem();
    }

}
