/*
 * Shows NewContest entries as contest cards, each with an optional cover image, title, contest
 * dates, registration dates, view and follow counts, organisers one per line, level, entry range
 * and a registration-state label. setNewData swaps in the list and loadMore appends to it, and
 * each is followed by a full redraw. Binding stores the position as a tag on the card container.
 * The Holder's click handler reads that tag to pick the contest and opens CompeteDetailActivity
 * with its id under the "c_id" extra.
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
import com.obmetra.compet.ui.mine.entity.MyPublishCompeteBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.CompetitionImageView;

import java.util.List;

/**
 * 我发布的比赛
 */
public class MyPublishCompeteAdapter extends RecyclerView.Adapter<MyPublishCompeteAdapter.Holder> {
    /**
     * Null until setNewData runs, and getItemCount reports zero rows then. loadMore calls addAll
     * on it, so a non-null list must have been set first.
     */
    private List<NewContest> data;
    private Context mContext;


    public MyPublishCompeteAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setNewData(List<NewContest> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * Adds into the list object received in setNewData, so that caller-owned list grows as well.
     */
    public void loadMore(List<NewContest> jhotBeanList) {
        data.addAll(jhotBeanList);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compete_layout, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NewContest bean = data.get(position);
        // Each branch sets the visibility explicitly because holders are reused. Without the
        // VISIBLE call, a row with a picture could stay hidden after an imageless row used the
        // same holder.
        if (!TextUtils.isEmpty(bean.getPic_big())) {
            holder.iv_image.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoadImage(mContext, bean.getPic_big(), holder.iv_image, R.mipmap.place_lesson_image);
        } else {
            holder.iv_image.setVisibility(View.GONE);
        }
        holder.tv_title.setText(bean.getContest_name());
        // Status "1" shows the contest range as "start -- end", and "0" shows the text that the
        // time is still to be decided.
        if (bean.getIs_contest_status().equals("1")) {
            holder.tv_time.setText(bean.getContest_start_time() + " -- " + bean.getContest_end_time());
        } else if (bean.getIs_contest_status().equals("0")) {
            holder.tv_time.setText("比赛时间待定");
        }
        holder.regTime.setText(bean.getRegist_start_time() + " -- " + bean.getRegist_end_time());
        holder.look_num.setText(bean.getLook_count() + " 浏览");
        // The organiser string holds names separated by "|". The pipe is escaped because split
        // takes a regex and a bare "|" is alternation. The names are joined one per line, so
        // "A|B|C" becomes "A\nB\nC". String.split drops trailing empty parts, so "A|" shows just
        // "A".
        String[] ss = bean.getOrganiser().split("\\|");
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < ss.length; i++) {
            str.append(ss[i]);
            if (i != ss.length - 1) {
                str.append("\n");
            }
        }
        holder.tv_address.setText(str.toString());
        holder.tv_coll_num.setText(bean.getFocus_num() + " 关注");
        holder.contest_level.setText(bean.getContest_level_name());
        holder.enter_range.setText(bean.getEnter_range());

        //time_status: 11 即将报名; 12 正在报名; 13 报名结束
        if ("11".equals(bean.getTime_status())) {
            // Comparing with the literal first means a null time_status matches none of the three
            // states and throws nothing.
            holder.tv_active_state.setText("即将报名");
            holder.tv_active_state.setTextColor(Color.parseColor("#05c1ff"));
            // Only state "12" shows the countdown. The other two states hide tv_contest_time
            // explicitly, so a reused holder does not keep one.
            holder.tv_contest_time.setVisibility(View.GONE);
        } else if ("12".equals(bean.getTime_status())) {
            holder.tv_active_state.setText("正在报名");
            holder.tv_active_state.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_contest_time.setVisibility(View.VISIBLE);
            // The day count is shown as given, so getTime_days of 5 reads "离报名截止还有 5 天".
            holder.tv_contest_time.setText("离报名截止还有 " + bean.getTime_days() + " 天");
        } else if ("13".equals(bean.getTime_status())) {
            holder.tv_active_state.setTextColor(Color.parseColor("#999999"));
            holder.tv_active_state.setText("报名结束");
            holder.tv_contest_time.setVisibility(View.GONE);
        }
        // The position is rewritten on each bind, and onClick casts it back to int to look up the
        // contest.
        holder.ll_compete.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Finds every card view once and listens for taps only on the ll_compete container.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_compete;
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

        public Holder(View view) {
            super(view);
            ll_compete = view.findViewById(R.id.ll_compete);
            iv_image = view.findViewById(R.id.iv_image);
            tv_active_state = view.findViewById(R.id.tv_active_state);
            tv_contest_time = view.findViewById(R.id.tv_contest_time);
            tv_title = view.findViewById(R.id.tv_title);
            regTime = view.findViewById(R.id.regTime);
            tv_time = view.findViewById(R.id.tv_time);
            tv_address = view.findViewById(R.id.tv_address);
            look_num = view.findViewById(R.id.look_num);
            tv_coll_num = view.findViewById(R.id.tv_coll_num);
            contest_level = view.findViewById(R.id.contest_level);
            enter_range = view.findViewById(R.id.enter_range);

            ll_compete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //跳转 赛事详情
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // Starts the detail screen from the adapter's context, passing the contest id of the
            // tapped row.
            Intent intent = new Intent(mContext, CompeteDetailActivity.class);
            intent.putExtra("c_id", data.get((int) v.getTag()).getContest_id());
            mContext.startActivity(intent);
        }
    }
}
