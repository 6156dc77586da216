/*
 * Binds like messages to RecyclerView rows showing the liker's name, the vote time, a cover image
 * and an avatar. It handles its list like the comment adapter: setNewData stores the list
 * reference, loadMore appends to it, refreshData clears and refills it, and each call notifies the
 * whole data set. A row click finds its bean through the position stored as the row container's
 * tag and goes to the onItem listener if one is set.
 */
package com.obmetra.compet.ui.message.adapter;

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
import com.obmetra.compet.ui.message.entity.DKLikeBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class MessageLikeAdapter extends RecyclerView.Adapter<MessageLikeAdapter.HolderMoment> {

    private Context context;
    private onItem onItem;
    /**
     * Null until setNewData is called, and getItemCount returns zero in that case.
     */
    private List<DKLikeBean.DataBean.ListBean> mMomentList;


    public void setNewData(List<DKLikeBean.DataBean.ListBean> list) {
        this.mMomentList = list;
        notifyDataSetChanged();
    }

    public int getListSize() {
        return mMomentList.size();
    }

    public DKLikeBean.DataBean.ListBean getNewData(int position) {
        return mMomentList.get(position);
    }

    public MessageLikeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HolderMoment onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_message_like_list, parent, false);
        return new HolderMoment(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageLikeAdapter.HolderMoment holder, int position) {
        DKLikeBean.DataBean.ListBean like = mMomentList.get(position);

        holder.tv_title.setText(like.getReal_name());
        holder.tv_time.setText(like.getVote_time_msg());
        // Cover and avatar load with the same placeholder and a radius value of 15.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, like.getCover(), holder.iv_cover, R.mipmap.place_question_image,15);
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, like.getAvatar(), holder.iv_head, R.mipmap.place_question_image,15);

        // Rewritten on each bind so a recycled view reports the position of the row it now shows.
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mMomentList == null ? 0 : mMomentList.size();
    }

    public class HolderMoment extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_item;
        private ImageView iv_head,iv_cover,iv_like;
        private TextView tv_title, tv_time;

        public HolderMoment(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_like = itemView.findViewById(R.id.iv_like);
            tv_time = itemView.findViewById(R.id.tv_time);

            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_item:
                    if (onItem != null) {
                        // Only the row container has this listener, so this one case is handled.
                        // The tag is unboxed to index the list.
                        onItem.setOnItem(v, (Integer)v.getTag(), mMomentList.get((Integer) v.getTag()));
                    }
                    break;
            }
        }
    }

    public interface onItem {
        void setOnItem(View view, int position, DKLikeBean.DataBean.ListBean bean);
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Appends to the list given to setNewData, which must already be set.
     */
    public void loadMore(List<DKLikeBean.DataBean.ListBean> list) {
        mMomentList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties and refills that same list instead of replacing the reference.
     */
    public void refreshData(List<DKLikeBean.DataBean.ListBean> remarkList) {
        mMomentList.clear();
        mMomentList.addAll(remarkList);
        notifyDataSetChanged();
    }
}
