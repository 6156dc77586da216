/*
 * Feeds a RecyclerView that appears endless: getItemCount reports Integer.MAX_VALUE and
 * onBindViewHolder maps each position back onto the loaded strings, so with three strings position
 * 7 shows the string at index 1. setNewData must run before rows show any text, since it fills
 * both the list and the cached size.
 */
package com.obmetra.compet.ui.signin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹幕RecyclerView Adapter
 *
 */
public class DanmuChildAdapter extends RecyclerView.Adapter<DanmuChildAdapter.Holder> {

    private Context context;
    private List<String> list;
    private int size;

    public DanmuChildAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<String> list) {
        // The caller's elements are copied into a new list, so later changes to the caller's list
        // do not reach the adapter until setNewData is called again.
        this.list = new ArrayList<>();
        this.list.addAll(list);
        this.size = this.list.size();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_danmu_list, null);
        return new DanmuChildAdapter.Holder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (this.list == null) return;
        // These guards also keep the modulo below from dividing by a zero size.
        if (this.list.size() == 0) return;
        // 列表无限循环，按位置取模复用数据
        String content = this.list.get(position % size);
        holder.tv_content.setText(content);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tv_content;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

}
