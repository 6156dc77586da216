/*
 * Shows contest search results in a RecyclerView, with a schedule line and a registration
 * countdown badge on each row. setNewData replaces the backing list, and loadMore appends a page
 * to it; both then rebind every row. Each bind stores the row position as the tag of ll_item. The
 * Holder's click handler uses that tag to look up the bean in the same list. It passes the bean to
 * the single registered callback once NoFastClickUtils lets the tap through.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.SearchCompeteBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class SearchCompeteAdapter extends RecyclerView.Adapter<SearchCompeteAdapter.Holder> {

    /**
     * The field holds the caller's list by reference, so loadMore adds to that list. It is null
     * until setNewData runs, and getItemCount treats null as zero rows.
     */
    private List<SearchCompeteBean.DataBean.ListBean> data;
    private Context context;
    private onItem onItem;

    public SearchCompeteAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<SearchCompeteBean.DataBean.ListBean> newData) {
        data = newData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_search_contest_list_item_layout, null);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SearchCompeteBean.DataBean.ListBean listBean = data.get(position);
        holder.tv_title.setText(listBean.getContest_name());
        // is_contest_status must not be null, since equals is called on it. "1" shows the start
        // and end times joined by " -- "; "0" shows the to-be-decided text.
        if (listBean.getIs_contest_status().equals("1")) {
            holder.tv_time.setText(listBean.getContest_start_time() + " -- " + listBean.getContest_end_time());
        } else if (listBean.getIs_contest_status().equals("0")) {
            holder.tv_time.setText("比赛时间待定");
        }
        // Status 11 counts down the days until registration opens, and 12 counts down the days
        // until it closes; both take the number from getTime_days. Status 13 shows the closed
        // label.
        if ("11".equals(listBean.getTime_status())) {
            holder.ll_state.setBackgroundResource(R.drawable.bg_orange_border10_and_white_solid);
            holder.tv_active_state.setText("距报名开始还有 ");
            holder.tv_active_state.setTextColor(Color.parseColor("#e6b94a"));
            holder.tv_contest_time.setText(listBean.getTime_days());
            holder.tv_day.setText(" 天");
            holder.tv_day.setTextColor(Color.parseColor("#e6b94a"));
        } else if ("12".equals(listBean.getTime_status())) {
            holder.ll_state.setBackgroundResource(R.drawable.bg_border10_green_and_white_solid);
            holder.tv_active_state.setText("距报名结束还剩 ");
            holder.tv_active_state.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_contest_time.setText(listBean.getTime_days());
            holder.tv_day.setText(" 天");
            holder.tv_day.setTextColor(Color.parseColor("#22BFA7"));
        } else if ("13".equals(listBean.getTime_status())) {
            holder.ll_state.setBackgroundResource(R.drawable.bg_grey_border10_and_white_solid);
            holder.tv_active_state.setTextColor(Color.parseColor("#999999"));
            holder.tv_active_state.setText("报名已结束");
            // Blanking the count and unit matters because a recycled row may still hold a day
            // count from status 11 or 12.
            holder.tv_contest_time.setText("");
            holder.tv_day.setText("");
            holder.tv_day.setTextColor(Color.parseColor("#999999"));
        }
        // The position tag is refreshed on every bind so the shared click handler resolves the
        // correct bean after recycling.
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_item;
        private TextView tv_title;
        private TextView tv_active_state;
        private TextView tv_contest_time;
        private TextView tv_day;
        private LinearLayout ll_state;
        private TextView tv_time;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_active_state = (TextView) itemView.findViewById(R.id.tv_active_state);
            tv_contest_time = (TextView) itemView.findViewById(R.id.tv_contest_time);
            tv_day = (TextView) itemView.findViewById(R.id.tv_day);
            ll_state = (LinearLayout) itemView.findViewById(R.id.ll_state);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Quick repeat taps are dropped. A tap with no callback set returns without effect.
            if (!NoFastClickUtils.isFastClick()) {
                if (onItem == null) {
                    return;
                }
                onItem.setOnItem(v, data.get((int) v.getTag()));
            }
        }
    }

    public interface onItem {
        void setOnItem(View view, SearchCompeteBean.DataBean.ListBean listBean);
    }

    public void setOnItemClick(onItem click) {
        this.onItem = click;
    }


    /**
     * 这里对应的是你更新请求时添加的list集合
     */
    public void loadMore(List<SearchCompeteBean.DataBean.ListBean> list) {
        // A non-null list must have been set through setNewData first. Items are appended in order
        // and all rows are rebound.
        data.addAll(list);
        notifyDataSetChanged();
    }

}
