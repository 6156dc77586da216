/*
 * RecyclerView adapter for notice messages whose list starts null, is supplied by setNewData, then
 * grown by loadMore or refilled in place by refreshData. Each row shows title and creation time,
 * with the title color chosen by whether is_view is "0". The holder registers itself for clicks
 * and long clicks on the row container and finds its item through the position tag written in
 * onBindViewHolder, handing the item, or its position and id, to the onItem callback. Every
 * mutator calls notifyDataSetChanged, so each change rebinds all rows.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.message.entity.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    /**
     * Null until setNewData; getItemCount treats null as empty, but setReadAll, deleteMessage,
     * loadMore and refreshData throw on it.
     */
    private List<MessageBean.DataBean.NoticeBean> data;
    private Context context;
    private onItem onItem;

    /**
     * Stores the caller's list itself, so later loadMore and refreshData change that list, which
     * must support add and clear.
     */
    public void setNewData(List<MessageBean.DataBean.NoticeBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public MessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * 全部已读
     */
    public void setReadAll() {
        // Changes is_view in memory only; "1" falls into the non-"0" color branch on the redraw.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIs_view("1");
        }
        notifyDataSetChanged();
    }

    public void deleteMessage(int position) {
        // e.g. deleting position 2 of 5 leaves 4 items, and the full redraw rewrites every row's
        // position tag.
        data.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the item's XML layout params are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_layout, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MessageBean.DataBean.NoticeBean bean = data.get(position);
        holder.tv_message.setText(bean.getTitle());
        holder.tv_time.setText(bean.getCreate_time());
        if ("0".equals(bean.getIs_view())) {
            holder.tv_message.setTextColor(Color.parseColor("#4D4D4D"));
        } else {
            holder.tv_message.setTextColor(Color.parseColor("#BEBEBE"));
        }
        // Rewritten on each bind, so the click handlers read the position the row shows now.
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private LinearLayout ll_item;
        private TextView tv_message;
        private TextView tv_time;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_message = (TextView) itemView.findViewById(R.id.tv_message);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            ll_item.setOnClickListener(this);
            ll_item.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (MessageAdapter.this.onItem != null) {
                // The item is looked up at click time, so it reflects deletions and reloads once
                // rows have been rebound.
                MessageAdapter.this.onItem.setOnItem(v,data.get((Integer)v.getTag()));
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (MessageAdapter.this.onItem != null) {
                MessageAdapter.this.onItem.setOnDeleteItem(v, (Integer)v.getTag(),data.get((Integer)v.getTag()).getId());
            }
            // Returning true consumes the long press so no plain click follows it.
            return true;
        }
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * 点击事件
     */
    public interface onItem {
        void setOnItem(View view,MessageBean.DataBean.NoticeBean bean);
        void setOnDeleteItem(View view, int position, String id);
    }
    /**
     * 加载更多数据
     */
    public void loadMore(List<MessageBean.DataBean.NoticeBean> list) {
        // Appends to the same list instance, so the caller's list grows too.
        data.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * 刷新数据
     */
    public void refreshData(List<MessageBean.DataBean.NoticeBean> list) {
        // Refills the existing list instead of swapping the reference; if list is that same
        // instance, clear empties it first and nothing comes back.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }
}
