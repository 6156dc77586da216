/*
 * Shows the activities a user has signed up for, one fixed layout per row, and opens an activity's
 * detail screen when a row is tapped. setNewData replaces the list and loadMore appends to it;
 * onBindViewHolder styles the fee label, cover, status badge and countdown from each bean, and
 * stores the position as a tag on the tappable area. The holder reads that tag on click, skips
 * taps flagged by NoFastClickUtils, and starts ActiveDetailActivity with the activity id.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.CompetitionImageView;

import java.util.List;

/**
 * 活动列表适配器
 */
public class OtherApplyActiveAdapter extends RecyclerView.Adapter<OtherApplyActiveAdapter.Holder> {
    private List<MyApplyActiveBean.DataBean.EnterActivesBean> data;
    private Context mContext;

    public OtherApplyActiveAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the given list by reference; loadMore later calls addAll on this same object, so
     * setNewData must run first.
     */
    public void setNewData(List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActives) {
        data = enterActives;
        notifyDataSetChanged();
    }

    public void loadMore(List<MyApplyActiveBean.DataBean.EnterActivesBean> enterActives) {
        data.addAll(enterActives);
        notifyDataSetChanged();
    }

    @Override
    public OtherApplyActiveAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_list_layout, parent, false);
        OtherApplyActiveAdapter.Holder holder = new OtherApplyActiveAdapter.Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(OtherApplyActiveAdapter.Holder holder, int position) {
        MyApplyActiveBean.DataBean.EnterActivesBean bean = data.get(position);
        // Only a fee string of exactly "0" counts as free; any other text, such as "0.00", is
        // shown as a price.
        if ("0".equals(bean.getFee())) {
            holder.tv_price.setText("免费报名");
            holder.tv_price.setTextColor(Color.parseColor("#22BFA7"));
        } else {
            holder.tv_price.setText("¥" + bean.getFee());
            holder.tv_price.setTextColor(Color.parseColor("#FA2400"));
        }
        // An empty big-picture URL hides the cover entirely instead of showing a placeholder.
        if (bean.getPic_big().equals("")){
            holder.iv_cover.setVisibility(View.GONE);
        }else {
            holder.iv_cover.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoadRadiusImage(mContext, bean.getPic_big(), holder.iv_cover, R.mipmap.place_lesson_image, 10);
        }
        holder.tv_active_state.setText(bean.getTime_name());
        // time_status picks the badge text color and border drawable; only status 2 makes the
        // countdown line visible.
        if (bean.getTime_status() == 1) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#0091FF"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_blue_border);
        } else if (bean.getTime_status() == 2) {
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_active_state.setTextColor(Color.parseColor("#FF2A2A"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_red_border);
        } else if (bean.getTime_status() == 3) {
            holder.tv_time.setVisibility(View.GONE);
            // Status 3 uses the same text color as the free-entry fee label.
            holder.tv_active_state.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_green_border);
        } else if (bean.getTime_status() == 4) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#6D7278"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_gray_border);
        } else if (bean.getTime_status() ==5) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#FA6400"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_orange_border);
        }

        // With no status name the badge is hidden and the title is plain; otherwise
        // TimeStampUtils.getSpannableString builds the title from the badge view and the name.
        if (bean.getTime_name().equals("")) {
            holder.tv_active_state.setVisibility(View.GONE);
            holder.tv_title.setText(bean.getName());
        } else {
            holder.tv_active_state.setVisibility(View.VISIBLE);
            holder.tv_title.setText(TimeStampUtils.getSpannableString(holder.tv_active_state, bean.getName()));
        }
        holder.tv_address.setText("主办方：" + bean.getOrganiser());
        // The countdown text is set for every row but is visible only when time_status is 2; the
        // day count sits in a colored font tag parsed by Html.fromHtml.
        holder.tv_time.setText(Html.fromHtml("截止剩<font color='#FF5757'> " + bean.getTime_days() + " </font>天"));
        holder.tv_look_and_coll_num.setText("浏览：" + bean.getVisit_count() + "     报名：" + bean.getEnroll_count());
        // The position tag goes on ll_dialog, the one view the holder listens to.
        holder.ll_dialog.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CompetitionImageView iv_cover;
        private TextView tv_active_state;
        private TextView tv_title;
        private TextView tv_address;
        private TextView tv_time;
        private TextView tv_look_and_coll_num;
        private TextView tv_price;
        private LinearLayout ll_dialog;

        public Holder(View itemView) {
            super(itemView);
            ll_dialog = itemView.findViewById(R.id.ll_dialog);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_active_state = itemView.findViewById(R.id.tv_active_state);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_look_and_coll_num = itemView.findViewById(R.id.tv_look_and_coll_num);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_dialog.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // When NoFastClickUtils.isFastClick returns true the tap is dropped; otherwise the
            // tagged position looks up the bean, and its active id travels under the "a_id" extra.
            if (NoFastClickUtils.isFastClick()) {
                return;
            } else {
                Intent intent = new Intent(mContext, ActiveDetailActivity.class);
                intent.putExtra("a_id", data.get((Integer) view.getTag()).getActive_id());
                mContext.startActivity(intent);
            }
        }
    }

}
