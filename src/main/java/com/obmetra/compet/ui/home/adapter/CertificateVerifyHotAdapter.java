/*
 * Shows a ranked list of hot-search entries, each with a numbered badge and a name, and reports a
 * tapped entry to a registered listener. setNewData supplies the list, and onBindViewHolder fills
 * a row and stores its position on the row view. The holder's click handler reads that position
 * back to fetch the entry it passes to setOnHotItem.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.message.entity.VerifyHotSearchBean;

import java.util.List;

public class CertificateVerifyHotAdapter extends RecyclerView.Adapter<CertificateVerifyHotAdapter.Holder> {
    private Context context;
    /**
     * Null until setNewData runs; getItemCount then reports zero rows.
     */
    private List<VerifyHotSearchBean.DataBean> data;

    public CertificateVerifyHotAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void setNewData(List<VerifyHotSearchBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VerifyHotSearchBean.DataBean bean = data.get(position);
        // The badge shows the 1-based rank, so position 0 displays "1" and position 3 displays
        // "4".
        holder.tv_hot_label.setText((position + 1) + "");
        // Positions 0, 1 and 2 each get their own badge drawable; every position from 3 on shares
        // the gray one.
        if (position == 0) {
            holder.tv_hot_label.setBackground(context.getResources().getDrawable(R.drawable.sk_hot_label_red));
        } else if (position == 1) {
            holder.tv_hot_label.setBackground(context.getResources().getDrawable(R.drawable.sk_hot_label_orange));
        } else if (position == 2) {
            holder.tv_hot_label.setBackground(context.getResources().getDrawable(R.drawable.sk_hot_label_blue));
        } else {
            holder.tv_hot_label.setBackground(context.getResources().getDrawable(R.drawable.sk_hot_label_gray));
        }
        holder.tv_hot_name.setText(bean.getName());
        // The position tag is what onClick uses to find this row's entry.
        holder.rl_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Caches the row views and handles taps on the whole row.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;
        private TextView tv_hot_label;
        private TextView tv_hot_name;

        public Holder(View view) {
            super(view);
            rl_item = view.findViewById(R.id.rl_item);
            tv_hot_label = view.findViewById(R.id.tv_hot_label);
            tv_hot_name = view.findViewById(R.id.tv_hot_name);
            rl_item.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_item:
                    if (onItem != null) {
                        // Nothing is reported until setOnItemClick has registered a listener.
                        onItem.setOnHotItem(data.get((Integer) view.getTag()));
                    }
                    break;
            }
        }
    }

    public interface onItem {
        void setOnHotItem(VerifyHotSearchBean.DataBean item);

    }

    private onItem onItem;

    public void setOnItemClick(CertificateVerifyHotAdapter.onItem listener) {
        this.onItem = listener;
    }
}
