/*
 * Lists prize-win records, each row showing the prize name, the win time text and a circle-cropped
 * prize image. Data arrives through setNewData, which replaces the list, and loadMore, which
 * appends the next page to that same list; both refresh the whole view with notifyDataSetChanged.
 */
package com.obmetra.compet.ui.signin.adapter;

import android.content.Context;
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
import com.obmetra.compet.ui.signin.entity.WinPrizeBean;

import java.util.List;

/**
 * 中奖记录列表RecyclerViewAdapter
 *
 */
public class WinPrizeRecordAdapter extends RecyclerView.Adapter<WinPrizeRecordAdapter.ViewHolder> {

    private Context context;
    private List<WinPrizeBean.DataBean.ListBean> list;

    public WinPrizeRecordAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<WinPrizeBean.DataBean.ListBean> list) {
        // The list is stored by reference, not copied, so loadMore later appends into the caller's
        // own list object.
        this.list = list;
        notifyDataSetChanged();
    }

    public void loadMore(List<WinPrizeBean.DataBean.ListBean> list) {
        // Requires setNewData to have set a non-null, modifiable list first; new items land after
        // the existing ones, so earlier rows keep their positions.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_prize_record_list, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WinPrizeBean.DataBean.ListBean item = this.list.get(position);
        // Each record must carry non-null prize data, since its name and image are read without a
        // check.
        WinPrizeBean.DataBean.ListBean.PrizeDataBean prizeDataBean = item.getPrize_data();
        holder.tv_prize.setText(prizeDataBean.getName());
        holder.tv_time.setText(item.getPrize_time_str());
        Glide.with(this.context).load(prizeDataBean.getImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.icon_place_head).fallback(R.mipmap.icon_place_head).error(R.mipmap.icon_place_head)).into(holder.iv_prize);
    }

    @Override
    public int getItemCount() {
        return (this.list == null ? 0 : this.list.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_prize;
        private TextView tv_prize;
        private TextView tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_prize = (ImageView) itemView.findViewById(R.id.iv_prize);
            tv_prize = (TextView) itemView.findViewById(R.id.tv_prize);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

}
