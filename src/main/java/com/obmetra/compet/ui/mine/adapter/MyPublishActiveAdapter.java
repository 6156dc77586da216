/*
 * Lists events the user has entered, built from MyApplyActiveBean entries. Each card shows a
 * price, cover, status label, title, organiser, countdown, and visit and enroll counts. setNewData
 * replaces the list and loadMore appends to it, and each redraws everything. Binding stores the
 * row position on the card container, and Holder.onClick reads it back, skips fast repeated taps
 * and opens ActiveDetailActivity for that entry's id. The fee, picture and status-name branches
 * each set both states of their view, so recycled cards don't keep an old look.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyPublishActiveBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.CompetitionImageView;

import java.util.List;

public class MyPublishActiveAdapter extends RecyclerView.Adapter<MyPublishActiveAdapter.Holder> {
    private Context mContext;
    private List<MyApplyActiveBean.DataBean.EnterActivesBean> data;

    public MyPublishActiveAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the given list by reference, so loadMore later appends into that same list object.
     */
    public void setNewData(List<MyApplyActiveBean.DataBean.EnterActivesBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list held from setNewData, so setNewData must have run first with a list that
     * accepts additions.
     */
    public void loadMore(List<MyApplyActiveBean.DataBean.EnterActivesBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_list_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyApplyActiveBean.DataBean.EnterActivesBean data = this.data.get(position);
        // Only a fee of exactly "0" shows the free label in green. Any other value shows "¥" plus
        // the raw fee in red, so "25" gives "¥25".
        if ("0".equals(data.getFee())){
            holder.tv_price.setText("免费报名");
            holder.tv_price.setTextColor(Color.parseColor("#22BFA7"));
        }else {
            holder.tv_price.setText("¥"+data.getFee());
            holder.tv_price.setTextColor(Color.parseColor("#FA2400"));
        }

        // An empty picture hides the cover; otherwise the picture is loaded with radius 10.
        // Because equals is called on getPic_big, it must not be null.
        if (data.getPic_big().equals("")) {
            holder.iv_cover.setVisibility(View.GONE);
        } else {
            holder.iv_cover.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoadRadiusImage(mContext,data.getPic_big(), holder.iv_cover, R.mipmap.place_lesson_image, 10);
        }
        holder.tv_active_state.setText(data.getTime_name());
        // Statuses 1 to 5 each pick a text color and a border, and only status 2 shows the
        // countdown. Any other status leaves the label style and countdown visibility as they were
        // last set on this recycled view.
        if (data.getTime_status() == 1) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#0091FF"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_blue_border);
        } else if (data.getTime_status() == 2) {
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_active_state.setTextColor(Color.parseColor("#FF2A2A"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_red_border);
        } else if (data.getTime_status() == 3) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_green_border);
        } else if (data.getTime_status() == 4) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#6D7278"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_gray_border);
        } else if (data.getTime_status() == 5) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#FA6400"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_orange_border);
        }
        // With an empty status name, the label is hidden and the plain name is shown. Otherwise
        // the title comes from getSpannableString, given the label view and the name.
        if (data.getTime_name().equals("")) {
            holder.tv_active_state.setVisibility(View.GONE);
            holder.tv_title.setText(data.getName());
        } else {
            holder.tv_active_state.setVisibility(View.VISIBLE);
            holder.tv_title.setText(TimeStampUtils.getSpannableString(holder.tv_active_state,data.getName()));

        }
        holder.tv_address.setText("主办方："+data.getOrganiser());
        // The countdown is HTML with the day count wrapped in a colored font tag, so 3 gives "截止剩
        // 3 天" with the 3 colored. It is set on every row, even when the view is hidden.
        holder.tv_time.setText(Html.fromHtml("截止剩<font color='#FF5757'> " + data.getTime_days() + " </font>天"));
        // Produces text like "浏览：<visits>     报名：<enrolls>", with five spaces between the two
        // parts.
        holder.tv_look_and_coll_num.setText("浏览：" + data.getVisit_count() + "     报名：" + data.getEnroll_count());
        // onClick reads this tag to find the entry, and each rebind keeps it current for recycled
        // views.
        holder.ll_dialog.setTag(position);
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_dialog;
        private CompetitionImageView iv_cover;
        private TextView tv_active_state;
        private TextView tv_title;
        private TextView tv_address;
        private TextView tv_time;
        private TextView tv_look_and_coll_num;
        private TextView tv_price;

        public Holder(@NonNull View itemView) {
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
        public void onClick(View v) {
            // Fast repeated taps return here. Otherwise the entry at the tagged position supplies
            // getActive_id as the "a_id" extra.
            if (NoFastClickUtils.isFastClick())return;
            Intent intent = new Intent(mContext, ActiveDetailActivity.class);
            intent.putExtra("a_id", data.get((Integer) v.getTag()).getActive_id());
            mContext.startActivity(intent);
        }
    }

}
