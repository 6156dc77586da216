/*
 * Fills each contest-list row from a NewContest item: cover image, name, time range, view count,
 * organiser, and a state box whose text, day count and colors depend on time_status. Rows are
 * recycled through a ViewHolder kept in the view's tag, so each branch of the status check sets or
 * clears the texts it uses. Tapping a row opens the contest detail screen with the contest id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.compete.activity.CompeteCommentDetailActivity;
import com.obmetra.compet.view.RoundAngleImageView;

import java.util.ArrayList;

/**
 * 赛事列表适配器
 */
public class ContestListAdapter extends BaseAdapter {
    /**
     * The constructor keeps the caller's list itself rather than a copy.
     */
    private ArrayList<NewContest> data = new ArrayList<>();
    private Context mContext;


    public ContestListAdapter(ArrayList<NewContest> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an item's id changes whenever the list order
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder vh = null;
        // A new row is inflated only when no recycled view is passed in, and its child views are
        // cached in a ViewHolder for reuse.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.contest_list_item_layout, null);
            vh = new ViewHolder();
            vh.img = (RoundAngleImageView) view.findViewById(R.id.pic);
            vh.tvTitle =(TextView) view.findViewById(R.id.tv_title);
            vh.llState = (LinearLayout) view.findViewById(R.id.ll_state);
            vh.tvState = (TextView) view.findViewById(R.id.tv_active_state);
            vh.tvDayNum = (TextView) view.findViewById(R.id.tv_contest_time);
            vh.tvDay = (TextView) view.findViewById(R.id.tv_day);
            vh.Ognisor = (TextView) view.findViewById(R.id.tv_address);
            vh.tvTime = (TextView) view.findViewById(R.id.tv_time);
            vh.tvLookNum = (TextView) view.findViewById(R.id.look_num);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        /**
         * 填充每一项View内容
         */
        final NewContest infoList = data.get(position);
        vh.img.setScaleType(ImageView.ScaleType.FIT_XY);
        // A doubled slash right after ".com" in the cover URL is collapsed before Glide loads it.
        Glide.with(mContext).load(infoList.getPic_big().replace(".com//",".com/")).into(vh.img);
        vh.tvTitle.setText(infoList.getContest_name());
        vh.tvTime.setText(infoList.getContest_start_time() + " -- " + infoList.getContest_end_time());
        vh.tvLookNum.setText(infoList.getLook_count());
        vh.Ognisor.setText(infoList.getOrganiser());
        // Only statuses 11, 12 and 13 restyle the state box. Any other value clears its texts and
        // background. Statuses 11 and 12 show a day count, and 13 clears it.
        if ("11".equals(infoList.getTime_status())) { //距报名开始还有
            vh.tvState.setText("距报名开始还有 ");
            vh.tvState.setTextColor(Color.parseColor("#e6b94a"));
            // The day count is shown exactly as received, between the prefix label and the unit
            // label.
            vh.tvDayNum.setText(infoList.getTime_days());
            vh.tvDay.setText(" 天");
            vh.tvDay.setTextColor(Color.parseColor("#e6b94a"));
            vh.llState.setBackgroundResource(R.drawable.bg_orange_border10_and_white_solid);
        } else if ("12".equals(infoList.getTime_status())) { //距报名结束还剩（报名中）
            vh.llState.setBackgroundResource(R.drawable.bg_green_border10_and_white_solid);
            vh.tvState.setText("距报名结束还剩 ");
            vh.tvState.setTextColor(Color.parseColor("#22BFA7"));
            vh.tvDayNum.setText(infoList.getTime_days());
            vh.tvDay.setText(" 天");
            vh.tvDay.setTextColor(Color.parseColor("#22BFA7"));
        } else if ("13".equals(infoList.getTime_status())) {
            // The day texts are emptied here so that a recycled row drops any count left by an
            // earlier item.
            vh.llState.setBackgroundResource(R.drawable.bg_grey_border10_and_white_solid);
            vh.tvState.setTextColor(Color.parseColor("#999999"));// 报名已结束
            vh.tvState.setText("报名已结束");
            vh.tvDayNum.setText("");
            vh.tvDay.setText("");
            vh.tvDay.setTextColor(Color.parseColor("#999999"));
        } else {
            vh.llState.setBackgroundResource(0);
            vh.tvState.setText("");
            vh.tvDayNum.setText("");
            vh.tvDay.setText("");
        }
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                // Rows with an empty contest id do nothing when tapped; otherwise the id is passed
                // to the detail screen as "c_id".
                if (!TextUtils.isEmpty(infoList.getContest_id())) {
                    Intent intent = new Intent(mContext, CompeteCommentDetailActivity.class);
                    intent.putExtra("c_id",infoList.getContest_id());
                    mContext.startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Holds the row's child views, found once at inflation; Ognisor shows the organiser text.
     */
    public class ViewHolder {
        public RoundAngleImageView img;
        public TextView tvTitle;
        public LinearLayout llState;
        public TextView tvState;
        public TextView Ognisor;
        public TextView tvTime;
        public TextView tvLookNum;
        public TextView tvDayNum;
        public TextView tvDay;
    }
}
