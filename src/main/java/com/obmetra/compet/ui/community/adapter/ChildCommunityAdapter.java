/*
 * Binds a list of TikTokBean items into cards showing a cover, an avatar, a title, a name, a like
 * button and a like count. Clicks and like toggles go to the single onItem listener, together with
 * the bean found through the position tag set at bind time. The list object is the caller's own,
 * taken in setNewData. loadMore and refreshData change that same object in place, so setNewData
 * must run first. notifyData sends a payload, so only the like state and count are rebound and the
 * images are not reloaded.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.view.ShortVideoImageView;

import java.util.List;

public class ChildCommunityAdapter extends RecyclerView.Adapter<ChildCommunityAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until setNewData runs; getItemCount allows for that, but getListSize, loadMore and
     * refreshData read it directly.
     */
    private List<TikTokBean> mMomentList;

    public ChildCommunityAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<TikTokBean> mMomentList) {
        this.mMomentList = mMomentList;
        notifyDataSetChanged();
    }

    public void notifyData(int position) {
        // The payload text itself is never read; any non-empty payload list sends the bind to the
        // partial branch below.
        notifyItemChanged(position, "刷新点赞消息");
    }

    public int getListSize() {
        return mMomentList.size();
    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params of the XML root are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_community_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Partial bind: only the like state and the count are rewritten, so the cover and the
            // avatar are not loaded again.
            TikTokBean communityBean = mMomentList.get(position);
            //判断是否有投票
            if (communityBean.getHas_vote() == 0) {
                holder.iv_like.setLiked(false);
            } else {
                holder.iv_like.setLiked(true);
            }
            //判断投票数量
            if (communityBean.getVote_count() < 10000) {
                holder.tv_like_count.setText(communityBean.getVote_count() + "");
            } else {
                holder.tv_like_count.setText("1w+");
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TikTokBean communityBean = mMomentList.get(position);
        holder.tv_title.setText(communityBean.getIntroduction());
        holder.tv_name.setText(communityBean.getReal_name());
        //判断是否有投票
        if (communityBean.getHas_vote() == 0) {
            holder.iv_like.setLiked(false);
        } else {
            holder.iv_like.setLiked(true);
        }
        //判断投票数量
        if (communityBean.getVote_count() < 10000) {
            holder.tv_like_count.setText(communityBean.getVote_count() + "");
        } else {
            holder.tv_like_count.setText("1w+");
        }
        //绑定图片
        GlideLoadUtils.getInstance().glideLoadImage(context, communityBean.getCover(), holder.iv_cover, R.mipmap.place_video_image);
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, communityBean.getAvatar(), holder.iv_head, R.drawable.icon_place_head);

        // The click handlers read these tags back to index mMomentList, so a tag holds the
        // position from the last full bind.
        holder.ll_moment.setTag(position);
        holder.iv_like.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mMomentList == null ? 0 : mMomentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, OnLikeListener {

        private LinearLayout ll_moment;
        private ShortVideoImageView iv_cover;
        private TextView tv_title;
        private ImageView iv_head;
        private TextView tv_name;
        private LikeButton iv_like;
        private TextView tv_like_count;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_moment = itemView.findViewById(R.id.ll_moment);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_like = itemView.findViewById(R.id.iv_like);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            ll_moment.setOnClickListener(this);
            iv_like.setOnLikeListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItem != null) {
                onItem.setOnItem(view, mMomentList.get((Integer) view.getTag()));
            }
        }

        @Override
        public void liked(LikeButton likeButton) {
            if (onItem != null) {
                onItem.setLikeItem((Integer) likeButton.getTag(), mMomentList.get((Integer) likeButton.getTag()));
            }
        }

        @Override
        public void unLiked(LikeButton likeButton) {
            if (onItem != null) {
                onItem.setUnLikeItem((Integer) likeButton.getTag(), mMomentList.get((Integer) likeButton.getTag()));
            }
        }
    }

    /**
     * Single listener, null until setOnItemClick; every callback is skipped while it is null.
     */
    private onItem onItem;

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {
        void setOnItem(View view, TikTokBean bean);

        void setLikeItem(int i, TikTokBean bean);

        void setUnLikeItem(int i, TikTokBean bean);
    }

    public void loadMore(List<TikTokBean> messageLs) {
        // Appends to the list object taken in setNewData and redraws every row.
        mMomentList.addAll(messageLs);
        notifyDataSetChanged();
    }

    public void refreshData(List<TikTokBean> messageLs) {
        mMomentList.clear();
        mMomentList.addAll(messageLs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so RecyclerView reuses
        // a holder only for the same position.
        return position;
    }
}
