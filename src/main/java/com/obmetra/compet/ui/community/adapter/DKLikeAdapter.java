/*
 * Shows DKLikeBean list entries as rows with a name, a vote time, a rounded cover and a rounded
 * avatar. A tap on ll_item calls the onItem listener with the view, the position read from the
 * view's tag, and the matching entry. Like the community adapter, it keeps the caller's list from
 * setNewData, and loadMore and refreshData change that list in place, so setNewData must run
 * before them.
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

import com.obmetra.compet.R;
import com.obmetra.compet.ui.message.entity.DKLikeBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class DKLikeAdapter extends RecyclerView.Adapter<DKLikeAdapter.HolderMoment> {

    private Context context;
    /**
     * Null until setNewData; only getItemCount checks for that.
     */
    private List<DKLikeBean.DataBean.ListBean> mMomentList;

    public DKLikeAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<DKLikeBean.DataBean.ListBean> mMomentList) {
        this.mMomentList = mMomentList;
        notifyDataSetChanged();
    }

    public int getListSize() {
        return mMomentList.size();
    }

    /**
     * Returns the entry at position straight from the list, with no range check.
     */
    public DKLikeBean.DataBean.ListBean getNewData(int position) {
        return mMomentList.get(position);
    }

    @Override
    @NonNull
    public HolderMoment onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_dklike_list, null);
        return new DKLikeAdapter.HolderMoment(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderMoment holder, int position) {
        DKLikeBean.DataBean.ListBean communityBean = mMomentList.get(position);
        holder.tv_title.setText(communityBean.getReal_name());
        holder.tv_time.setText(communityBean.getVote_time_msg());
        //绑定图片
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, communityBean.getCover(), holder.iv_cover, R.mipmap.place_question_image, 15);
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, communityBean.getAvatar(), holder.iv_head, R.mipmap.place_question_image, 15);
        // The position is stored as the tag on itemView for onClick to read back.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mMomentList == null ? 0 : mMomentList.size();
    }

    public class HolderMoment extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_item;
        private ImageView iv_head;
        private ImageView iv_cover;
        private TextView tv_title;
        private ImageView iv_like;
        private TextView tv_time;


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
        public void onClick(View view) {
            if (onItem != null) {
                // Passes the position as well as the entry, so the listener can refer back to the
                // row.
                onItem.setOnItem(view, (Integer) view.getTag(), mMomentList.get((Integer) view.getTag()));
            }
        }
    }

    /**
     * Null until setOnItemClick; onClick does nothing while it is null.
     */
    private DKLikeAdapter.onItem onItem;

    public void setOnItemClick(DKLikeAdapter.onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {
        void setOnItem(View view, int pos, DKLikeBean.DataBean.ListBean bean);

    }

    public void loadMore(List<DKLikeBean.DataBean.ListBean> messageLs) {
        mMomentList.addAll(messageLs);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the list object taken in setNewData, then redraws every row.
     */
    public void refreshData(List<DKLikeBean.DataBean.ListBean> messageLs) {
        mMomentList.clear();
        mMomentList.addAll(messageLs);
        notifyDataSetChanged();
    }
}
