/*
 * Feeds a marquee of VIP user messages that scrolls without end. The item count is
 * Integer.MAX_VALUE, and each position maps back into the data list by modulo. setNewData caches
 * the list size in size; onBindViewHolder uses it both to wrap positions and to blank rows when
 * the list is empty.
 */
package com.obmetra.compet.ui.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.vip.entity.VIPLevelBean;

import java.util.List;

public class VIPMarqueAdapter extends RecyclerView.Adapter<VIPMarqueAdapter.Holder> {

    private Context context;

    public VIPMarqueAdapter(Context context) {
        this.context = context;
    }

    private List<VIPLevelBean.DataBean.VipUserListBean> enter_data;
    private int size;

    public void setNewData(List<VIPLevelBean.DataBean.VipUserListBean> enter_data) {
        this.enter_data = enter_data;
        // size is cached here, so the list must be replaced through setNewData rather than changed
        // in place, or the wrapping would use a stale count.
        size = enter_data.size();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_compete_marque, null);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Before the first setNewData, rows are left as inflated.
        if (enter_data == null) {
            return;
        }
        // This check prevents a modulo by zero. With 3 messages, position 7 shows entry 7 % 3 = 1.
        if (size == 0) {
            holder.tv_marque.setText("");
            return;
        }
        VIPLevelBean.DataBean.VipUserListBean vipUserListBean = enter_data.get(position % size);
        holder.tv_marque.setText(vipUserListBean.getDesc());
    }

    // Endless marquee: entries repeat by position modulo the data size
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class Holder extends RecyclerView.ViewHolder {

        private LinearLayout ll_item;
        private TextView tv_marque;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_marque = itemView.findViewById(R.id.tv_marque);
        }
    }
}
