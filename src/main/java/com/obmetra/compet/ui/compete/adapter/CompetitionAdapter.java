/*
 * Renders a list of NewContest records as cards in a RecyclerView and reports taps as the tapped
 * contest's id. setNewData replaces the list and loadMore appends to it, and both redraw the whole
 * list. onBindViewHolder fills each card and stores the row's position in the item view's tag. The
 * adapter itself is the single click listener attached to every inflated row, and onClick reads
 * that tag back to find the record. It then passes the record's contest id to the listener
 * registered through setOnItemClick.
 */
package com.obmetra.compet.ui.compete.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.CompetitionImageView;

import java.util.List;

public class CompetitionAdapter extends RecyclerView.Adapter<CompetitionAdapter.Holder> implements View.OnClickListener {


    private Context context;
    private List<NewContest> data;

    /**
     * Stores the caller's list by reference with no copy, so later loadMore calls add into that
     * same list object.
     */
    public void setNewData(List<NewContest> contestList) {
        data = contestList;
        notifyDataSetChanged();
    }

    public CompetitionAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_newcompet_item_layout, null);
        Holder holder = new Holder(view);
        // One listener serves every row because the row is identified at click time from the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NewContest competition = data.get(position);

        // Cards without a large picture hide the image view entirely instead of showing the
        // placeholder. With a picture, the Glide helper loads it using place_lesson_image as the
        // placeholder and a corner radius of 10.
        if (!TextUtils.isEmpty(competition.getPic_big())) {
            holder.iv_image.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoadRadiusImage(context, competition.getPic_big(), holder.iv_image, R.mipmap.place_lesson_image, 10);
        } else {
            holder.iv_image.setVisibility(View.GONE);
        }
        holder.tv_title.setText(competition.getContest_name());

        // A status of "1" shows the contest start and end joined by " -- ", and "0" shows fixed
        // placeholder text. Any other value leaves tv_time unchanged.
        if (competition.getIs_contest_status().equals("1")) {
            holder.tv_time.setText(competition.getContest_start_time() + " -- " + competition.getContest_end_time());
        } else if (competition.getIs_contest_status().equals("0")) {
            holder.tv_time.setText("比赛时间待定");
        }

        holder.regTime.setText(competition.getRegist_start_time() + " -- " + competition.getRegist_end_time());
        holder.look_num.setText(competition.getLook_count() + " 浏览");
        // The organiser field holds entries separated by '|', and each entry goes on its own line.
        // For example, "A|B|C" becomes "A\nB\nC" with no trailing newline, because the last index
        // skips the separator.
        String[] address = competition.getOrganiser().split("\\|");
        StringBuilder sb = new StringBuilder();
        int len = address.length;
        for (int j = 0; j < len; j++) {
            sb.append(address[j]);
            if (j != len - 1) {
                sb.append("\n");
            }
        }
        holder.tv_address.setText(sb.toString());
        holder.tv_coll_num.setText(competition.getFocus_num() + " 关注");
        holder.contest_level.setText(competition.getContest_level_name());
        holder.enter_range.setText(competition.getEnter_range());

        // Time status codes "11", "12" and "13" pick the state label and its colour. Only "12"
        // shows the countdown line built from getTime_days(). Any other code leaves the label and
        // countdown as they were.
        if ("11".equals(competition.getTime_status())) {
            holder.tv_active_state.setText("即将报名");
            holder.tv_active_state.setTextColor(Color.parseColor("#05c1ff"));
            holder.tv_contest_time.setVisibility(View.GONE);
        } else if ("12".equals(competition.getTime_status())) {
            holder.tv_active_state.setText("正在报名");
            holder.tv_active_state.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_contest_time.setVisibility(View.VISIBLE);
            holder.tv_contest_time.setText("离报名截止还有 " + competition.getTime_days() + " 天");
        } else if ("13".equals(competition.getTime_status())) {
            holder.tv_active_state.setTextColor(Color.parseColor("#999999"));
            holder.tv_active_state.setText("报名结束");
            holder.tv_contest_time.setVisibility(View.GONE);
        }

        // This boxed position is what onClick casts back to an int to index data.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setNewData supplies a list.
        return data == null ? 0 : data.size();
    }


    /**
     * Looks up the card's child views once per inflated row, so binding does not search the view
     * hierarchy again.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private CompetitionImageView iv_image;
        private TextView tv_active_state;
        private TextView tv_contest_time;
        private TextView tv_title;
        private TextView regTime;
        private TextView tv_time;
        private TextView tv_address;
        private TextView look_num;
        private TextView tv_coll_num;
        private TextView contest_level;
        private TextView enter_range;

        public Holder(@NonNull View itemView) {
            super(itemView);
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
        }
    }

    @Override
    public void onClick(View v) {
        // Repeat taps that NoFastClickUtils judges too quick are dropped before any lookup or
        // callback.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (onItem == null)
            return;
        // Unboxes the Integer stored by onBindViewHolder, which is the row's position at the time
        // it was bound.
        int position = (int) v.getTag();
        onItem.setOnItem(v, data.get(position).getContest_id());
    }

    private onItem onItem;

    /**
     * Callback that receives the clicked row view and the contest id of its record.
     */
    public interface onItem {
        void setOnItem(View v, String contest_id);
    }

    public void setOnItemClick(onItem onItemlistener) {
        this.onItem = onItemlistener;
    }

    /**
     * Appends to the current list in place and redraws every row. It needs setNewData to have
     * supplied a list first, because data starts out null.
     */
    public void loadMore(List<NewContest> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }
}
