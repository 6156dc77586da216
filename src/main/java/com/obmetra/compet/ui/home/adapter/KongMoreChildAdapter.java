/*
 * Binds a list of child entries into icon tiles with a title, loading each icon with Glide. Each
 * tile's root layout holds its position as a tag; the click handler uses that tag to look up the
 * entry and pass it to the OnItem listener. KongMoreAdapter installs itself as that listener.
 * setNewData replaces the list and redraws all tiles.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.KongMoreBean;

import java.util.List;

public class KongMoreChildAdapter extends RecyclerView.Adapter<KongMoreChildAdapter.Holder> {


    private List<KongMoreBean.DataBean.ListBean.ListBeanChild> data;
    private Context context;
    private KongMoreChildAdapter.OnItem onItem;


    public void setNewData(List<KongMoreBean.DataBean.ListBean.ListBeanChild> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public KongMoreChildAdapter(Context context, List<KongMoreBean.DataBean.ListBean.ListBeanChild> data) {
        this.context = context;
        this.data = data;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kong_child, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        KongMoreBean.DataBean.ListBean.ListBeanChild bean = data.get(position);

        holder.tv_title.setText(bean.getTitle());

        // The icon value is loaded directly with Glide, scoped to the adapter's context, and no
        // placeholder is given.
        Glide.with(context).load(bean.getIcon()).into(holder.iv_icon);

        // The click handler reads this tag back as the index into data.
        holder.ll_item.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tiles.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void setOnItem(KongMoreBean.DataBean.ListBean.ListBeanChild bean);
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_item;
        private TextView tv_title;
        private ImageView iv_icon;

        public Holder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tv_title = view.findViewById(R.id.tv_title);
            iv_icon = view.findViewById(R.id.iv_icon);
            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // No fast-click check is made here, so every tap is forwarded when a listener is set.
            if (onItem != null) {
                onItem.setOnItem(data.get((int) v.getTag()));
            }

        }
    }


}
