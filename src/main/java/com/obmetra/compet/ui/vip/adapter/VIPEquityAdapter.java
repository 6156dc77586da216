/*
 * Lists the rights of a VIP plan as rows with an icon, a title and a description, styled by a type
 * number passed in with the data. setNewData stores the type and the list together and rebinds all
 * rows. onBindViewHolder then sets the text, dims rows whose is_get is not 1, and loads the icon
 * with Glide cropped to a circle. It also applies a fixed pair of title and description colours
 * chosen by type 0, type 1 or any other value.
 */
package com.obmetra.compet.ui.vip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.vip.entity.RightsBean;

import java.util.List;

public class VIPEquityAdapter extends RecyclerView.Adapter<VIPEquityAdapter.Holder> {

    private Context context;
    public VIPEquityAdapter(Context context){
        this.context = context;
    }

    private List<RightsBean> rights;

    /**
     * Colour scheme selector read on each bind; 0 and 1 have their own colours, and every other
     * value falls into the last branch.
     */
    private int type;
    public void setNewData(int type,List<RightsBean> rights) {
        this.type = type;
        this.rights = rights;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vip_equity_list, viewGroup, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RightsBean rightsBean = rights.get(position);
        holder.tv_title.setText(rightsBean.getTitle());
        holder.tv_describe.setText(rightsBean.getContent());

        // Rights not yet obtained are shown dimmed
        if(rightsBean.getIs_get()==1){
            // Alpha is set in both branches because a recycled row view keeps the alpha of the
            // item it showed before.
            holder.ll_item.setAlpha(1f);
        }else{
            holder.ll_item.setAlpha(0.4f);
        }

        // Glide is bound to the adapter's Context, so the image request follows that context's
        // lifecycle.
        Glide.with(context).load(rightsBean.getIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.iv_icon);

        // Colours are applied again on every bind, so a new type passed through setNewData
        // restyles all visible rows.
        if (type == 0) {
            holder.tv_title.setTextColor(Color.parseColor("#6F3100"));
            holder.tv_describe.setTextColor(Color.parseColor("#DDAB83"));
        } else if (type == 1) {
            holder.tv_title.setTextColor(Color.parseColor("#303C53"));
            holder.tv_describe.setTextColor(Color.parseColor("#8295CF"));
        } else {
            holder.tv_title.setTextColor(Color.parseColor("#078172"));
            holder.tv_describe.setTextColor(Color.parseColor("#86C7C2"));
        }

    }

    @Override
    public int getItemCount() {
        return rights == null ? 0 : rights.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private ImageView iv_icon;
        private TextView tv_title;
        private TextView tv_describe;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_describe = itemView.findViewById(R.id.tv_describe);
        }
    }
}
