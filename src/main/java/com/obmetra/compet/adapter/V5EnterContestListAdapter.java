/*
 * Fills list rows for contests with a banner scaled to the screen width, the name, contest and
 * registration periods, view and follow counts, organisers one per line, level, range, and a
 * registration status label. Tapping a row opens the contest's detail page when the row has a
 * contest id. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.compete.activity.CompeteCommentDetailActivity;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.view.CompetitionImageView;

import java.util.ArrayList;

public class V5EnterContestListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<NewContest> data = new ArrayList<>();

    public V5EnterContestListAdapter(ArrayList<NewContest> contestInfos, Context context) {
        this.data = contestInfos;
        this.mContext = context;
    }
    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_newcompet_item_layout, null);
            mHolder = new ViewHolder();
            mHolder.img=convertView.findViewById(R.id.iv_image);
            mHolder.tvTitle=convertView.findViewById(R.id.tv_title);
            mHolder.tvState=convertView.findViewById(R.id.tv_active_state);
            mHolder.tvDayNum=convertView.findViewById(R.id.tv_contest_time);
            mHolder.Ognisor=convertView.findViewById(R.id.tv_address);
            mHolder.tvTime=convertView.findViewById(R.id.tv_time);
            mHolder.tvLookNum=convertView.findViewById(R.id.look_num);
            mHolder.coll=convertView.findViewById(R.id.tv_coll_num);
            mHolder.contest_level=convertView.findViewById(R.id.contest_level);
            mHolder.enter_range=convertView.findViewById(R.id.enter_range);
            mHolder.regTime=convertView.findViewById(R.id.regTime);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final NewContest infoList =data.get(position);

        mHolder.img.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHolder.img.getLayoutParams();
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // The banner spans the screen width minus 20dp and keeps a 600:210 shape. For example, a
        // 1080 px screen at density 3 gives a width of 1080 - 60 = 1020 px and a height of 1020 *
        // 210 / 600 = 357 px, with integer division dropping any fraction.
        int mWidth = wm.getDefaultDisplay().getWidth()- DisplayUtils.dip2px(mContext,20);
        int mHeight = mWidth * 210 / 600;

        // 图片高度按600:210比例随屏幕宽度缩放
        layoutParams.height = mHeight;

        mHolder.img.setLayoutParams(layoutParams);
        // With no picture URL the banner is hidden, so no empty space is kept for it.
        if(!TextUtils.isEmpty(infoList.getPic_big()))
        {
            mHolder.img.setVisibility(View.VISIBLE);
            // Collapses a doubled slash after ".com", then appends an image query carrying the
            // computed width and height so that the requested picture matches the banner size.
            String str = infoList.getPic_big().replace(".com//",".com/");
            GlideLoadUtils.getInstance().glideLoadImage(mContext, str+"?imageView2/1/w/"+mWidth+"/h/"+mHeight,mHolder.img, R.mipmap.place_lesson_image);


        }
        else
        {
            mHolder.img.setVisibility(View.GONE);
        }
        mHolder.tvTitle.setText(infoList.getContest_name());

        // Contest status "1" shows the start and end times joined by " -- ", and "0" shows a fixed
        // text in place of the times.
        if(infoList.getIs_contest_status().equals("1"))
        {
            mHolder.tvTime.setText(infoList.getContest_start_time() +" -- "+infoList.getContest_end_time());

        }
        else if(infoList.getIs_contest_status().equals("0"))
        {
            mHolder.tvTime.setText("比赛时间待定");
        }
        mHolder.regTime.setText(infoList.getRegist_start_time() +" -- "+infoList.getRegist_end_time());
        mHolder.tvLookNum.setText(infoList.getLook_count()+" 浏览");
        // Organisers arrive joined by "|" and are shown one per line; the separator is escaped
        // because split takes a regular expression. For example, "A|B|C" shows A, B and C on three
        // lines, with no newline after the last.
        String[] split = infoList.getOrganiser().split("\\|");
        StringBuilder value = new StringBuilder();
        int length = split.length;
        for( int i=0;i<length; i++) {
            value.append(split[i]);
            if(i!=length-1) {
                value.append("\n");
            }
        }
        mHolder.Ognisor.setText(value.toString());
        mHolder.coll.setText(infoList.getFocus_num()+" 关注");
        mHolder.contest_level.setText(infoList.getContest_level_name());
        mHolder.enter_range.setText(infoList.getEnter_range());

        //即将报名，正在报名、报名结束

        if("11".equals(infoList.getTime_status()))
        {
            // Only status "12" shows the day counter, filled from getTime_days. For "11" and "13"
            // the counter is made INVISIBLE rather than GONE, so the row keeps its layout.
            mHolder.tvState.setText("即将报名");
            mHolder.tvState.setTextColor(Color.parseColor("#05c1ff"));
            mHolder.tvDayNum.setVisibility(View.INVISIBLE);
        }
        else if("12".equals(infoList.getTime_status()))
        {
            mHolder.tvState.setText("正在报名");
            mHolder.tvState.setTextColor(Color.parseColor("#22BFA7"));
            mHolder.tvDayNum.setVisibility(View.VISIBLE);
            mHolder.tvDayNum.setText("离报名截止还有 "+infoList.getTime_days()+" 天");
        }
        else if("13".equals(infoList.getTime_status()))
        {
            mHolder.tvState.setTextColor(Color.parseColor("#999999"));
            mHolder.tvState.setText("报名结束");
            mHolder.tvDayNum.setVisibility(View.INVISIBLE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty contest id opens CompeteCommentDetailActivity, passing the id
                // as "c_id".
                if(!TextUtils.isEmpty(infoList.getContest_id())) {
                    Intent intent = new Intent(mContext, CompeteCommentDetailActivity.class);
                    intent.putExtra("c_id", infoList.getContest_id());
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }
    /**
     * Holds one row's child views; img is a CompetitionImageView whose height is set again on each
     * bind.
     */
    public class ViewHolder {
        public TextView tvTitle;
        public CompetitionImageView img;
        public TextView tvState;
        public TextView tvDayNum,Ognisor ,tvTime,tvLookNum, coll, contest_level,enter_range, regTime;
    }

}
