/*
 * Lists blocked users with avatar, name, energy value and a level badge, and routes taps.
 * onBindViewHolder picks the name colour and badge from vip_level, or from level for non-members,
 * and tags the row and badge with the position. A row tap passes the user's bean to the onItem
 * callback, and a badge tap opens GradeRuleActivity for that user's uid. setNewData replaces the
 * list and loadMore appends to it.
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

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.mine.entity.BlackListBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.Holder> {

    private Context context;
    /**
     * Null until setNewData is called; getItemCount returns 0 while it is null, and loadMore must
     * not run before it is set.
     */
    private List<BlackListBean.DataBean.ListBean> list;

    public BlackListAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<BlackListBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_black_list_layout, parent, false);
        //实例化viewholder
        Holder viewHolder = new Holder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BlackListBean.DataBean.ListBean listBean = list.get(position);

        GlideLoadUtils.getInstance().glideLoadCircleImage(context, listBean.getAvatar(), holder.iv_head, R.mipmap.icon_place_head);// 圆形图片
        // vip_level is compared as a string: "1", "2" and "3" give the bronze, silver and gold
        // badges with their own name colours, and "0" means a normal user. Because equals is
        // called on the value, vip_level must not be null.
        if (!listBean.getVip_level().equals("0")) {// 会员
            if (listBean.getVip_level().equals("1")) {
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);// 铜牌
            } else if (listBean.getVip_level().equals("2")) {
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);// 银牌
            } else if (listBean.getVip_level().equals("3")) {
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);// 金牌
            }
        } else {// 普通用户
            // Normal users get a black name and the badge for level "0" through "9"; any other
            // level string, for example "10", falls back to grade_zero.
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            if (listBean.getLevel().equals("0")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_zero);
            } else if (listBean.getLevel().equals("1")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_one);
            } else if (listBean.getLevel().equals("2")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_two);
            } else if (listBean.getLevel().equals("3")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_three);
            } else if (listBean.getLevel().equals("4")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_four);
            } else if (listBean.getLevel().equals("5")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_five);
            } else if (listBean.getLevel().equals("6")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_six);
            } else if (listBean.getLevel().equals("7")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_seven);
            } else if (listBean.getLevel().equals("8")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_eight);
            } else if (listBean.getLevel().equals("9")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_nine);
            } else {
                holder.iv_energy.setImageResource(R.mipmap.grade_zero);
            }
        }
        holder.tv_name.setText(listBean.getReal_name());
        // Adds the "能量值：" prefix to the energy value; for example, show_energy 120 renders as
        // "能量值：120".
        holder.tv_school.setText("能量值：" + listBean.getShow_energy());
        // Holder.onClick reads both tags to find this row's bean.
        holder.rl_item.setTag(position);
        holder.iv_energy.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rl_item;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_school;
        private ImageView iv_energy;

        public Holder(View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_school = itemView.findViewById(R.id.tv_school);
            iv_energy = itemView.findViewById(R.id.iv_energy);
            rl_item.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Row taps do nothing unless a callback was registered with setOnItemClick; badge taps
            // always open the rule screen, passing the uid as "intent_user_id".
            switch (v.getId()) {
                case R.id.rl_item:
                    if (onItem != null) {
                        onItem.setOnItem(v, list.get((int) v.getTag()));
                    }
                    break;
                case R.id.iv_energy:// 等级规则
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", list.get((int) v.getTag()).getUid());
                    context.startActivity(intent);
                    break;

            }
        }
    }

    /**
     * Optional listener set through setOnItemClick; while it is null, row taps are ignored.
     */
    private onItem onItem;

    public interface onItem {
        public void setOnItem(View v, BlackListBean.DataBean.ListBean listBean);
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Appends in place to the list given to setNewData, so that list must be non-null and
     * modifiable.
     */
    public void loadMore(List<BlackListBean.DataBean.ListBean> newlist) {
        list.addAll(newlist);
        notifyDataSetChanged();
    }
}
