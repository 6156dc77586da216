/*
 * Shows a grid of short-video works in a RecyclerView, switching between an owner layout and a
 * visitor layout depending on whether other_id matches the logged-in user id. setNewData must
 * supply the list before deleteWork, getListSize, loadMore or refreshData are used, since only
 * getItemCount tolerates a null list. Every list change ends in notifyDataSetChanged, which
 * rebinds rows and refreshes the position tag that the click handlers use to find each bean.
 * notifyData triggers a lighter payload bind that rewrites only the count text.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.PublishVideoImageView;

import java.util.List;

public class MyWorksAdapter extends RecyclerView.Adapter<MyWorksAdapter.ViewHolder>{
    private Context context;
    private List<TikTokBean> mMomentList;
    /**
     * Compared with LoginUtil.getUserId() on every bind: equal selects the owner layout (view
     * counts and review overlays), anything else selects the visitor layout (vote counts and vote
     * state).
     */
    private String other_id = "";
    private onItem onItem;

    public MyWorksAdapter(Context context) {
        this.context = context;
    }

    /**
     * Removes at most the first item whose id matches; when nothing matches the list is unchanged
     * but a full refresh still runs.
     */
    public void deleteWork(String id){
        for (int i = 0; i < mMomentList.size(); i++) {
            if (mMomentList.get(i).getId().equals(id)){
                mMomentList.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setNewData(List<TikTokBean> list,String other_id){
        // The caller's list object is kept, not copied, so loadMore and refreshData later modify
        // that same list.
        mMomentList = list;
        this.other_id = other_id;
        notifyDataSetChanged();
    }

    /**
     * The non-empty payload sends the rebind down the partial path of the three-argument
     * onBindViewHolder, so the cover image is not reloaded; the payload's content is never
     * inspected.
     */
    public void notifyData(int positon){
        notifyItemChanged(positon,"刷新浏览数量");
    }

    public int getListSize(){
        return mMomentList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_publish_works_list,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // No payload means RecyclerView wants a complete bind, so this delegates to the
        // two-argument overload.
        if (payloads.isEmpty()) {
            // 需要刷新全部
            onBindViewHolder(holder, position);
        } else {
            TikTokBean bean = mMomentList.get(position);
            // In the owner branch only approved works (is_valid 1) get their view count rewritten;
            // pending and rejected rows are left as they are.
            if(other_id.equals(LoginUtil.getUserId())){
                //自己
                if(bean.getIs_valid() == 1){
                    holder.tv_look_count.setVisibility(View.VISIBLE);
                    holder.tv_like_count.setVisibility(View.GONE);
                    holder.tv_look_count.setText(TimeStampUtils.formatNum(""+bean.getLook_count(),false));
                }
            }else{
                //陌生人
                holder.tv_look_count.setVisibility(View.GONE);
                // The visitor branch rewrites the vote count and its selected state without
                // checking is_valid.
                holder.tv_like_count.setVisibility(View.VISIBLE);
                holder.tv_like_count.setText(TimeStampUtils.formatNum(""+bean.getVote_count(),false));
                // has_vote 0 shows the unselected style; any other value, such as 1, shows it as
                // voted.
                if(bean.getHas_vote() == 0){
                    holder.tv_like_count.setSelected(false);
                }else{
                    holder.tv_like_count.setSelected(true);
                }
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TikTokBean bean = mMomentList.get(position);

        // Each branch handles is_valid 1, 0 and -1; any other value sets no visibility, so the row
        // keeps whatever the holder last showed.
        if(other_id.equals(LoginUtil.getUserId())){
            //自己
            if(bean.getIs_valid() == 1){
                //审核通过
                holder.tv_look_count.setVisibility(View.VISIBLE);
                holder.tv_like_count.setVisibility(View.GONE);
                holder.iv_background.setVisibility(View.GONE);
                holder.iv_review.setVisibility(View.GONE);
                holder.tv_look_count.setText(TimeStampUtils.formatNum(""+bean.getLook_count(),false));
            }else if(bean.getIs_valid() == 0){
                //待审核
                holder.tv_look_count.setVisibility(View.GONE);
                holder.tv_like_count.setVisibility(View.GONE);
                // Pending and rejected works both show the background and review overlay and
                // differ only in the icon: icon_review for 0, icon_failed for -1.
                holder.iv_background.setVisibility(View.VISIBLE);
                holder.iv_review.setVisibility(View.VISIBLE);
                holder.iv_review.setImageResource(R.mipmap.icon_review);
            }else if(bean.getIs_valid() == -1){
                //审核不通过
                holder.tv_look_count.setVisibility(View.GONE);
                holder.tv_like_count.setVisibility(View.GONE);
                holder.iv_background.setVisibility(View.VISIBLE);
                holder.iv_review.setVisibility(View.VISIBLE);
                holder.iv_review.setImageResource(R.mipmap.icon_failed);

            }
        }else{
            //陌生人
            if(bean.getIs_valid() == 1){
                //审核通过
                holder.tv_look_count.setVisibility(View.GONE);
                holder.tv_like_count.setVisibility(View.VISIBLE);
                holder.iv_background.setVisibility(View.GONE);
                holder.iv_review.setVisibility(View.GONE);
                holder.tv_like_count.setText(TimeStampUtils.formatNum(""+bean.getVote_count(),false));
                if(bean.getHas_vote() == 0){
                    holder.tv_like_count.setSelected(false);
                }else{
                    holder.tv_like_count.setSelected(true);
                }
            }else if(bean.getIs_valid() == 0){
                //待审核
                holder.tv_look_count.setVisibility(View.GONE);
                holder.tv_like_count.setVisibility(View.GONE);
                holder.iv_background.setVisibility(View.VISIBLE);
                holder.iv_review.setVisibility(View.VISIBLE);
                holder.iv_review.setImageResource(R.mipmap.icon_review);
            }else if(bean.getIs_valid() == -1){
                //审核不通过
                holder.tv_look_count.setVisibility(View.GONE);
                holder.tv_like_count.setVisibility(View.GONE);
                holder.iv_background.setVisibility(View.VISIBLE);
                holder.iv_review.setVisibility(View.VISIBLE);
                holder.iv_review.setImageResource(R.mipmap.icon_failed);
            }
        }

        // The cover loads on every full bind, with place_video_image as the placeholder.
        GlideLoadUtils.getInstance().glideLoadImage(context,
                bean.getCover(),holder.iv_cover, R.mipmap.place_video_image);

        // The position is stored on the clickable container so onClick and onLongClick can look up
        // the bean; it stays current because each list change triggers a rebind.
        holder.rl_moment.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Before setNewData runs the list is null, and the adapter reports zero rows instead of
        // failing.
        return mMomentList == null?0:mMomentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the row
        // at the same position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private RelativeLayout rl_moment;
        private PublishVideoImageView iv_cover;
        private TextView tv_look_count,tv_like_count;
        private ImageView iv_background,iv_review;

        public ViewHolder(@NonNull View view) {
            super(view);
            rl_moment = view.findViewById(R.id.rl_moment);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_look_count = view.findViewById(R.id.tv_look_count);
            tv_like_count = view.findViewById(R.id.tv_like_count);
            iv_background = view.findViewById(R.id.iv_background);
            iv_review = view.findViewById(R.id.iv_review);
            // Both listeners sit on rl_moment because that view carries the position tag that the
            // handlers read.
            rl_moment.setOnClickListener(this);
            rl_moment.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onItem != null){
                onItem.setOnItem(v,(int)v.getTag(),mMomentList.get((int)v.getTag()));
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if(onItem != null){
                onItem.setOnLongItem(v,(int)v.getTag(),mMomentList.get((int)v.getTag()));
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

    /**
     * Callbacks receive the tapped view, the adapter position taken from its tag, and the bean at
     * that position.
     */
    public interface onItem{
        void setOnItem(View view, int tag, TikTokBean bean);
        void setOnLongItem(View view, int tag, TikTokBean bean);
    }

    public void setOnItemClick(onItem onItem){
        this.onItem = onItem;
    }

    /**
     * Appends to the held list, so a list must already have been set through setNewData.
     */
    public void loadMore(List<TikTokBean> list){
        mMomentList.addAll(list);
        notifyDataSetChanged();
    }

    public void refreshData(List<TikTokBean> list){
        // Clears the held list in place and copies the new items into it, so any caller that still
        // references the list from setNewData sees the same contents.
        mMomentList.clear();
        mMomentList.addAll(list);
        notifyDataSetChanged();
    }
}
