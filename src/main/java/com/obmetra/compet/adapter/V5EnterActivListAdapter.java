/*
 * Fills list rows for activities with a rounded cover image, title, fee, time range, address,
 * visit count and a coloured status label. Tapping a row opens the activity's summary page. Rows
 * are recycled through a ViewHolder kept in the view tag, so every bind sets each shown field
 * again.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.ActiveSummaryActivity;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class V5EnterActivListAdapter extends BaseAdapter {

    private Context mContext;
    private List<ActiveBean.DataBean.ActiveListBean> data = new ArrayList<>();

    /**
     * Uses the caller's list directly, replacing the empty list created by the field initializer.
     */
    public V5EnterActivListAdapter(ArrayList<ActiveBean.DataBean.ActiveListBean> contestInfos, Context context) {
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
        // Inflation happens only for a fresh row. The holder also records the status label's text
        // colours and background as inflated, before any bind changes them, so the else branch
        // below can restore them later.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.active_list_item_layout, null);
            mHolder = new ViewHolder();
            mHolder.iv_cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            mHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            mHolder.mTvFree = (TextView) convertView.findViewById(R.id.tv_active_free);
            mHolder.tvState = (TextView) convertView.findViewById(R.id.tv_active_state);
            mHolder.stateDefaultColors = mHolder.tvState.getTextColors();
            mHolder.stateDefaultBg = mHolder.tvState.getBackground();
            mHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            mHolder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            mHolder.tvLookNum = (TextView) convertView.findViewById(R.id.tv_lookNum);

            mHolder.imgMore = (ImageView) convertView.findViewById(R.id.iv_more);
            mHolder.llPartener = (LinearLayout) convertView.findViewById(R.id.ll_partener);
            mHolder.rlLook = (RelativeLayout) convertView.findViewById(R.id.rl_look);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // The visit section is hidden on every bind, for fresh and recycled rows alike.
        mHolder.rlLook.setVisibility(View.GONE);
        final ActiveBean.DataBean.ActiveListBean contestInfo = data.get(position);
        // A fee of exactly "0" shows the free label. Any other value, such as "30", is shown with
        // the currency unit appended after it.
        if ("0".equals(contestInfo.getFee())) {
            mHolder.mTvFree.setText("免费");
        } else {
            mHolder.mTvFree.setText(contestInfo.getFee() + "元");
        }
        // Loads the big cover picture into the cover view with a corner radius of 10, passing the
        // lesson placeholder image.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(mContext, contestInfo.getPic_big(), mHolder.iv_cover, R.mipmap.place_lesson_image, 10);
        mHolder.tv_title.setText(contestInfo.getName());
        mHolder.tvTime.setText(contestInfo.getActive_start_time() + "--" + contestInfo.getActive_end_time());
        mHolder.tvAddress.setText(contestInfo.getAddress());
        mHolder.tvLookNum.setText(contestInfo.getVisit_count());
        mHolder.tvState.setText(contestInfo.getTime_name());
        // Status "1" to "4" each set a text colour and a border. Any other status restores the
        // label's original colour and background from the layout.
        if ("1".equals(contestInfo.getTime_status())) {
            mHolder.tvState.setTextColor(Color.parseColor("#f4bd37"));
            mHolder.tvState.setBackgroundResource(R.drawable.bg_orange_border);
        } else if ("2".equals(contestInfo.getTime_status())) {
            mHolder.tvState.setTextColor(Color.parseColor("#ed5565"));
            mHolder.tvState.setBackgroundResource(R.drawable.bg_red_border);
        } else if ("3".equals(contestInfo.getTime_status())) {
            mHolder.tvState.setTextColor(Color.parseColor("#22BFA7"));
            mHolder.tvState.setBackgroundResource(R.drawable.bg_green_border);
        } else if ("4".equals(contestInfo.getTime_status())) {
            mHolder.tvState.setTextColor(Color.parseColor("#999999"));
            mHolder.tvState.setBackgroundResource(R.drawable.bg_grey_border);
        } else {
            // Restores the colours and background saved at inflation, since a recycled row may
            // still carry the colours of status 1 to 4.
            mHolder.tvState.setTextColor(mHolder.stateDefaultColors);
            mHolder.tvState.setBackgroundDrawable(mHolder.stateDefaultBg);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty active id starts ActiveSummaryActivity, passing the id as
                // "a_id"; a row without one does nothing on tap.
                if (!TextUtils.isEmpty(contestInfo.getActive_id())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ActiveSummaryActivity.class);
                    intent.putExtra("a_id", contestInfo.getActive_id());
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds one row's child views plus the state label's default colours and background captured
     * at inflation.
     */
    public class ViewHolder {
        public ImageView imgMore;
        public LinearLayout llPartener;
        public TextView mTvFree;
        public RelativeLayout rlLook;
        private ImageView iv_cover;
        public TextView tv_title;
        public TextView tvState, tvTime, tvAddress, tvLookNum;
        private ColorStateList stateDefaultColors;
        private Drawable stateDefaultBg;
    }

}
