/*
 * Lists video search results, each row showing the introduction styled against the search text,
 * the author name and avatar, the cover and a like count. setNewData supplies the list and the
 * search text, and loadMore and refreshData then change that same list in place. Binding stores
 * the row position as a tag on the clickable views, and the holder's click handler reads it back
 * to report an item tap or a like or unlike request to the onItem listener. The adapter never
 * changes a bean itself; after the listener updates one, notifyData(position) redraws that row.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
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

public class SearchVideoAdapter extends RecyclerView.Adapter<SearchVideoAdapter.ViewHolder> {

    private Context context;
    /**
     * Search text kept from setNewData and passed to matcherSearchText for every bound row.
     */
    private String content;
    private List<TikTokBean> mMomentList;
    private SearchVideoAdapter.onItem onItem;

    public SearchVideoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference, so later loadMore and refreshData calls add to and clear
     * the caller's own list object.
     */
    public void setNewData(List<TikTokBean> momentList, String content) {
        this.mMomentList = momentList;
        this.content = content;
        notifyDataSetChanged();
    }

    //数据更新
    public void notifyData(int position) {
        // The string goes in as a change payload, but since only the two-argument onBindViewHolder
        // is overridden, RecyclerView rebinds the whole row.
        notifyItemChanged(position, "刷新点赞消息");
    }

    /**
     * 获取数据列表大小
     */
    public int getListSize() {
        return mMomentList.size();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_video_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 数据绑定
     */
    @Override
    public void onBindViewHolder(final SearchVideoAdapter.ViewHolder holder, int position) {
        TikTokBean bean = mMomentList.get(position);
        // The introduction, the stored search text and a fixed color go to
        // TimeStampUtils.matcherSearchText, and the SpannableString it returns becomes the title.
        SpannableString spannableString = TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"), bean.getIntroduction(), content);
        holder.tv_title.setText(spannableString);
        holder.tv_name.setText(bean.getReal_name());
        // A has_vote of 0 leaves the like view unselected and any other value selects it; the
        // click handler uses the same test to choose between like and unlike.
        if (bean.getHas_vote() == 0) {
            holder.tv_like_count.setSelected(false);
        } else {
            holder.tv_like_count.setSelected(true);

        }
        // A count of zero shows a fixed label instead of a number; otherwise the count is turned
        // into a string for TimeStampUtils.formatNum.
        if (bean.getVote_count() == 0) {
            holder.tv_like_count.setText("抢首赞");
        } else {
            holder.tv_like_count.setText(TimeStampUtils.formatNum(bean.getVote_count() + "", false));

        }
        GlideLoadUtils.getInstance().glideLoadImage(context, bean.getCover(), holder.iv_cover, R.mipmap.place_video_image);
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, bean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        // Both clickable views carry the bound position so onClick can find the bean in the
        // current list.
        holder.ll_moment.setTag(position);
        holder.tv_like_count.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mMomentList == null ? 0 : mMomentList.size();
    }

    public void setOnItemClick(SearchVideoAdapter.onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Appends to the current list and redraws everything, so setNewData must have supplied a list
     * first.
     */
    public void loadMore(List<TikTokBean> list) {
        mMomentList.addAll(list);
        notifyDataSetChanged();
    }

    public void refreshData(List<TikTokBean> list) {
        mMomentList.clear();
        mMomentList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 定义ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_moment;//图片、文字、视频
        private ShortVideoImageView iv_cover;
        private TextView tv_title;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_like_count;//点赞数量

        public ViewHolder(View view) {
            super(view);
            ll_moment = (LinearLayout) view.findViewById(R.id.ll_moment);
            iv_cover = (ShortVideoImageView) view.findViewById(R.id.iv_cover);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_like_count = (TextView) view.findViewById(R.id.tv_like_count);
            ll_moment.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_moment:  //事件
                    if (onItem != null) {
                        onItem.setOnItem(view, mMomentList.get((int) view.getTag()));
                    }
                    break;
                case R.id.tv_like_count: //点赞
                    // Example: a tap on the like view of row 3 with has_vote 0 calls
                    // setLikeItem(3, bean); with has_vote 1 it calls setUnLikeItem(3, bean).
                    int position = (int) view.getTag();
                    TikTokBean bean = mMomentList.get(position);
                    if (bean.getHas_vote() == 0) {
                        if (onItem != null) {
                            onItem.setLikeItem(position, bean);
                        }
                    } else {
                        if (onItem != null) {
                            onItem.setUnLikeItem(position, bean);
                        }
                    }
                    break;
            }
        }
    }

    public interface onItem {
        void setOnItem(View view, TikTokBean bean);

        void setLikeItem(int position, TikTokBean bean);

        void setUnLikeItem(int position, TikTokBean bean);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for that same
        // position.
        return position;
    }
}
