/*
 * Shows a list of competitions, each with a cover image, title, registration and contest periods,
 * organisers, view and follow counts, level, entry range and registration status. setNewData
 * replaces the list and loadMore appends to it. Each bind tags the row container with its
 * position. A tap on that container passes the fast-click guard, looks the competition up by the
 * tag and hands its contest id to the listener set through setOnItemClick. With no listener set,
 * taps do nothing.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.CompetitionImageView;

import java.util.List;

public class CompetitionAdapter extends RecyclerView.Adapter<CompetitionAdapter.Holder> {

    private List<NewContest> data;
    private Context context;

    public CompetitionAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<NewContest> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_compete_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NewContest newContest = data.get(position);
        // Rows without a big picture hide the image view entirely instead of showing the
        // placeholder.
        if (!TextUtils.isEmpty(newContest.getPic_big())) {
            holder.iv_image.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance()
                    .glideLoadImage(context, newContest.getPic_big(),
                            holder.iv_image, R.mipmap.place_lesson_image);
        } else {
            holder.iv_image.setVisibility(View.GONE);
        }

        holder.tv_title.setText(newContest.getContest_name());
        holder.regTime.setText(newContest.getRegist_start_time() +
                " -- " + newContest.getRegist_end_time());
        // Contest status "3" hides the whole contest-time row. Otherwise "1" shows start and end
        // times, "0" shows a to-be-decided text, and "2" shows a fixed notice that the admission
        // ticket sets the session and time. Any other value hides just the time text. This first
        // test tolerates null, but the later ones call equals on the status, so a null status
        // throws there.
        if ("3".equals(newContest.getIs_contest_status())) {
            holder.ll_contest_time_row.setVisibility(View.GONE);
        } else {
            holder.ll_contest_time_row.setVisibility(View.VISIBLE);
            if (newContest.getIs_contest_status().equals("1")) {
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText(newContest.getContest_start_time() +
                        " -- " + newContest.getContest_end_time());
            } else if (newContest.getIs_contest_status().equals("0")) {
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText("待定");
            } else if (newContest.getIs_contest_status().equals("2")) {
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText("具体场次和时间以参赛选手本人的准考证为准");
            } else {
                holder.tv_time.setVisibility(View.GONE);
            }
        }
        holder.look_num.setText(newContest.getLook_count() + " 浏览");
        // Organisers arrive joined by vertical bars, and split takes a regular expression, so the
        // bar is escaped. "A|B|C" becomes three lines with no trailing newline. split drops
        // trailing empty parts, so "A|" gives just "A".
        String[] addresses = newContest.getOrganiser().split("\\|");
        StringBuilder builder = new StringBuilder();
        for (int i = 0, len = addresses.length; i < len; i++) {
            builder.append(addresses[i]);
            if (i != len - 1) {
                builder.append("\n");
            }
        }
        holder.tv_address.setText(builder.toString());
        holder.tv_coll_num.setText(newContest.getFocus_num() + " 关注");
        holder.contest_level.setText(newContest.getContest_level_name());
        holder.enter_range.setText(newContest.getEnter_range());

        // Time status 11, 12 and 13 mean registration upcoming, open and closed. Only the open
        // state shows the days left, as given by getTime_days. Any other value leaves these two
        // views as the last bind set them.
        if ("11".equals(newContest.getTime_status())) {
            holder.tv_active_state.setText("即将报名");
            holder.tv_active_state.setTextColor(Color.parseColor("#05c1ff"));
            holder.tv_contest_time.setVisibility(View.GONE);
        } else if ("12".equals(newContest.getTime_status())) {
            holder.tv_active_state.setText("正在报名");
            holder.tv_active_state.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_contest_time.setVisibility(View.VISIBLE);
            holder.tv_contest_time.setText("离报名截止还有 " + newContest.getTime_days() + " 天");
        } else if ("13".equals(newContest.getTime_status())) {
            holder.tv_active_state.setTextColor(Color.parseColor("#999999"));
            holder.tv_active_state.setText("报名结束");
            holder.tv_contest_time.setVisibility(View.GONE);
        }

        holder.ll_compete.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Row click listener; it may stay null, and clicks are then ignored.
     */
    private onItem onItem;

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Adds to the list from setNewData, which must have been called first with a list that
     * supports addAll.
     */
    public void loadMore(List<NewContest> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped view and the competition's contest id.
     */
    public interface onItem {
        void setOnItem(View v, String id);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_compete;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_address;
        private TextView look_num;
        private TextView tv_coll_num;
        private TextView tv_contest_time;     //报名截止剩余天数
        private CompetitionImageView iv_image;
        private TextView tv_active_state;     //报名状态
        private TextView contest_level;    //竞赛级别
        private TextView enter_range;      //参赛范围
        private TextView regTime;          //报名时间
        private LinearLayout ll_contest_time_row;     //竞赛时间所在行

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_compete = itemView.findViewById(R.id.ll_compete);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_active_state = itemView.findViewById(R.id.tv_active_state);
            tv_contest_time = itemView.findViewById(R.id.tv_contest_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            regTime = itemView.findViewById(R.id.regTime);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_address = itemView.findViewById(R.id.tv_address);
            look_num = itemView.findViewById(R.id.look_num);
            tv_coll_num = itemView.findViewById(R.id.tv_coll_num);
            contest_level = itemView.findViewById(R.id.contest_level);
            enter_range = itemView.findViewById(R.id.enter_range);
            ll_contest_time_row = itemView.findViewById(R.id.ll_contest_time_row);

            // Only the row container is clickable, so in onClick the view is always ll_compete,
            // and its tag is the position set in onBindViewHolder.
            ll_compete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (null == onItem) {
                return;
            }

            int position = (int) v.getTag();
            NewContest newContest = data.get(position);
            onItem.setOnItem(v, newContest.getContest_id());
        }
    }
}
