/*
 * Binds each work in the nested grid: content text, author name and avatar, a cover from the first
 * work URL, a play icon, and a like count that also works as a like/unlike toggle. Each bind
 * stores the item's position as the tag of the row and of the like view. The shared click handler
 * reads that tag back to find the bean in mMomentList. Row taps go to onItem.setOnItem, and like
 * taps go to setLikeItem or setUnLikeItem depending on whether the user has already voted.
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
import com.obmetra.compet.ui.community.entity.LessonExcelBean;
import com.obmetra.compet.ui.community.entity.WorksUrlBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.RoundImageView;

import java.util.List;

/*
 *
 *功能:作品子列表条目
 */


public class LessonExcelChildAdapter extends RecyclerView.Adapter<LessonExcelChildAdapter.ViewHolder> {
    private List<LessonExcelBean.DataBean.SquareListBean.ListBean> mMomentList;
    private Context context;
    private onItem onItem;

    public LessonExcelChildAdapter(Context context, List<LessonExcelBean.DataBean.SquareListBean.ListBean> mMomentList) {
        this.context = context;
        this.mMomentList = mMomentList;
    }

    /**
     * Swaps in the new list reference and rebinds every item, which also refreshes the position
     * tags that the click handler reads.
     */
    public void setNewData(List<LessonExcelBean.DataBean.SquareListBean.ListBean> mMomentList) {
        this.mMomentList = mMomentList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sk_item_lesson_excel_child_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        LessonExcelBean.DataBean.SquareListBean.ListBean bean = mMomentList.get(i);
        holder.tv_title.setText(bean.getContent());
        holder.tv_name.setText(bean.getReal_name());
        // has_vote 0 leaves the like view unselected and any other value selects it, so the
        // selector state matches the request a tap will send.
        if (bean.getHas_vote() == 0) {
            holder.tv_like_count.setSelected(false);
        } else {
            holder.tv_like_count.setSelected(true);
        }
        // The count arrives as a string. Exactly "0" shows a first-like prompt instead of a
        // number, and any other value is passed through TimeStampUtils.formatNum for display.
        if (bean.getVote_count().equals("0")) {
            holder.tv_like_count.setText("抢首赞");
        } else {
            holder.tv_like_count.setText(TimeStampUtils.formatNum(bean.getVote_count(), false));
        }
        // A cover is requested only when at least one work URL exists, and only the first entry is
        // used, cast to WorksUrlBean.
        if (bean.getWorks_url().size() > 0) {
            GlideLoadUtils.getInstance().glideLoadImage(context, ((WorksUrlBean) bean.getWorks_url().get(0)).getUrl(), holder.iv_cover, R.mipmap.place_video_image);
        }
        //作品类型为"0"时不显示播放图标
        if (bean.getWorks_type().equals("0")) {
            holder.iv_video_play.setVisibility(View.GONE);
        } else {
            holder.iv_video_play.setVisibility(View.VISIBLE);
        }
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, bean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        // Both tags hold the position from this bind and are rewritten whenever the row is
        // rebound.
        holder.ll_moment.setTag(i);
        holder.tv_like_count.setTag(i);
    }


    @Override
    public int getItemCount() {
        return mMomentList == null ? 0 : mMomentList.size();
    }


    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {
        void setOnItem(int i, LessonExcelBean.DataBean.SquareListBean.ListBean bean);

        void setLikeItem(int i, LessonExcelBean.DataBean.SquareListBean.ListBean bean);

        void setUnLikeItem(int i, LessonExcelBean.DataBean.SquareListBean.ListBean bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_moment;
        private RoundImageView iv_cover;
        private TextView tv_title, tv_name, tv_like_count;
        private ImageView iv_head, iv_video_play;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_moment = itemView.findViewById(R.id.ll_moment);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            iv_video_play = itemView.findViewById(R.id.iv_video_play);
            ll_moment.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_moment:
                    // The tag is the index stored at the last bind, and it is used both as the
                    // reported position and to fetch the bean.
                    if (onItem != null)
                        onItem.setOnItem((Integer) v.getTag(), mMomentList.get((Integer) v.getTag()));
                    break;
                case R.id.tv_like_count:
                    int position = (Integer) v.getTag();
                    LessonExcelBean.DataBean.SquareListBean.ListBean bean = mMomentList.get(position);
                    // The callback is chosen from the bean's current has_vote: 0 sends a like and
                    // any other value sends an unlike. has_vote is not changed here, so later taps
                    // keep choosing the same callback until the bean is updated and rebound.
                    if (bean.getHas_vote() == 0) {
                        if (onItem != null) onItem.setLikeItem(position, bean);
                    } else {
                        if (onItem != null) onItem.setUnLikeItem(position, mMomentList.get(position));
                    }
                    break;
            }
        }
    }

}
