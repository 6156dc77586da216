/*
 * Shows titles as an endless marquee: getItemCount reports Integer.MAX_VALUE and each position
 * maps onto the real list by modulo, so scrolling keeps cycling through the same entries.
 * setNewData stores the list and caches its size as the divisor. Tapping a title hands the
 * matching bean to the onTopMarqueItem listener.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.BackgroundBean;

import java.util.List;

public class BackgroundMarqueAdapter extends RecyclerView.Adapter<BackgroundMarqueAdapter.Holder> {

    private Context context;
    private List<BackgroundBean.DataBean.SquareCommListBean> square_comm_list;
    private onTopMarqueItem onTopItem;
    /**
     * Cached divisor for the position-to-item mapping; it is set only in setNewData, and zero is
     * handled by both the bind and the click.
     */
    private int size;

    public BackgroundMarqueAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list must be non-null here, because its size is read right away.
     */
    public void setNewData(List<BackgroundBean.DataBean.SquareCommListBean> square_comm_list) {
        this.square_comm_list = square_comm_list;
        this.size = square_comm_list.size();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_compete_marque, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (square_comm_list == null) {
            return;
        }
        // An empty list blanks the reused row's text instead of dividing by zero.
        if (size == 0) {
            holder.tv_marque.setText("");
            return;
        }
        // Wraps the virtual position onto the real list: with 3 titles, position 7 shows index 7 %
        // 3 = 1.
        BackgroundBean.DataBean.SquareCommListBean bean = square_comm_list.get(position % size);
        holder.tv_marque.setText(bean.getTitle());
    }

    @Override
    public int getItemCount() {
        // A near-endless count lets the marquee scroll on without end; actual content repeats
        // every size rows.
        return Integer.MAX_VALUE;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_marque;
        private LinearLayout ll_item;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_marque = itemView.findViewById(R.id.tv_marque);
            tv_marque.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_marque) {
                // Uses the same modulo as the bind, so the bean passed on matches the title shown;
                // nothing is sent before data arrives or when the list is empty.
                if (onTopItem != null && square_comm_list != null && size != 0) {
                    onTopItem.setOnMarqueItem(view, square_comm_list.get(getAdapterPosition() % size));
                }
            }
        }
    }

    public void setOnMarqueItemClick(onTopMarqueItem onTopItem) {
        this.onTopItem = onTopItem;
    }

    public interface onTopMarqueItem {
        void setOnMarqueItem(View view, BackgroundBean.DataBean.SquareCommListBean bean);
    }
}
