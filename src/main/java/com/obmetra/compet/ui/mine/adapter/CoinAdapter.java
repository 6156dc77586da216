/*
 * Single-choice list of coin options built from a list passed at construction, with the first
 * option selected by default. The adapter itself listens for clicks on every item view.
 * onBindViewHolder tags each view with its position, onClick reads that tag back, and
 * setSelectPosition rebinds so only the chosen row shows as selected. getSelectCoin returns the
 * current choice.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.CoinBean;

import java.util.List;

public class CoinAdapter extends RecyclerView.Adapter<CoinAdapter.Holder> implements View.OnClickListener {
    private Context context;
    private List<CoinBean> list;
    private int mSelectPosition;
    public CoinAdapter(Context context, List<CoinBean> list) {
        this.list = list;
        this.context = context;
        // Selection starts at the first row, so getSelectCoin expects the list to be non-empty.
        mSelectPosition = 0;
    }
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }
    public CoinBean getSelectCoin(){
        return list.get(mSelectPosition);
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_layout, parent, false);
        Holder holder = new Holder(view);
        // A single listener serves every row; the row is identified by the position tag set during
        // binding.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CoinBean item = list.get(position);
        // Only the selected row's container is marked selected. The else branch clears selected
        // state left over on a recycled view.
        if (mSelectPosition == position) {
            holder.ll_item.setSelected(true);
        } else {
            holder.ll_item.setSelected(false);
        }
        holder.tv_title.setText(item.getTitle());
        holder.iv_image.setImageResource(item.getImage());
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder{

        private LinearLayout ll_item;
        private ImageView iv_image;
        private TextView tv_title;
        public Holder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }

    @Override
    public void onClick(View v) {
        setSelectPosition((int) v.getTag());
    }
}
