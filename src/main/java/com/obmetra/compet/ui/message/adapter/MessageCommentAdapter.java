/*
 * Binds comment messages to RecyclerView rows showing an avatar, a cover image, name, time,
 * content, an optional quoted reply and a badge image chosen from VIP or level strings. setNewData
 * supplies the list reference, loadMore grows it and refreshData replaces its contents in place,
 * and each of these calls notifyDataSetChanged. onBindViewHolder stores the row position as a tag
 * on the row and on the badge. The holder's click handler reads that tag back to find the bean,
 * forwarding row clicks to the registered onItem listener and opening GradeRuleActivity for badge
 * clicks.
 */
package com.obmetra.compet.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.message.entity.MessageCommentBean;
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class MessageCommentAdapter extends RecyclerView.Adapter<MessageCommentAdapter.HolderMoment> {

    private Context context;
    private onItem onItem;
    /**
     * Shared by binding, click handling and the list-mutation methods; it stays null until
     * setNewData is called, and getItemCount reports zero in that case.
     */
    private List<MessageCommentBean.DataBean.ListBean> mCommentList;


    /**
     * Keeps the caller's list object itself rather than a copy, so later loadMore and refreshData
     * calls change that same list.
     */
    public void setNewData(List<MessageCommentBean.DataBean.ListBean> list) {
        this.mCommentList = list;
        notifyDataSetChanged();
    }

    public int getListSize() {
        return mCommentList.size();
    }

    /**
     * Returns the bean at the given adapter position, under the same bounds rules as List.get.
     */
    public MessageCommentBean.DataBean.ListBean getNewData(int position) {
        return mCommentList.get(position);
    }

    public MessageCommentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HolderMoment onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout is inflated against the parent view without attaching to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_message_comment_list, parent, false);
        return new HolderMoment(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageCommentAdapter.HolderMoment holder, int position) {
        MessageCommentBean.DataBean.ListBean comment = mCommentList.get(position);

        // Both images go through the same helper with the same placeholder and a radius value of
        // 15; the cover comes from the reply image field.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, comment.getReply_img(), holder.iv_cover, R.mipmap.place_question_image,15);
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, comment.getAvatar(), holder.iv_head, R.mipmap.place_question_image,15);
        holder.tv_name.setText(comment.getReal_name());
        holder.tv_time.setText(comment.getCreate_time_msg());
        // handleText gets the text plus 14, and the quoted reply below is passed the same value.
        holder.tv_content.handleText(comment.getContent(), 14);

        // The quoted-reply block is hidden when the reply content is the empty string. Both
        // branches set visibility explicitly because a recycled row may still carry the previous
        // row's state.
        if (comment.getReply_content().equals("")) {
            holder.rl_parent_comment.setVisibility(View.GONE);
        }else {
            holder.rl_parent_comment.setVisibility(View.VISIBLE);
            holder.tv_parent_comment.handleText(comment.getReply_content(), 14);
        }

        // Any VIP level other than "0" takes precedence over the ordinary level, and "1", "2" or
        // "3" picks the bronze, silver or gold badge with a matching name colour. For any other
        // non-zero value the badge is made visible, but its image and the name colour keep
        // whatever the recycled row last had.
        if (!comment.getVip_level().equals("0")) {
            holder.iv_energy.setVisibility(View.VISIBLE);
            if (comment.getVip_level().equals("1")) {
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            }else if (comment.getVip_level().equals("2")) {
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            }else if (comment.getVip_level().equals("3")) {
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        }else {
            // 黑色 代表没有VIP
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            // Without VIP the name colour is reset, and a level of "-1" hides the badge entirely.
            // Levels "0" through "9" each pick one of ten images, so "4" shows grade_four. A level
            // outside that set leaves the badge visible with its previous image.
            if (comment.getLevel().equals("-1")) {
                holder.iv_energy.setVisibility(View.GONE);
            }else {
                holder.iv_energy.setVisibility(View.VISIBLE);
                if (comment.getLevel().equals("0")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_zero);
                }else if (comment.getLevel().equals("1")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_one);
                }else if (comment.getLevel().equals("2")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_two);
                }else if (comment.getLevel().equals("3")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_three);
                }else if (comment.getLevel().equals("4")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_four);
                }else if (comment.getLevel().equals("5")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_five);
                }else if (comment.getLevel().equals("6")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_six);
                }else if (comment.getLevel().equals("7")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_seven);
                }else if (comment.getLevel().equals("8")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_eight);
                }else if (comment.getLevel().equals("9")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_nine);
                }
            }
        }

        // The position is stored as a tag so onClick can look up the bean. It is rewritten on
        // every bind so a recycled view points at the row it now shows.
        holder.ll_item.setTag(position);
        holder.iv_energy.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mCommentList == null ? 0 : mCommentList.size();
    }

    /**
     * Looks up the row's views once per inflated view and serves as the click listener for both
     * the row container and the badge.
     */
    public class HolderMoment extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_item;
        private ImageView iv_head,iv_cover;
        private TextView tv_name, tv_time;
        private MyTextView tv_content,tv_parent_comment;
        private RelativeLayout rl_parent_comment;
        private ImageView iv_energy;

        public HolderMoment(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_energy = itemView.findViewById(R.id.iv_energy);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_parent_comment = itemView.findViewById(R.id.tv_parent_comment);
            tv_time = itemView.findViewById(R.id.tv_time);
            rl_parent_comment = itemView.findViewById(R.id.rl_parent_comment);

            ll_item.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_item:
                    if (onItem != null) {
                        // The tag set in onBindViewHolder is unboxed to the position, which is
                        // passed to the listener and also used to fetch the bean. Without a
                        // listener a row click does nothing.
                        onItem.setOnItem(v, (Integer)v.getTag(), mCommentList.get((Integer) v.getTag()));
                    }
                    break;

                case R.id.iv_energy:
                    // 点击能量值跳转到等级详情页
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    // Opens the grade rule screen with the commenter's user id, found through the
                    // same position tag.
                    intent.putExtra("intent_user_id", mCommentList.get((Integer) v.getTag()).getCreate_uid());
                    context.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Callback for row clicks; it receives the clicked view, its position and the comment bean.
     */
    public interface onItem {
        void setOnItem(View view, int position, MessageCommentBean.DataBean.ListBean bean);
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Appends to the current list, so setNewData must have run first.
     */
    public void loadMore(List<MessageCommentBean.DataBean.ListBean> list) {
        mCommentList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the existing list in place, so the list object first passed to setNewData
     * sees the change too.
     */
    public void refreshData(List<MessageCommentBean.DataBean.ListBean> remarkList) {
        mCommentList.clear();
        mCommentList.addAll(remarkList);
        notifyDataSetChanged();
    }
}
