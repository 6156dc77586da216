/*
 * Shows coin earning rules as table rows, each giving the earning method, coin amount and upper
 * limit. The first row is styled as the table header; later rows use the body style with their
 * separator views shown. There is no constructor, so data stays null and the list stays empty
 * until setNewData is called.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.MyCoinBean;

import java.util.List;

public class CoinWayAdapter extends RecyclerView.Adapter<CoinWayAdapter.Holder> {

    private List<MyCoinBean.DataBean.MethodBean.RuleBean> data;

    public void setNewData(List<MyCoinBean.DataBean.MethodBean.RuleBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_way_layout, parent,false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyCoinBean.DataBean.MethodBean.RuleBean item = data.get(position);
        // Row 0 gets its own background and hides all three separators, while every other row gets
        // the transparent background with separators visible. Both branches set all four views
        // because a recycled holder can move between the header position and a body position.
        if (position == 0){
            holder.ll_item.setBackgroundResource(R.drawable.bg_border4_and_gray_ltrt_solid);
            holder.v_way.setVisibility(View.GONE);
            holder.v_coin.setVisibility(View.GONE);
            holder.v_up.setVisibility(View.GONE);
        }else{
            holder.ll_item.setBackgroundResource(R.drawable.bg_border0_and_transparent_solid);
            holder.v_way.setVisibility(View.VISIBLE);
            holder.v_coin.setVisibility(View.VISIBLE);
            holder.v_up.setVisibility(View.VISIBLE);
        }
        holder.tv_way.setText(item.getGet());
        holder.tv_coin.setText(item.getCoin());
        holder.tv_up.setText(item.getMax());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private LinearLayout ll_item;
        private TextView tv_way,tv_coin,tv_up;
        private View v_way,v_coin,v_up;
        public Holder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tv_way = view.findViewById(R.id.tv_way);
            tv_coin = view.findViewById(R.id.tv_coin);
            tv_up = view.findViewById(R.id.tv_up);
            v_way = view.findViewById(R.id.v_way);
            v_coin = view.findViewById(R.id.v_coin);
            v_up = view.findViewById(R.id.v_up);
        }
    }
}
