/*
 * Binds square cards, each showing a name, a circular avatar and a cover taken from the card's
 * first works entry. iv_player is shown unless that entry's type is "0". Each card's position is
 * stored as the tag of rl_item. The holder's click handler reads it back and opens
 * BackgroundDetailActivity with the card id.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.activity.BackgroundDetailActivity;
import com.obmetra.compet.ui.community.entity.SquareCardListBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.SquareImageView;

import java.util.List;

public class BackgroundThreeAdapter extends RecyclerView.Adapter<BackgroundThreeAdapter.Holder> {

    private Context context;
    private List<SquareCardListBean> list;

    public BackgroundThreeAdapter(List<SquareCardListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setNewData(List<SquareCardListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_background_child_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SquareCardListBean square_card_list = list.get(position);
        holder.tv_name.setText(square_card_list.getReal_name());
        // The avatar is cropped to a circle, and the same placeholder image is used while loading,
        // for a null URL and on error.
        RequestBuilder<Drawable> builder = Glide.with(context).load(square_card_list.getAvatar());
        builder.apply(RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.icon_place_head).fallback(R.mipmap.icon_place_head)
                .error(R.mipmap.icon_place_head)).into(holder.iv_head);
        // getWorks_url() must be non-null; only its first entry is used for the cover and for the
        // iv_player choice.
        if (square_card_list.getWorks_url().size() > 0) {
            Glide.with(context).load(square_card_list.getWorks_url().get(0).getUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.image_place_topic)
                            .fallback(R.mipmap.image_place_topic).error(R.mipmap.image_place_topic))
                    .into(holder.iv_cover);
            // Type "0" hides iv_player and any other value shows it; a null type fails here.
            if (square_card_list.getWorks_url().get(0).getType().equals("0")) {
                holder.iv_player.setVisibility(View.GONE);
            } else {
                holder.iv_player.setVisibility(View.VISIBLE);
            }
        } else {
            // With no works, both the icon and the cover are set explicitly, so a recycled row
            // cannot keep the previous card's image or icon.
            holder.iv_player.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.image_place_topic).into(holder.iv_cover);
        }
        // The tag goes on rl_item because that view carries the click listener that reads it.
        holder.rl_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_player, iv_head;
        private SquareImageView iv_cover;
        private TextView tv_name;
        private RelativeLayout rl_item;

        public Holder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_player = itemView.findViewById(R.id.iv_player);
            tv_name = itemView.findViewById(R.id.tv_name);
            rl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps inside NoFastClickUtils' window are ignored, so a quick double tap opens the
            // detail page only once.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // 获取当前项的位置
            int position = (int) view.getTag();
            SquareCardListBean card_list = list.get(position);
            Intent intent = new Intent(context, BackgroundDetailActivity.class);
            // The detail screen receives the card id under the "intent_square_id" extra key.
            intent.putExtra("intent_square_id", card_list.getId());
            context.startActivity(intent);
        }
    }
}
