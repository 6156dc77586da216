/*
 * Fills each activity-list row from an ActivList item: the fee label, cover image, title, time
 * range, address and view count, a status label colored by time_status, and a row of visitor
 * avatars sized to the screen width. Rows are recycled through a ViewHolder stored in the view's
 * tag, so every call must overwrite or clear whatever the previous item left. For that reason the
 * avatar row is emptied before it is refilled. Tapping the visitor strip opens the full visitor
 * list, and tapping the row opens the activity's summary when the item has an id.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.activity.AllPartenerActivity;
import com.obmetra.compet.model.ActivList;
import com.obmetra.compet.model.Visiters;
import com.obmetra.compet.ui.home.activity.ActiveSummaryActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.view.RoundAngleImageView;

import java.util.ArrayList;

/**
 * 活动列表适配器
 */
public class ActivListAdapter extends BaseAdapter {
    /**
     * The constructor keeps the caller's list itself rather than a copy, so later changes to that
     * list are what getCount and getView read.
     */
    private ArrayList<ActivList> data = new ArrayList<>();
    private Context mContext;


    public ActivListAdapter(ArrayList<ActivList> data, Context mContext) {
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
        // Ids are positions, so an item's id changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder vh = null;
        // A null view means no recycled row is available, so one is inflated and its children are
        // cached in a ViewHolder, which lets later calls skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.active_list_item_layout, null);
            vh = new ViewHolder();
            vh.img = (RoundAngleImageView) view.findViewById(R.id.pic);
            vh.tvTitle =(TextView) view.findViewById(R.id.tv_title);
            vh.tvState = (TextView) view.findViewById(R.id.tv_active_state);
            vh.tvTime = (TextView) view.findViewById(R.id.tv_time);
            vh.tvAddress = (TextView) view.findViewById(R.id.tv_address);
            vh.mTvFree = (TextView) view.findViewById(R.id.tv_active_free);
            vh.tvLookNum = (TextView) view.findViewById(R.id.tv_lookNum);
            vh.imgMore = (ImageView) view.findViewById(R.id.more);
            vh.llPartener = (LinearLayout) view.findViewById(R.id.ll_partener);
            vh.rlLook = (RelativeLayout) view.findViewById(R.id.rl_look);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        /**
         * 填充每一项View内容
         */
        final ActivList infoList = data.get(position);
        // Only the exact text "0" is labeled free; any other fee, including an empty one, is shown
        // with the unit suffix.
        if("0".equals(infoList.getFee())){
            vh.mTvFree.setText("免费");
        }else {
            vh.mTvFree.setText(infoList.getFee()+"元");
        }
        vh.img.setScaleType(ImageView.ScaleType.FIT_XY);
        // A doubled slash right after ".com" is collapsed before the cover image is loaded.
        Glide.with(mContext).load(infoList.getPic_big().replace(".com//",".com/")).into(vh.img);

        vh.tvTitle.setText(infoList.getName());
        vh.tvTime.setText(infoList.getActive_start_time() + "--" + infoList.getActive_end_time());
        vh.tvAddress.setText(infoList.getAddress());
        vh.tvLookNum.setText(infoList.getUser_visit_count());
        vh.tvState.setText(infoList.getTime_name());
        // Statuses 1 and 5 share the orange style; values outside 1 to 5 leave the label's color
        // and background unchanged.
        if ("1".equals(infoList.getTime_status())) {
            vh.tvState.setTextColor(Color.parseColor("#f4bd37"));
            vh.tvState.setBackgroundResource(R.drawable.bg_orange_border);
        } else if ("2".equals(infoList.getTime_status())) {
            vh.tvState.setTextColor(Color.parseColor("#ed5565"));
            vh.tvState.setBackgroundResource(R.drawable.bg_red_border);
        } else if ("3".equals(infoList.getTime_status())) {
            vh.tvState.setTextColor(Color.parseColor("#22BFA7"));
            vh.tvState.setBackgroundResource(R.drawable.bg_green_border);
        } else if ("4".equals(infoList.getTime_status())) {
            vh.tvState.setTextColor(Color.parseColor("#999999"));
            vh.tvState.setBackgroundResource(R.drawable.bg_grey_border);
        } else if ("5".equals(infoList.getTime_status())) {
            vh.tvState.setTextColor(Color.parseColor("#f4bd37"));
            vh.tvState.setBackgroundResource(R.drawable.bg_orange_border);
        }

        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        int wdWidth = wm.getDefaultDisplay().getWidth();
        // Space left for avatars is the screen width minus 100 dp, and each avatar takes 37 dp (a
        // 27 dp image plus a 10 dp margin); on a screen 360 dp wide, (360 - 100) / 37 gives 7 by
        // integer division.
        int padding = wdWidth - DisplayUtils.dip2px(mContext, 100);
        int perwidth = DisplayUtils.dip2px(mContext, 37); // 头像宽度加右边距
        final int iconNum = padding / perwidth;
        // Recycled rows still hold the previous item's avatars, so the strip is cleared before new
        // ones are added.
        vh.llPartener.removeAllViews();
        // When fewer visitors than iconNum exist, each gets a fixed 27 dp square and the more icon
        // is hidden but keeps its space. With iconNum visitors or more the else branch runs, so 7
        // visitors on the screen above still show the more icon.
        if (infoList.getVisiters().size() < iconNum) {
            vh.imgMore.setVisibility(View.INVISIBLE);
            for (int i = 0; i < infoList.getVisiters().size(); i++) {
                ImageView image = new ImageView(mContext, null, 0);
                GlideLoadUtils.getInstance().glideLoad(mContext, ((Visiters) infoList.getVisiters().get(i)).getAvatar(), image, R.drawable.icon_place_head);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DisplayUtils.dip2px(mContext, 27),
                        DisplayUtils.dip2px(mContext, 27));
                params.rightMargin = DisplayUtils.dip2px(mContext, 10);
                image.setLayoutParams(params);
                vh.llPartener.addView(image);
            }
        } else {
            vh.imgMore.setVisibility(View.VISIBLE);
            for (int i = 0; i <iconNum; i++) {
                ImageView image = new ImageView(mContext, null, 0);
                GlideLoadUtils.getInstance().glideLoad(mContext, ((Visiters) infoList.getVisiters().get(i)).getAvatar(), image, R.drawable.icon_place_head);
                // Zero width with weight 1 makes the iconNum avatars share the strip's width
                // evenly instead of using a fixed size.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, DisplayUtils.dip2px(mContext, 27), 1);
                params.rightMargin = DisplayUtils.dip2px(mContext, 10);
                image.setLayoutParams(params);
                vh.llPartener.addView(image);
            }
        }
        vh.rlLook.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN highlights the strip; any later action, including up, move or
                // cancel, restores white. Returning false lets the event continue, so the click
                // listener below still fires.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundColor(Color.parseColor("#e9edec"));
                } else {
                    v.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                return false;
            }
        });

        // Listeners are set again on every call because each one captures the current row's item.
        vh.rlLook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent allPatenerIntent = new Intent(mContext, AllPartenerActivity.class);
                allPatenerIntent.putExtra("titleName", "浏览的小伙伴");
                allPatenerIntent.putExtra("a_id", infoList.getActive_id());
                mContext.startActivity(allPatenerIntent);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                // Rows without an active id ignore taps.
                if (!TextUtils.isEmpty(infoList.getActive_id())) {
                    Intent allPatenerIntent = new Intent(mContext,
                            ActiveSummaryActivity.class);
                    allPatenerIntent.putExtra("a_id", infoList.getActive_id());
                    mContext.startActivity(allPatenerIntent);
                }
            }
        });
        return view;
    }

    public class ViewHolder {
        public RoundAngleImageView img;
        public TextView tvTitle;
        public TextView tvState;
        public TextView tvTime;
        public TextView tvAddress;
        public TextView tvLookNum;
        public ImageView imgMore;
        public LinearLayout llPartener;
        public TextView mTvFree;
        public RelativeLayout rlLook;
    }
}
