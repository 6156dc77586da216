/*
 * Feeds a RecyclerView of moment cards from a list of MomentBean held by reference. setNewData
 * installs the list, and loadMore and refreshData append to it or replace its contents in place.
 * Each full bind copies the title, teacher name, like state and count, live badge, label and two
 * images into the row. Each bound row stores its position as a view tag, and the holder's click
 * and like callbacks read it back to hand the matching bean to the single onItem listener set
 * through setOnItemClick.
 */
package com.obmetra.compet.ui.moment.adapter;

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
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.view.RoundImageView;

import java.util.List;

/**
 * @描述: 发现适配器
 */
public class MomentAdapter extends RecyclerView.Adapter<MomentAdapter.ViewHolder> {
    /**
     * Stored by reference, not copied, and loadMore and refreshData mutate it, so it must be a
     * list that accepts addAll and clear; it stays null until setNewData runs.
     */
    private List<MomentBean> mMomentList;
    private Context context;
    /**
     * Sole receiver of row clicks and like toggles; while it is null those events are dropped.
     */
    private onItem onItem;

    public MomentAdapter(Context context) {
        this.context = context;
    }

    //来自外部设置新数据
    public void setNewData(List<MomentBean> mMomentList) {
        this.mMomentList = mMomentList;
        notifyDataSetChanged();
    }

    //局部刷新某项的点赞状态
    public void notifyData(int position) {
        // Any non-empty payload routes the bind to the partial branch of the three-argument
        // onBindViewHolder, so only this row's like button and count are redrawn and its images
        // are not reloaded.
        notifyItemChanged(position, "刷新点赞消息");
    }

    /**
     * Throws if setNewData has not yet supplied a list or if the index is out of range.
     */
    public MomentBean getNewData(int position) {
        return mMomentList.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_moment_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, as after notifyDataSetChanged; a payload sent
        // by notifyData updates only the like fields.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            MomentBean mComboCardBean = mMomentList.get(position);
            holder.iv_like.setLiked(mComboCardBean.isVideoIsLike());
            holder.tv_like_count.setText(mComboCardBean.getVideoLikeCount() + "");
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MomentBean mMomentBean = mMomentList.get(position);
        holder.tv_title.setText(mMomentBean.getVideoTitle());
        holder.tv_name.setText(mMomentBean.getTeacherName());
        holder.iv_like.setLiked(mMomentBean.isVideoIsLike());
        holder.tv_like_count.setText(mMomentBean.getVideoLikeCount() + "");
        // The live badge shows only when the status equals this exact text; equals is called on
        // the status, so the status must be non-null.
        if (mMomentBean.getVideoLiveStatus().equals("直播中")) {
            holder.tv_live.setVisibility(View.VISIBLE);
        } else {
            holder.tv_live.setVisibility(View.GONE);
        }

        // An empty label hides the type badge; any other label is shown as its text.
        if (mMomentBean.getVideoLabel().equals("")) {
            holder.tv_video_type.setVisibility(View.GONE);
        } else {
            holder.tv_video_type.setVisibility(View.VISIBLE);
            holder.tv_video_type.setText(mMomentBean.getVideoLabel());
        }

        GlideLoadUtils.getInstance().glideLoadImage(context, mMomentBean.getVideoCover(), holder.iv_cover, R.mipmap.place_video_image);
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, mMomentBean.getTeacherHead(), holder.iv_head, R.mipmap.icon_place_head);

        // The holder callbacks look the bean up by these tags; the tags are rewritten on every
        // full bind, while the payload branch leaves them as they were.
        holder.itemView.setTag(position);
        holder.iv_like.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to its RecyclerView before
        // setNewData runs.
        return mMomentList == null ? 0 : mMomentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView reuses
        // a holder only for the same position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, OnLikeListener {
        private LinearLayout ll_moment;
        private RoundImageView iv_cover;
        private TextView tv_live, tv_video_type;
        private TextView tv_title, tv_name, tv_like_count;
        private LikeButton iv_like;
        private ImageView iv_head;

        public ViewHolder(@NonNull View view) {
            super(view);
            ll_moment = (LinearLayout) view.findViewById(R.id.ll_moment);
            iv_cover = (RoundImageView) view.findViewById(R.id.iv_cover);
            tv_live = (TextView) view.findViewById(R.id.tv_live);
            tv_video_type = (TextView) view.findViewById(R.id.tv_video_type);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_like = (LikeButton) view.findViewById(R.id.iv_like);
            tv_like_count = (TextView) view.findViewById(R.id.tv_like_count);
            ll_moment.setOnClickListener(this);
            iv_like.setOnLikeListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItem != null) {
                onItem.setOnItem(view, (Integer) (view.getTag()), mMomentList.get((Integer) (view.getTag())));
            }
        }

        @Override
        public void liked(LikeButton likeButton) {
            // The LikeButton has already flipped its own state; this reports the tagged position
            // and the bean at that position so the listener can record the like.
            if (onItem != null) {
                onItem.setLikeItem((Integer) (likeButton.getTag()), mMomentList.get((Integer) (likeButton.getTag())));
            }
        }

        @Override
        public void unLiked(LikeButton likeButton) {
            if (onItem != null) {
                onItem.setUnLikeItem((Integer) (likeButton.getTag()), mMomentList.get((Integer) (likeButton.getTag())));
            }
        }
    }


    public interface onItem {
        void setOnItem(View view, int position, MomentBean mComboCardBean);

        void setLikeItem(int position, MomentBean mComboCardBean);

        void setUnLikeItem(int position, MomentBean mComboCardBean);
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Appends to the list given to setNewData and then redraws every row; setNewData must have run
     * first.
     */
    public void loadMore(List<MomentBean> mComboCardBeanList) {
        mMomentList.addAll(mComboCardBeanList);
        notifyDataSetChanged();
    }

    public void refreshData(List<MomentBean> mComboCardBeanList) {
        // Empties and refills the same list object, so the list the caller passed to setNewData
        // changes as well.
        mMomentList.clear();
        mMomentList.addAll(mComboCardBeanList);
        notifyDataSetChanged();
    }
}
