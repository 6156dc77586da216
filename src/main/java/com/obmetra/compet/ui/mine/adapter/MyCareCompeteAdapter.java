/*
 * Turns a list of contest entries into contest cards. Each card shows an optional image, the name,
 * the contest and registration periods, view and follow counts, organisers one per line, the
 * level, the entry range and a registration-state badge. setNewData replaces the list and loadMore
 * appends to it, and each call redraws all rows. The bound position is kept as a tag on the card
 * container, and a tap reads it back to open CompeteDetailActivity with that contest's id.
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
import com.obmetra.compet.ui.mine.entity.MyCareCompeteBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.CompetitionImageView;

import java.util.List;

public class MyCareCompeteAdapter extends RecyclerView.Adapter<MyCareCompeteAdapter.Holder> {
    private Context mContext;
    /**
     * Null until setNewData runs. loadMore appends into this same list object.
     */
    private List<NewContest> data;

    public MyCareCompeteAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setNewData(List<NewContest> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Requires an earlier setNewData with a list that supports addAll.
     */
    public void loadMore(List<NewContest> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compete_layout, parent, false);
        Holder holder = new Holder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        NewContest bean = data.get(position);
        // TextUtils.isEmpty treats both null and "" as no image, and the view is then hidden.
        if (!TextUtils.isEmpty(bean.getPic_big())) {
            holder.iv_image.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoadImage(mContext, bean.getPic_big(), holder.iv_image, R.mipmap.place_lesson_image);
        } else {
            holder.iv_image.setVisibility(View.GONE);
        }
        holder.tv_title.setText(bean.getContest_name());
        // Contest status "1" shows the start and end times joined by " -- ". Status "0" shows the
        // pending text, meaning the contest time is yet to be decided.
        if (bean.getIs_contest_status().equals("1")) {
            holder.tv_time.setText(bean.getContest_start_time() + " -- " + bean.getContest_end_time());
        } else if (bean.getIs_contest_status().equals("0")) {
            holder.tv_time.setText("比赛时间待定");
        }
        holder.regTime.setText(bean.getRegist_start_time() + " -- " + bean.getRegist_end_time());
        holder.look_num.setText(bean.getLook_count() + " 浏览");
        // Organisers arrive as one string separated by '|', which is escaped because split takes a
        // regex. For example, "A|B|C" becomes three lines "A\nB\nC". Trailing empty parts are
        // dropped by split, so "A|B|" gives only two lines.
        String[] organisers = bean.getOrganiser().split("\\|");
        StringBuilder builder = new StringBuilder();
        int length = organisers.length;
        for (int i = 0; i < length; i++) {
            builder.append(organisers[i]);
            // A newline goes between names only, never after the last one.
            if (i != length - 1) {
                builder.append("\n");
            }
        }
        holder.tv_address.setText(builder.toString());
        holder.tv_coll_num.setText(bean.getFocus_num() + " 关注");
        holder.contest_level.setText(bean.getContest_level_name());
        holder.enter_range.setText(bean.getEnter_range());
        // Registration state codes: "11" means registration opens soon, "12" means registration is
        // open and also shows the days until the deadline, and "13" means registration has ended.
        // The literal is compared first, so a null status matches none of them.
        if ("11".equals(bean.getTime_status())) {
            holder.tv_active_state.setText("即将报名");
            holder.tv_active_state.setTextColor(Color.parseColor("#05c1ff"));
            holder.tv_contest_time.setVisibility(View.GONE);
        } else if ("12".equals(bean.getTime_status())) {
            holder.tv_active_state.setText("正在报名");
            holder.tv_active_state.setTextColor(Color.parseColor("#22BFA7"));
            // The deadline countdown line is visible only while registration is open.
            holder.tv_contest_time.setVisibility(View.VISIBLE);
            holder.tv_contest_time.setText("离报名截止还有 " + bean.getTime_days() + " 天");
        } else if ("13".equals(bean.getTime_status())) {
            holder.tv_active_state.setTextColor(Color.parseColor("#999999"));
            holder.tv_active_state.setText("报名结束");
            holder.tv_contest_time.setVisibility(View.GONE);
        }
        // The position tag links a tap on this card back to its entry in data.
        holder.ll_compete.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_compete;
        private CompetitionImageView iv_image;
        private TextView tv_active_state, tv_contest_time, tv_title, regTime, tv_time, tv_address, look_num, tv_coll_num, contest_level, enter_range;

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
            ll_compete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // 防止快速点击
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(mContext, CompeteDetailActivity.class);
            // The contest id is passed under the key "c_id". The tag holds the position set during
            // the last bind.
            intent.putExtra("c_id", data.get((int) v.getTag()).getContest_id());
            mContext.startActivity(intent);
        }
    }
}
