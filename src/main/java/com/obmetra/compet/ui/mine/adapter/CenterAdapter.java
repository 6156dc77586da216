/*
 * Lists fixed menu entries, each made of an icon resource and a title. Taps are forwarded to an
 * optional listener together with the tapped view and that entry's title. The list is given once
 * at construction and the adapter never replaces it.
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
import com.obmetra.compet.ui.mine.entity.CenterBean;

import java.util.List;

public class CenterAdapter extends RecyclerView.Adapter<CenterAdapter.Holder> {

    private Context context;
    private List<CenterBean> lists;
    public CenterAdapter(Context context,List<CenterBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_center_list, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CenterBean item = lists.get(position);
        holder.iv_cover.setImageResource(item.getCover());
        holder.tv_title.setText(item.getTitle());
        // Holder.onClick reads this position tag back; it is reset on every bind because holders
        // are recycled.
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private LinearLayout ll_item;
        private ImageView iv_cover;
        private TextView tv_title;
        public Holder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_title = view.findViewById(R.id.tv_title);
            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener registered, a tap does nothing. Otherwise the title is looked up by
            // the tagged position.
            if (onItem != null){
                onItem.setOnItem(v,lists.get((int) v.getTag()).getTitle());
            }
        }
    }
    /**
     * The field and the interface share the lowercase name onItem; in expressions inside Holder
     * the name refers to this field.
     */
    private onItem onItem;
    public void setOnItemClick(onItem listener){
        this.onItem = listener;
    }
    public interface onItem{
        void setOnItem(View v,String title);
    }
}
