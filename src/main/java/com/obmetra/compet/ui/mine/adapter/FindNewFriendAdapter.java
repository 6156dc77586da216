/*
 * Shows recommended friends in the same row layout as the visitor list, with a follow button, a
 * grade badge and the user's UID. The owner fills the list with setNewData and can append pages
 * with loadMore. onBindViewHolder stores each row's position as a tag on the row, the follow
 * button and the badge. The holder's click handler reads those tags to send row and follow taps to
 * the optional onItem callback, or to open GradeRuleActivity directly for badge taps.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.mine.entity.FindNewFriendBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class FindNewFriendAdapter extends RecyclerView.Adapter<FindNewFriendAdapter.Holder> {

    private Context context;
    /**
     * Stays null until setNewData is called, and getItemCount reports zero until then; the
     * caller's list is kept by reference.
     */
    private List<FindNewFriendBean.DataBean.RecFriendsBean> visitors;



    public FindNewFriendAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<FindNewFriendBean.DataBean.RecFriendsBean> visitors) {
        this.visitors = visitors;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_visiter_layout, viewGroup, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FindNewFriendBean.DataBean.RecFriendsBean entity = visitors.get(position);

        // Follow state 1 shows the unselected already-followed label; any other value shows the
        // selected follow action.
        if (entity.getIs_follow() == 1){
            holder.tv_add_care.setSelected(false);
            holder.tv_add_care.setText("已关注");
        }else {
            holder.tv_add_care.setSelected(true);
            holder.tv_add_care.setText("关注Ta");
        }

        // vip_level and level must be non-null here; unlike the visitor list, there is no
        // empty-to-"0" fallback.
        if (!entity.getVip_level().equals("0")){
            // VIP 1, 2 and 3 set both name color and a bronze, silver or gold badge; only non-VIP
            // users get the level badge and a black name.
            if (entity.getVip_level().equals("1")){
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            }else if (entity.getVip_level().equals("2")){
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            }else if (entity.getVip_level().equals("3")){
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        }else {
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            if (entity.getLevel().equals("0")){
                holder.iv_energy.setImageResource(R.mipmap.grade_zero);
            }else if (entity.getLevel().equals("1")){
                holder.iv_energy.setImageResource(R.mipmap.grade_one);
            }else if (entity.getLevel().equals("2")){
                holder.iv_energy.setImageResource(R.mipmap.grade_two);
            }else if (entity.getLevel().equals("3")){
                holder.iv_energy.setImageResource(R.mipmap.grade_three);
            }else if (entity.getLevel().equals("4")){
                holder.iv_energy.setImageResource(R.mipmap.grade_four);
            }else if (entity.getLevel().equals("5")){
                holder.iv_energy.setImageResource(R.mipmap.grade_five);
            }else if (entity.getLevel().equals("6")){
                holder.iv_energy.setImageResource(R.mipmap.grade_six);
            }else if (entity.getLevel().equals("7")){
                holder.iv_energy.setImageResource(R.mipmap.grade_seven);
            }else if (entity.getLevel().equals("8")){
                holder.iv_energy.setImageResource(R.mipmap.grade_eight);
            }else if (entity.getLevel().equals("9")){
                holder.iv_energy.setImageResource(R.mipmap.grade_nine);
            }else {
                // Levels outside "0" to "9" fall back to the zero badge.
                holder.iv_energy.setImageResource(R.mipmap.grade_zero);
            }
        }

        GlideLoadUtils.getInstance().glideLoadCircleImage(context, entity.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        holder.tv_name.setText(entity.getReal_name());
        // The school line of the shared layout is reused for the user id, for example uid 1024
        // shows as "UID 1024".
        holder.tv_school.setText("UID "+entity.getUid());

        // The position tags are rewritten on every bind and read back in onClick to pick the user
        // from the current list.
        holder.rl_item.setTag(position);
        holder.tv_add_care.setTag(position);
        holder.iv_energy.setTag(position);
    }

    @Override
    public int getItemCount() {
        return visitors == null ? 0 : visitors.size();
    }



    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;
        private ImageView iv_head;
        private ImageView iv_energy;
        private TextView tv_name;
        private TextView tv_school;
        private TextView tv_add_care;

        public Holder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_school = itemView.findViewById(R.id.tv_school);
            tv_add_care = itemView.findViewById(R.id.tv_add_care);
            iv_energy = itemView.findViewById(R.id.iv_energy);

            rl_item.setOnClickListener(this);
            tv_add_care.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rl_item:
                    if (onItem != null) {
                        // Without a callback, row and follow-button taps are ignored.
                        onItem.setOnItem(v,visitors.get((Integer) v.getTag()));
                    }
                    break;
                case R.id.tv_add_care:
                    if (onItem != null) {
                        onItem.setAddCare(v,(Integer) v.getTag(),visitors.get((Integer) v.getTag()));
                    }
                    break;
                case R.id.iv_energy:
                    // Opens the grade screen for the tapped row's user, with no callback involved.
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id",visitors.get((Integer) v.getTag()).getUid());
                    context.startActivity(intent);
                    break;
            }
        }
    }

    private onItem onItem;
    public void setOnItemClick(onItem onItem){
        this.onItem = onItem;
    }

    public interface onItem{
        void setOnItem(View itemView, FindNewFriendBean.DataBean.RecFriendsBean bean);

        void setAddCare(View itemView, int position, FindNewFriendBean.DataBean.RecFriendsBean bean);
    }

    /**
     * Appends into the list passed to setNewData, which must already be set and allow addAll, then
     * redraws everything.
     */
    public void loadMore(List<FindNewFriendBean.DataBean.RecFriendsBean> visitors) {
        this.visitors.addAll(visitors);
        notifyDataSetChanged();
    }
}
