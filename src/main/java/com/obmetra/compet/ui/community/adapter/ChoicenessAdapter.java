/*
 * Shows short video entries with cover, title, author avatar and name, and a like count that also
 * works as a like or unlike toggle. Data arrives through setNewData and is then grown or replaced
 * in place by loadMore and refreshData. Each bind stores the position in the tags of the row and
 * the like view. The click handler reads that tag back to find the item and reports it to the
 * onItem listener, which performs the like request; notifyData then redraws that one row.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.ShortVideoImageView;

import java.util.List;

public class ChoicenessAdapter extends RecyclerView.Adapter<ChoicenessAdapter.ViewHolder> {

    private Context context;
    private List<TikTokBean> mMomentList;

    public ChoicenessAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<TikTokBean> mMomentList) {
        this.mMomentList = mMomentList;
        notifyDataSetChanged();
    }

    /**
     * onBindViewHolder here ignores payloads, so the payload string still leads to a full rebind
     * of that row.
     */
    public void notifyData(int itemPosition) {
        notifyItemChanged(itemPosition, "刷新点赞消息");
    }

    public int getListSize() {
        // Throws if setNewData has not run yet, unlike getItemCount, which treats a null list as
        // empty.
        return mMomentList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_ params set on the item layout's root.
        View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_video_list, null);
        return new ViewHolder(views);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TikTokBean item = mMomentList.get(position);
        holder.tv_title.setText(item.getIntroduction());
        holder.tv_name.setText(item.getReal_name());
        // A selected like view marks a liked item, and any nonzero has_vote counts as liked.
        if (item.getHas_vote() == 0) {
            holder.tv_like_count.setSelected(false);
        } else {
            holder.tv_like_count.setSelected(true);
        }
        // With zero votes, a Chinese prompt meaning "grab the first like" replaces the number.
        if (item.getVote_count() == 0) {
            holder.tv_like_count.setText("抢首赞");
        } else {
            holder.tv_like_count.setText(TimeStampUtils.formatNum(item.getVote_count() + "", false));
        }
        GlideLoadUtils.getInstance().glideLoadImage(context, item.getCover(), holder.iv_cover, R.mipmap.place_video_image);
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, item.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);

        // Tags are refreshed on every bind, so the shared click handler always reads the row's
        // current position.
        holder.ll_moment.setTag(position);
        holder.tv_like_count.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mMomentList == null ? 0 : mMomentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_moment;
        private ShortVideoImageView iv_cover;
        private TextView tv_title;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_like_count;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_moment = itemView.findViewById(R.id.ll_moment);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);

            ll_moment.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_moment:
                    if (onItem != null) {
                        // The tag holds a boxed Integer set in onBindViewHolder, and it selects
                        // which item is reported.
                        onItem.setOnItem(v, mMomentList.get((Integer) v.getTag()));
                    }
                    break;
                case R.id.tv_like_count:
                    int position = (int) v.getTag();
                    TikTokBean item = mMomentList.get(position);
                    // has_vote 0 asks the listener to like, and anything else asks it to unlike.
                    // The item itself is not changed here.
                    if (item.getHas_vote() == 0) {
                        if (onItem != null) {
                            onItem.setLikeItem(position, item);
                        }
                    } else {
                        if (onItem != null) {
                            onItem.setUnLikeItem(position, item);
                        }
                    }

                    break;
            }
        }
    }

    public void setOnItemClick(onItem listener) {
        this.onItem = listener;
    }

    private onItem onItem;

    public interface onItem {
        void setOnItem(View view, TikTokBean momentTypeBean);

        void setLikeItem(int position, TikTokBean momentTypeBean);

        void setUnLikeItem(int position, TikTokBean momentTypeBean);
    }

    /**
     * Adds to the list object given by setNewData, so the caller's list grows too and must be
     * mutable.
     */
    public void loadMore(List<TikTokBean> momentTypeList) {
        mMomentList.addAll(momentTypeList);
        notifyDataSetChanged();
    }

    /**
     * Clearing and refilling keeps the same list object rather than replacing it.
     */
    public void refreshData(List<TikTokBean> momentTypeList) {
        mMomentList.clear();
        mMomentList.addAll(momentTypeList);
        notifyDataSetChanged();
    }

    /**
     * Each position gets its own view type, so rows are not recycled across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
