/*
 * Lists followed users as rows with an avatar, a name colored by VIP level, a grade badge, school
 * and major, and a follow button. Each row has three tap targets. The row and the follow button
 * are forwarded to the onItem listener set through setOnItemClick, and nothing happens if no
 * listener is set. The grade badge opens GradeRuleActivity for that user's uid. setNewData
 * replaces the list and loadMore appends to it.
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
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class MyCarePeopleAdapter extends RecyclerView.Adapter<MyCarePeopleAdapter.Holder> {
    private Context context;
    /**
     * Null until setNewData runs. loadMore adds into this same list.
     */
    private List<FansOrCareBean> visitors;
    /**
     * Optional callback for row and follow-button taps. It stays null until setOnItemClick is
     * called.
     */
    private onItem onItem;

    public MyCarePeopleAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<FansOrCareBean> visitors) {
        this.visitors = visitors;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visiter_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FansOrCareBean bean = visitors.get(position);
        // When is_follow is 1, the button is unselected and reads "已关注" (followed). Any other
        // value selects it and shows "关注Ta" (follow them).
        if (bean.getIs_follow() == 1) {
            holder.tv_add_care.setSelected(false);
            holder.tv_add_care.setText("已关注");
        } else {
            holder.tv_add_care.setSelected(true);
            holder.tv_add_care.setText("关注Ta");
        }
        // The avatar is loaded as a circle, with a placeholder head image.
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, bean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);
        // A non-zero VIP level decides the name color and a metal badge, with "1", "2" and "3"
        // mapping to bronze, silver and gold. Level "0" keeps a black name and shows the badge for
        // the ordinary grade instead.
        if (!bean.getVip_level().equals("0")){
            if (bean.getVip_level().equals("1")){
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            }else if (bean.getVip_level().equals("2")){
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            }else if (bean.getVip_level().equals("3")){
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        }else{
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            // Ordinary grades "0" to "9" map to their own badge. For example, "4" gives
            // grade_four, while any other string, such as "12", falls back to grade_zero.
            if (bean.getLevel().equals("0")){
                holder.iv_energy.setImageResource(R.mipmap.grade_zero);
            }else if (bean.getLevel().equals("1")){
                holder.iv_energy.setImageResource(R.mipmap.grade_one);
            }else if (bean.getLevel().equals("2")){
                holder.iv_energy.setImageResource(R.mipmap.grade_two);
            }else if (bean.getLevel().equals("3")){
                holder.iv_energy.setImageResource(R.mipmap.grade_three);
            }else if (bean.getLevel().equals("4")){
                holder.iv_energy.setImageResource(R.mipmap.grade_four);
            }else if (bean.getLevel().equals("5")){
                holder.iv_energy.setImageResource(R.mipmap.grade_five);
            }else if (bean.getLevel().equals("6")){
                holder.iv_energy.setImageResource(R.mipmap.grade_six);
            }else if (bean.getLevel().equals("7")){
                holder.iv_energy.setImageResource(R.mipmap.grade_seven);
            }else if (bean.getLevel().equals("8")){
                holder.iv_energy.setImageResource(R.mipmap.grade_eight);
            }else if (bean.getLevel().equals("9")){
                holder.iv_energy.setImageResource(R.mipmap.grade_nine);
            }else {
                holder.iv_energy.setImageResource(R.mipmap.grade_zero);
            }
        }
        holder.tv_name.setText(bean.getNick_name());
        // A null major shows only the university name. Otherwise the two are joined by one space,
        // for example "University Math".
        if (bean.getMajor() != null) {
            holder.tv_school.setText(bean.getUnivs_name() + " " + bean.getMajor());
        } else {
            holder.tv_school.setText(bean.getUnivs_name());
        }
        // The same position tag goes on all three tappable views, so any of them can look up its
        // bean.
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
        private TextView tv_name, tv_school, tv_add_care;
        private ImageView iv_energy;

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
            // The three listeners share this handler, and the view id decides the action.
            switch (v.getId()) {
                case R.id.rl_item:
                    if (onItem != null) {
                        onItem.setOnItem(v, visitors.get((int) v.getTag()));
                    }
                    break;
                case R.id.tv_add_care:
                    if (onItem != null) {
                        // The follow callback also receives the row position read from the tag,
                        // alongside the bean.
                        onItem.setAddCare(v, (int) v.getTag(), visitors.get((int) v.getTag()));
                    }
                    break;
                case R.id.iv_energy:
                    // The badge tap is handled here directly, without the listener, passing the
                    // user's uid under the key "intent_user_id".
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", visitors.get((int) v.getTag()).getUid());
                    context.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Registering a listener enables the row and follow-button callbacks. Until then those taps
     * are ignored.
     */
    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Callbacks: setOnItem for a tap on the row, and setAddCare for a tap on the follow button.
     */
    public interface onItem {
        void setOnItem(View v, FansOrCareBean fansOrCareBean);

        void setAddCare(View v, int position, FansOrCareBean fansOrCareBean);
    }

    /**
     * Appends to the list set by setNewData, so that call must come first, then redraws every row.
     */
    public void loadMore(List<FansOrCareBean> visitors) {
        this.visitors.addAll(visitors);
        notifyDataSetChanged();
    }
}
