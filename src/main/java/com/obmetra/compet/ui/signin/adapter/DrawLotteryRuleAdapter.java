/*
 * Lists the lottery rule texts, one TextView row per string, straight from the list given to the
 * constructor; there is no method to replace the data afterwards.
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

import java.util.List;

/**
 * 抽奖活动规则RecyclerView Adapter
 *
 */
public class DrawLotteryRuleAdapter extends RecyclerView.Adapter<DrawLotteryRuleAdapter.ViewHolder> {

    private Context context;
    private List<String> list;

    public DrawLotteryRuleAdapter(Context context, List<String> list) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it show only after the
        // caller notifies the adapter.
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draw_lottery_rule_list, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String rule = this.list.get(position);
        holder.tv_rule.setText(rule);
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty view, which also keeps onBindViewHolder from ever reading
        // it.
        return this.list == null ? 0 : this.list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_rule;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_rule = (TextView) itemView.findViewById(R.id.tv_rule);
        }
    }

}
