/*
 * Shows a list of users (visitors, fans or followed people) with avatar, grade badge, school line
 * and a follow button. The owner chooses the mode through the constructor's type and the setters,
 * fills the list with setNewData and can append pages with loadMore. onBindViewHolder stores each
 * row's position as a tag on three views. The holder's click handler reads those tags back to find
 * the user. Row and follow-button taps go to the optional onItem callback, while badge taps open
 * GradeRuleActivity directly.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.List;

public class FansOrCareAdapter extends RecyclerView.Adapter<FansOrCareAdapter.Holder> {

    private Context context;
    private List<FansOrCareBean> visitors;
    /**
     * When type is 2, last_time is shown in its own tv_time view; for any other type it is put in
     * front of the school text.
     */
    private int type;
    /**
     * When true, the button always reads as a send-message action, whatever the follow state.
     */
    private boolean privateMessageMode;
    private boolean hideFollowWhenSelf;
    private boolean centerNameWhenNoSchool;

    public void setPrivateMessageMode(boolean privateMessageMode) {
        this.privateMessageMode = privateMessageMode;
    }

    public void setHideFollowWhenSelf(boolean hideFollowWhenSelf) {
        this.hideFollowWhenSelf = hideFollowWhenSelf;
    }

    public void setCenterNameWhenNoSchool(boolean centerNameWhenNoSchool) {
        this.centerNameWhenNoSchool = centerNameWhenNoSchool;
    }

    public FansOrCareAdapter(Context context,int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * The list is kept by reference, so loadMore later appends into the same list object the
     * caller passed.
     */
    public void setNewData(List<FansOrCareBean> visitors) {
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
        FansOrCareBean entity = visitors.get(position);

        // Visibility is set in both branches because recycled rows may carry the hidden state from
        // an earlier user.
        if (hideFollowWhenSelf && TextUtils.equals(entity.getUid(), LoginUtil.getUserId())) {
            holder.tv_add_care.setVisibility(View.GONE);
        } else {
            holder.tv_add_care.setVisibility(View.VISIBLE);
            if (privateMessageMode) {
                // Selected is true for the two action labels and false only for the
                // already-followed label.
                holder.tv_add_care.setSelected(true);
                holder.tv_add_care.setText("发私信");
            } else if (entity.getIs_follow() == 1) {
                holder.tv_add_care.setSelected(false);
                holder.tv_add_care.setText("已关注");
            } else {
                holder.tv_add_care.setSelected(true);
                holder.tv_add_care.setText("关注Ta");
            }
        }
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, entity.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);

        // Null or empty vip and level values count as "0", so the string comparisons below never
        // see null.
        String vip = TextUtils.isEmpty(entity.getVip_level()) ? "0" : entity.getVip_level();
        String levelName = TextUtils.isEmpty(entity.getLevel()) ? "0" : entity.getLevel();

        // A non-zero VIP level decides both name color and badge (1 bronze, 2 silver, 3 gold);
        // only users without VIP get the level badge and black name.
        if (!"0".equals(vip)) {
            if ("1".equals(vip)) {
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            } else if ("2".equals(vip)) {
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            } else if ("3".equals(vip)) {
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            if ("0".equals(levelName)) {
                holder.iv_energy.setImageResource(R.mipmap.grade_zero);
            } else if ("1".equals(levelName)) {
                holder.iv_energy.setImageResource(R.mipmap.grade_one);
            } else if ("2".equals(levelName)) {
                holder.iv_energy.setImageResource(R.mipmap.grade_two);
            } else if ("3".equals(levelName)) {
                holder.iv_energy.setImageResource(R.mipmap.grade_three);
            } else if ("4".equals(levelName)) {
                holder.iv_energy.setImageResource(R.mipmap.grade_four);
            } else if ("5".equals(levelName)) {
                holder.iv_energy.setImageResource(R.mipmap.grade_five);
            } else if ("6".equals(levelName)) {
                holder.iv_energy.setImageResource(R.mipmap.grade_six);
            } else if ("7".equals(levelName)) {
                holder.iv_energy.setImageResource(R.mipmap.grade_seven);
            } else if ("8".equals(levelName)) {
                holder.iv_energy.setImageResource(R.mipmap.grade_eight);
            } else if ("9".equals(levelName)) {
                holder.iv_energy.setImageResource(R.mipmap.grade_nine);
            } else {
                // Levels outside "0" to "9" fall back to the zero badge.
                holder.iv_energy.setImageResource(R.mipmap.grade_zero);
            }
        }

        holder.tv_name.setText(entity.getNick_name());
        String time = "";
        // Example: last_time "10:30", univs_name "A", major "B" gives "10:30 A B" in tv_school
        // when type is 1, but "A B" there with "10:30" in tv_time when type is 2.
        if (entity.getLast_time() != null && type != 2) {
            time = entity.getLast_time() + " ";
        }
        boolean isNoSchool = TextUtils.isEmpty(entity.getUnivs_name()) && TextUtils.isEmpty(entity.getMajor());
        // With neither school nor major, the name block gets a minimum height and vertical
        // centering so the name sits in the middle of the row.
        if (isNoSchool) {
            holder.tv_school.setVisibility(View.GONE);
            // findViewById returns null when the inflated layout lacks the id, so these optional
            // views are checked before use.
            if (holder.rl_name_school != null) {
                int minHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_60);
                holder.rl_name_school.setMinimumHeight(minHeight);
                holder.rl_name_school.setGravity(Gravity.CENTER_VERTICAL);
            }
        } else {
            holder.tv_school.setVisibility(View.VISIBLE);
            if (holder.rl_name_school != null) {
                // Both the height and the gravity are reset here, so a recycled row that was
                // centered earlier returns to top alignment.
                holder.rl_name_school.setMinimumHeight(0);
                holder.rl_name_school.setGravity(Gravity.TOP);
            }
            // With only a major, the major is shown alone; with both, school then major separated
            // by a space; with no major, the school is shown alone.
            if (entity.getMajor() != null && entity.getUnivs_name() == null) {
                holder.tv_school.setText(time + entity.getMajor());
            } else if (entity.getMajor() != null) {
                holder.tv_school.setText(time + entity.getUnivs_name() + " " + entity.getMajor());
            } else {
                holder.tv_school.setText(time + entity.getUnivs_name());
            }
        }

        if (holder.tv_time != null) {
            if (entity.getLast_time() != null && type == 2) {
                holder.tv_time.setText(entity.getLast_time());
                holder.tv_time.setVisibility(View.VISIBLE);
            } else {
                holder.tv_time.setVisibility(View.GONE);
            }
        }

        // All three clickable views get the same position, which onClick uses to look up the user.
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
        private LinearLayout rl_name_school;
        private ImageView iv_head;
        private ImageView iv_energy;
        private TextView tv_name;
        private TextView tv_school;
        private TextView tv_time;
        private TextView tv_add_care;

        public Holder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            rl_name_school = itemView.findViewById(R.id.rl_name_school);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_school = itemView.findViewById(R.id.tv_school);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_add_care = itemView.findViewById(R.id.tv_add_care);
            iv_energy = itemView.findViewById(R.id.iv_energy);

            rl_item.setOnClickListener(this);
            tv_add_care.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_item:
                    if (onItem != null) {
                        // The callback is optional; without one, row and follow-button taps do
                        // nothing.
                        onItem.setOnItem(v, visitors.get((Integer) v.getTag()));
                    }
                    break;
                case R.id.tv_add_care:
                    if (onItem != null) {
                        onItem.setAddCare(v, (Integer) v.getTag(), visitors.get((Integer) v.getTag()));
                    }
                    break;
                case R.id.iv_energy:
                    // Badge taps do not depend on the callback and always open the grade screen
                    // for that row's user.
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", visitors.get((Integer) v.getTag()).getUid());
                    context.startActivity(intent);
                    break;
            }
        }
    }

    private onItem onItem;

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * setAddCare also gets the position, so the owner can refresh that one row after changing the
     * follow state.
     */
    public interface onItem {
        void setOnItem(View itemView, FansOrCareBean bean);

        void setAddCare(View itemView, int position, FansOrCareBean bean);
    }

    /**
     * setNewData must have been called first with a list that allows addAll; pages are appended in
     * place and the whole list is redrawn.
     */
    public void loadMore(List<FansOrCareBean> visitors) {
        this.visitors.addAll(visitors);
        notifyDataSetChanged();
    }
}
