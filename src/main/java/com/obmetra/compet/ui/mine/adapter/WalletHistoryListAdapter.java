/*
 * Shows wallet history entries in a RecyclerView, one row per WalletHistory, binding its remark,
 * creation time and amount into three TextViews. setNewData replaces the list and loadMore appends
 * to it, and both then redraw every row with notifyDataSetChanged. getItemCount reports 0 while no
 * list has been set, so the adapter can be attached before any data arrives.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;

import java.util.List;

public class WalletHistoryListAdapter extends RecyclerView.Adapter<WalletHistoryListAdapter.Holder> {
    private Context mContext;
    /**
     * Holds the caller's list reference, not a copy, so loadMore changes the very list that was
     * passed to setNewData.
     */
    private List<WalletDetailBean.DataBean.WalletHistory> mData;

    public WalletHistoryListAdapter(Context mContext) {

        this.mContext = mContext;
    }

    public void setNewData(List<WalletDetailBean.DataBean.WalletHistory> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Needs setNewData to have run first with a list that supports addAll; appended rows appear
     * after the existing ones.
     */
    public void loadMore(List<WalletDetailBean.DataBean.WalletHistory> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params while leaving
        // attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_history_item_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(WalletHistoryListAdapter.Holder holder, int position) {
        WalletDetailBean.DataBean.WalletHistory history = mData.get(position);
        holder.tv_title.setText(history.getRemark());
        holder.tv_time.setText(history.getCreate_time());
        holder.tv_money.setText(history.getAmount());

        // The constant comes first, so a null pay type goes to the else branch instead of
        // throwing, and only a pay type of exactly "1" gets the first color. Both branches set a
        // color because holders are recycled and would otherwise keep the color of an earlier row.
        if ("1".equals(history.getPay_type())) {
            holder.tv_money.setTextColor(Color.parseColor("#fe882f"));
        } else {
            holder.tv_money.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The three views are looked up once per holder here rather than on every bind.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public TextView tv_title,tv_time,tv_money;
        public Holder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }
}
