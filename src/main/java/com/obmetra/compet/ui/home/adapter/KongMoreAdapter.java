/*
 * Shows titled sections, each with a non-scrolling five-column grid of icon entries from a nested
 * KongMoreChildAdapter. This adapter registers itself as each child adapter's click listener and
 * forwards the tapped child entry to its own OnItem listener, so the owner sets one callback that
 * covers every grid. Section data comes only from the constructor.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.KongMoreBean;

import java.util.List;

public class KongMoreAdapter extends RecyclerView.Adapter<KongMoreAdapter.Holder>  implements KongMoreChildAdapter.OnItem {


    private List<KongMoreBean.DataBean.ListBean> data;
    private Context context;
    private KongMoreAdapter.OnItem onItem;


    public KongMoreAdapter(Context context, List<KongMoreBean.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kongmore_list_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        KongMoreBean.DataBean.ListBean bean = data.get(position);

        holder.tv_title.setText(bean.getTitle());


        List<KongMoreBean.DataBean.ListBean.ListBeanChild> list = bean.getList();

        // The grid layout manager and child adapter are built once per holder; later binds only
        // swap in this section's child list.
        if (holder.kongMoreChildAdapter == null) {
            holder.kongMoreChildAdapter = new KongMoreChildAdapter(context, list);
            // Five columns. Vertical scrolling is turned off for the grid, so it does not scroll
            // on its own inside the outer list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.rv_list.setLayoutManager(gridLayoutManager);
            holder.rv_list.setAdapter(holder.kongMoreChildAdapter);
        } else {
            holder.kongMoreChildAdapter.setNewData(list);
        }

        // Set on every bind, including for reused child adapters, so taps in any grid reach
        // setOnItem below.
        holder.kongMoreChildAdapter.setOnItemClick(this);

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    @Override
    public void setOnItem(KongMoreBean.DataBean.ListBean.ListBeanChild bean) {
        if (onItem != null) {
            onItem.setOnItem(bean);
        }
    }

    public interface OnItem {
        void setOnItem(KongMoreBean.DataBean.ListBean.ListBeanChild bean);
    }


    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private RecyclerView rv_list;
        private KongMoreChildAdapter kongMoreChildAdapter;

        public Holder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            rv_list = view.findViewById(R.id.rv_list);
        }
    }


}
