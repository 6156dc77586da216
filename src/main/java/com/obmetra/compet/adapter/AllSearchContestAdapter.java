/*
 * Binds contest search results to rows with the contest name, its date range and a countdown badge
 * whose text, colours and background depend on time_status. Rows are recycled through a ViewHolder
 * kept as the view's tag, so each status branch must overwrite every field another branch sets.
 * The "13" branch does this by blanking the day count and unit. A row click opens
 * CompeteCommentDetailActivity with the contest id as "c_id" when that id is non-empty.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.compete.activity.CompeteCommentDetailActivity;

import java.util.ArrayList;

public class AllSearchContestAdapter extends BaseAdapter {
    private ArrayList<NewContest> data = new ArrayList<>();
    private Context mContext;
    public AllSearchContestAdapter(ArrayList<NewContest> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // With a null root, the layout_ attributes on the item layout's root view are not applied.
        // The holder goes into the tag so that later binds can reuse the looked-up views.
        if (view == null) {

            view = LayoutInflater.from(mContext).inflate(R.layout.all_search_contest_list_item_layout, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.llState = (LinearLayout) view.findViewById(R.id.ll_state);
            holder.tvState = (TextView)view.findViewById(R.id.tv_active_state);
            holder.tvDayNum = (TextView)view.findViewById(R.id.tv_contest_time);
            holder.tvDay = (TextView)view.findViewById(R.id.tv_day);
            holder.tvTime = (TextView)view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final NewContest infoList = data.get(i);
        holder.tvTitle.setText(infoList.getContest_name());

        // is_contest_status must be non-null, since equals is called on it. "1" shows the range as
        // start -- end and "0" shows the to-be-decided text. Any other value leaves tvTime as it
        // was on a recycled row.
        if (infoList.getIs_contest_status().equals("1")) {
            holder.tvTime.setText(infoList.getContest_start_time() + " -- " + infoList.getContest_end_time());
        } else if (infoList.getIs_contest_status().equals("0")){
            holder.tvTime.setText("比赛时间待定");
        }

        // "11" and "12" show a lead-in text, the day count taken from time_days and the " 天" unit,
        // each with its own colour and background. With time_days "5", for example, the row reads
        // as the lead-in followed by 5 天. "13" shows only the closed text and clears the count and
        // unit. tvDayNum's colour is never set here.
        if ("11".equals(infoList.getTime_status())){
            holder.tvState.setText("距报名开始还有 ");
            holder.tvState.setTextColor(Color.parseColor("#e6b94a"));
            holder.tvDayNum.setText(infoList.getTime_days());
            holder.tvDay.setText(" 天");
            holder.tvDay.setTextColor(Color.parseColor("#e6b94a"));
            holder.llState.setBackgroundResource(R.drawable.bg_orange_border10_and_white_solid);
        }else if ("12".equals(infoList.getTime_status())){
            holder.llState.setBackgroundResource(R.drawable.bg_green_border10_and_white_solid);
            holder.tvState.setText("距报名结束还剩 ");
            holder.tvState.setTextColor(Color.parseColor("#22BFA7"));
            holder.tvDayNum.setText(infoList.getTime_days());
            holder.tvDay.setText(" 天");
            holder.tvDay.setTextColor(Color.parseColor("#22BFA7"));
        }else if("13".equals(infoList.getTime_status())){
            holder.llState.setBackgroundResource(R.drawable.bg_grey_border10_and_white_solid);
            holder.tvState.setTextColor(Color.parseColor("#999999"));
            holder.tvState.setText("报名已结束");
            holder.tvDayNum.setText("");
            holder.tvDay.setText("");
            holder.tvDay.setTextColor(Color.parseColor("#999999"));
        }
        // The listener captures this item's contest id; a null or empty id makes the click a
        // no-op.
        view.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(infoList.getContest_id()) ){
                    Intent intent = new Intent(mContext,CompeteCommentDetailActivity.class);
                    intent.putExtra("c_id",infoList.getContest_id() );
                    mContext.startActivity(intent);
                }

            }
        });


        return view;
    }

    /**
     * Caches the row's five text views and the badge container whose background changes with the
     * status.
     */
    public class ViewHolder{
        public TextView tvTitle;
        public TextView tvState;
        public TextView tvDayNum;
        public TextView tvDay;
        public TextView tvTime;
        public LinearLayout llState;
    }
}
