/*
 * Shows prize detail entries in a dialog list. Each row shows the one image URL given to the
 * constructor, plus the entry's title, its prize and a view button. The button is disabled and
 * labelled "已过领取时间" (claim period over) when is_prize_end is 1. A tap on the button passes the
 * fast-click guard and a null-listener check, then hands that row's bean to the onItem callback.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.PrizeDetailBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.CommonImageView;

import java.util.List;

public class MyCertificateDialogAdapter extends RecyclerView.Adapter<MyCertificateDialogAdapter.Holder> {
    private Context context;
    private List<PrizeDetailBean> prizeDetail;
    private onItem onItem;
    /**
     * A single image URL that every row shows, not one per entry.
     */
    private String imageUrl;

    /**
     * The list and image are fixed here; the adapter has no setter to replace them later.
     */
    public MyCertificateDialogAdapter(Context context, String imageUrl, List<PrizeDetailBean> prizeDetail) {
        this.context = context;
        this.prizeDetail = prizeDetail;
        this.imageUrl = imageUrl;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_certificate_dialog_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PrizeDetailBean bean = prizeDetail.get(position);
        // Every row loads the same imageUrl, with a placeholder until it arrives.
        GlideLoadUtils.getInstance().glideLoadImage(context, imageUrl, holder.iv_image, R.mipmap.image_place_topic);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_prize.setText(bean.getPrize());
        // An expired prize disables the button, and a disabled view does not deliver clicks. So
        // only entries whose is_prize_end is not 1 reach the listener.
        if (bean.getIs_prize_end() == 1) {
            holder.tv_watch.setEnabled(false);
            holder.tv_watch.setText("已过领取时间");
        } else {
            holder.tv_watch.setEnabled(true);
            holder.tv_watch.setText("查看");
        }
        // The position tag tells the click handler which bean belongs to the tapped button.
        holder.tv_watch.setTag(position);
    }

    @Override
    public int getItemCount() {
        return prizeDetail == null ? 0 : prizeDetail.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;
        private CommonImageView iv_image;
        private TextView tv_title, tv_prize, tv_watch;

        public Holder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_prize = itemView.findViewById(R.id.tv_prize);
            tv_watch = itemView.findViewById(R.id.tv_watch);
            // Only the view button is wired for clicks.
            tv_watch.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // 防止快速点击
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // Clicks are dropped when no listener has been set through setOnItemClick.
            if (onItem == null) {
                return;
            }
            // The bean is looked up from the position stored during bind.
            onItem.setOnItem(v, prizeDetail.get((int) v.getTag()));
        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {
        void setOnItem(View v, PrizeDetailBean prizeDetailBean);
    }
}
