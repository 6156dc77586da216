/*
 * Binds a list of NewContest records into contest cards and opens the contest detail screen when a
 * card is tapped. setNewData replaces the backing list and loadMore appends to it, and both then
 * refresh every row. onBindViewHolder fills each card from its record and stores the row position
 * as the tag of ll_compete. The Holder's click listener reads that tag back to find the record
 * whose contest id goes into the detail Intent.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.CompetitionImageView;

import java.util.List;

public class OtherApplyCompeteAdapter extends RecyclerView.Adapter<OtherApplyCompeteAdapter.Holder> {

    /**
     * Used both for Glide image loads and to start CompeteDetailActivity from a card tap.
     */
    private Context mContext;
    /**
     * Null until setNewData runs, and getItemCount reports zero rows until then.
     */
    private List<NewContest> data;

    public OtherApplyCompeteAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the given list itself, so later loadMore calls add to the caller's list.
     */
    public void setNewData(List<NewContest> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends the next page to the list stored by setNewData, which must have run first, because
     * addAll is called on that reference. The whole list is redrawn, not just the new range.
     */
    public void loadMore(List<NewContest> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the card take its layout parameters from
        // the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compete_layout, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NewContest bean = data.get(position);
        String pic_big = bean.getPic_big();

        // A non-empty pic_big is loaded with place_lesson_image as placeholder. A null or empty
        // one hides the image view entirely, so the card shows no picture area.
        if (!TextUtils.isEmpty(pic_big)) {
            holder.iv_image.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoadImage(mContext, pic_big, holder.iv_image, R.mipmap.place_lesson_image);
        } else {
            holder.iv_image.setVisibility(View.GONE);
        }
        holder.tv_title.setText(bean.getContest_name());

        //  比赛时间：0待定  1显示起止时间
        if (bean.getIs_contest_status().equals("1")) {
            // Status "1" joins the start and end strings as the server sends them, with " -- "
            // between them.
            holder.tv_time.setText(bean.getContest_start_time() + " -- " + bean.getContest_end_time());
        } else if (bean.getIs_contest_status().equals("0")) {
            holder.tv_time.setText("比赛时间待定");
        }

        // The registration window is shown on every bind, as start -- end, with no pending case.
        holder.regTime.setText(bean.getRegist_start_time() + " -- " + bean.getRegist_end_time());

        holder.look_num.setText(bean.getLook_count() + " 浏览"); //赛事浏览量

        // 主办方以“|”分隔，每个一行显示
        String organiser1 = bean.getOrganiser();
        // split takes a regular expression, so the bar is escaped. For example "A|B|C" gives three
        // parts, and the loop joins them into three lines with no newline after the last.
        String[] split = organiser1.split("\\|");
        StringBuilder builder = new StringBuilder();
        int length = split.length;
        for (int i = 0; i < length; i++) {
            builder.append(split[i]);
            if (i != length - 1) {
                builder.append("\n");
            }
        }
        holder.tv_address.setText(builder.toString());

        holder.tv_coll_num.setText(bean.getFocus_num() + " 关注");//赛事收藏量

        holder.contest_level.setText(bean.getContest_level_name());//赛事级别
        holder.enter_range.setText(bean.getEnter_range());//参赛范围

        // time_status picks the registration badge. "11" means not yet open, and the countdown is
        // hidden. "12" means open, and the countdown shows time_days. "13" means closed, and the
        // countdown is hidden again.
        if ("11".equals(bean.getTime_status())) {
            holder.tv_active_state.setText("即将报名");
            holder.tv_active_state.setTextColor(Color.parseColor("#05c1ff"));
            holder.tv_contest_time.setVisibility(View.GONE);
        } else if ("12".equals(bean.getTime_status())) {
            holder.tv_active_state.setText("正在报名");
            holder.tv_active_state.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_contest_time.setVisibility(View.VISIBLE);
            holder.tv_contest_time.setText("离报名截止还有 " + bean.getTime_days() + " 天");
        } else if ("13".equals(bean.getTime_status())) {
            holder.tv_active_state.setTextColor(Color.parseColor("#999999"));
            holder.tv_active_state.setText("报名结束");
            holder.tv_contest_time.setVisibility(View.GONE);
        }

        // Holder.onClick reads this position tag to find the record for the tapped card.
        holder.ll_compete.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_contest_time;
        private TextView look_num;
        private TextView tv_coll_num;
        private TextView contest_level;
        private TextView enter_range;
        private LinearLayout ll_compete;
        private CompetitionImageView iv_image;
        private TextView tv_title;
        private TextView regTime;
        private TextView tv_time;
        private TextView tv_address;
        private TextView tv_active_state;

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
            ll_compete = itemView.findViewById(R.id.ll_compete);
            // Only the card container listens for clicks, and the Holder itself is the listener.
            ll_compete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_compete:
                    // A tap is ignored whenever NoFastClickUtils.isFastClick() returns true, which
                    // keeps repeated taps from each starting the detail screen.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    int position = (int) v.getTag();

                    Intent intent = new Intent(mContext, CompeteDetailActivity.class);
                    // The detail screen receives the contest id under the key c_id.
                    intent.putExtra("c_id", data.get(position).getContest_id());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

}
