/*
 * Shows coin transaction history. Each row has a title, action name, time, a signed amount colored
 * by direction and a circular avatar loaded with Glide. setNewData replaces the list reference,
 * and loadMore appends the next page into that same list before rebinding everything.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.CoinUseRecordBean;

import java.util.List;

public class CoinUserRecordAdapter extends RecyclerView.Adapter<CoinUserRecordAdapter.ViewHolder> {
    /**
     * Held by reference, so loadMore adds into the list the caller passed in. That list must be
     * set and modifiable before loadMore runs.
     */
    private List<CoinUseRecordBean.DataBean.ListBean> list;
    private Context context;
    public CoinUserRecordAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<CoinUseRecordBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * Appends instead of replacing, so it must follow setNewData; list stays null until then.
     */
    public void loadMore(List<CoinUseRecordBean.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coin_user_record_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CoinUseRecordBean.DataBean.ListBean item = list.get(position);
        holder.tv_title.setText(item.getTitle());
        holder.tv_detail.setText(item.getAction_name());
        holder.tv_time.setText(item.getTimer());
        // Type "1" marks an increase and gets a plus sign. Any other value, including unknown
        // codes, is shown as a decrease with a minus sign. pay_type must be non-null for equals to
        // be called on it.
        if (item.getPay_type().equals("1")){ //1增加
            holder.tv_value.setText("+"+item.getPay_fee());
            holder.tv_value.setTextColor(Color.parseColor("#FF2626"));
        }else{
            holder.tv_value.setText("-"+item.getPay_fee());
            holder.tv_value.setTextColor(Color.parseColor("#22BFA7"));
        }
        // CircleCrop makes the avatar round. The same head placeholder is shown while loading,
        // when the URL is null (fallback) and when loading fails.
        Glide.with(context).load(item.getAvatar()) //头像
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.icon_place_head)
                        .fallback(R.mipmap.icon_place_head)
                        .error(R.mipmap.icon_place_head))
                .into(holder.icon_head);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private ImageView icon_head;
        private TextView tv_title,tv_detail,tv_time,tv_value;
        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_detail = view.findViewById(R.id.tv_detail);
            tv_time = view.findViewById(R.id.tv_time);
            tv_value = view.findViewById(R.id.tv_value);
            icon_head = view.findViewById(R.id.icon_head);
        }
    }
}
