/*
 * Lists users from MessageCareBean entries with an avatar, name, time, follow button and grade
 * badge. onBindViewHolder sets the follow button from has_follow. It picks the badge image and
 * name colour from vip_level, or from level when vip_level is "0". Taps on the row and the follow
 * button go to the listener through position tags. A badge tap is handled here by starting
 * GradeRuleActivity for that entry's uid. setNewData replaces the list, and loadMore appends to
 * it.
 */
package com.obmetra.compet.ui.message.adapter;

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
import com.obmetra.compet.ui.message.entity.MessageCareBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class MessageCareAdapter extends RecyclerView.Adapter<MessageCareAdapter.Holder> {

    private Context context;
    /**
     * Held by reference from setNewData; loadMore adds to this same list.
     */
    private List<MessageCareBean.DataBean.ListBean> careList;
    /**
     * May be left unset; row and follow taps are then ignored, but badge taps still open the grade
     * screen.
     */
    private onItem onItem;

    public MessageCareAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<MessageCareBean.DataBean.ListBean> careList) {
        this.careList = careList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_care_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MessageCareBean.DataBean.ListBean entity = careList.get(position);
        // A has_follow of 1 shows the button unselected with the followed label. Any other value
        // shows it selected with the follow label. Both branches set the state because holders are
        // recycled.
        if (entity.getHas_follow() == 1) {
            holder.tv_add_care.setSelected(false);
            holder.tv_add_care.setText("已关注");
        } else {
            holder.tv_add_care.setSelected(true);
            holder.tv_add_care.setText("关注Ta");

        }

        // Loads the avatar through the shared GlideLoadUtils helper, using the square head image
        // as the placeholder.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, entity.getAvatar(), holder.iv_head, R.mipmap.icon_place_head_square, 5);
        // A vip_level other than "0" shows the badge and picks the tier image and name colour. For
        // example, "2" gives grade_silver and #7E93D4.
        if (!entity.getVip_level().equals("0")) {
            holder.iv_energy.setVisibility(View.VISIBLE);
            if (entity.getVip_level().equals("1")) {
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            } else if (entity.getVip_level().equals("2")) {
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            } else if (entity.getVip_level().equals("3")) {
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        } else {
            // Rows without a VIP tier always get a black name. The badge then follows level: "-1"
            // hides it, and "0" to "9" show the matching grade image, so "4" shows grade_four.
            holder.tv_name.setTextColor(Color.parseColor("#000000"));
            if (entity.getLevel().equals("-1")) {
                holder.iv_energy.setVisibility(View.GONE);
            } else {
                holder.iv_energy.setVisibility(View.VISIBLE);
                if (entity.getLevel().equals("0")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_zero);
                } else if (entity.getLevel().equals("1")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_one);
                } else if (entity.getLevel().equals("2")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_two);
                } else if (entity.getLevel().equals("3")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_three);
                } else if (entity.getLevel().equals("4")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_four);
                } else if (entity.getLevel().equals("5")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_five);
                } else if (entity.getLevel().equals("6")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_six);
                } else if (entity.getLevel().equals("7")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_seven);
                } else if (entity.getLevel().equals("8")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_eight);
                } else if (entity.getLevel().equals("9")) {
                    holder.iv_energy.setImageResource(R.mipmap.grade_nine);
                }
            }
        }
        // Sets the name after the colour branches, so text and colour come from the same entry.
        holder.tv_name.setText(entity.getReal_name());

        holder.tv_time.setText(entity.getCreate_time_msg());
        // The row and follow-button tags feed the listener, and the badge tag lets onClick find
        // the uid.
        holder.rl_item.setTag(position);
        holder.tv_add_care.setTag(position);
        holder.iv_energy.setTag(position);
    }

    @Override
    public int getItemCount() {
        return careList == null ? 0 : careList.size();
    }

    public interface onItem {
        void setOnItem(View view, MessageCareBean.DataBean.ListBean bean);

        void setAddCare(View view, int position, MessageCareBean.DataBean.ListBean bean);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rl_item;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_add_care;
        private ImageView iv_energy;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.rl_item = itemView.findViewById(R.id.rl_item);
            this.iv_head = itemView.findViewById(R.id.iv_head);
            this.tv_name = itemView.findViewById(R.id.tv_name);
            this.tv_time = itemView.findViewById(R.id.tv_time);
            this.tv_add_care = itemView.findViewById(R.id.tv_add_care);
            this.iv_energy = itemView.findViewById(R.id.iv_energy);
            rl_item.setOnClickListener(this);
            tv_add_care.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_item:
                    if (onItem != null) {
                        onItem.setOnItem(v, careList.get((int) v.getTag()));
                    }
                    break;
                case R.id.tv_add_care:
                    if (onItem != null) {
                        // Passes both the position and the entry, so the listener has the index of
                        // the row whose follow state it handles.
                        onItem.setAddCare(v, (int) v.getTag(), careList.get((int) v.getTag()));
                    }
                    break;
                case R.id.iv_energy:
                    // Uses the adapter's context to start the grade screen directly, without going
                    // through the listener.
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    // Sends the tapped entry's uid under the extra key intent_user_id.
                    intent.putExtra("intent_user_id", careList.get((int) v.getTag()).getUid());
                    context.startActivity(intent);
                    break;
            }
        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Appends to the list from setNewData and redraws every row; existing positions and tags stay
     * unchanged.
     */
    public void loadMore(List<MessageCareBean.DataBean.ListBean> list) {
        this.careList.addAll(list);
        notifyDataSetChanged();
    }
}
