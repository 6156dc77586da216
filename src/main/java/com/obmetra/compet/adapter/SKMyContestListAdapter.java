/*
 * Shows the user's published contests as banner rows in a ListView, one MyContest per row on
 * compet_item_layout. getView inflates and sizes a row only when no recycled view is given and
 * caches its children in a ViewHolder tag. On each call it then binds the banner image, name,
 * organiser and a progress label. Tapping a row opens the contest comment detail screen with the
 * contest id.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.MyContest;
import com.obmetra.compet.ui.compete.activity.CompeteCommentDetailActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.ArrayList;

/**
 * 我发布的竞赛
 */

public class SKMyContestListAdapter extends BaseAdapter {
    /**
     * Kept by reference from the constructor; a null list makes getCount throw.
     */
    private ArrayList<MyContest> mData;
    private Context mContext;

    public SKMyContestListAdapter(Context context, ArrayList<MyContest> data) {
        this.mContext = context;
        this.mData = data;
    }

    public int getCount() {
        return mData.size();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyContest myContest = mData.get(position);

        ViewHolder viewHolder = null;
        if (convertView == null) {//每个view在程序运行后第一次展示的时候
            convertView = LayoutInflater.from(mContext).inflate(R.layout.compet_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.backImageView = (ImageView) convertView.findViewById(R.id.back_pic);
            viewHolder.conName = (TextView) convertView.findViewById(R.id.tv_competName);
            viewHolder.oragnier = (TextView) convertView.findViewById(R.id.tv_compy);
            viewHolder.stateButton = (Button) convertView.findViewById(R.id.state);
            LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.ll);
            //动态设置控件高度
            ViewGroup.LayoutParams para = ll.getLayoutParams();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Banner height follows screen width at a 300:640 ratio with integer division; on a
            // 1080-pixel-wide display that is 1080*300/640 = 506. It is computed only at
            // inflation, so recycled rows keep the height they were made with.
            para.height = (display.getWidth() * 300) / 640;
            ll.setLayoutParams(para);
            convertView.setTag(viewHolder);
        } else {//view从缓存中加载
            // Assumes every non-null convertView came from this adapter and carries a ViewHolder
            // tag.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Rebound on every call so a recycled row opens the contest now at this position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//点击之后进入详情页面
                Intent intent = new Intent(mContext, CompeteCommentDetailActivity.class);//跳转到详情页面
                intent.putExtra("c_id", myContest.getContest_id());//传递竞赛id
                mContext.startActivity(intent);
            }
        });

        //根据状态显示赛事进度标签
        if ("1".equals(myContest.getTime_status())) {
            // Time status "1" to "4" each pick a label background, and any other value, null
            // included, hides the button. Every branch sets visibility, which undoes whatever a
            // recycled row showed before.
            viewHolder.stateButton.setVisibility(View.VISIBLE);
            viewHolder.stateButton.setBackgroundResource(R.drawable.icon_orange_label_bg);
        } else if ("2".equals(myContest.getTime_status())) {
            viewHolder.stateButton.setVisibility(View.VISIBLE);
            viewHolder.stateButton.setBackgroundResource(R.drawable.icon_green_label_bg);
        } else if ("3".equals(myContest.getTime_status())) {
            viewHolder.stateButton.setVisibility(View.VISIBLE);
            viewHolder.stateButton.setBackgroundResource(R.drawable.icon_blue_label_bg);
        } else if ("4".equals(myContest.getTime_status())) {//已完赛
            viewHolder.stateButton.setVisibility(View.VISIBLE);
            viewHolder.stateButton.setBackgroundResource(R.drawable.yiwansai_biaoqian_pic);
        } else {
            viewHolder.stateButton.setVisibility(View.GONE);
        }
        // Runs for every status, hidden or not, so the label always carries this item's time_name.
        viewHolder.stateButton.setText(myContest.getTime_name());//显示该赛事的进度

        //加载图片
        GlideLoadUtils.getInstance().glideLoadImage(mContext, myContest.getPic_big(), viewHolder.backImageView, 0);
        viewHolder.conName.setText(myContest.getContest_name());//赛事名称
        viewHolder.oragnier.setText(myContest.getOrganiser());//主办
        return convertView;
    }

    /**
     * Holds the row's four bound views; it is created once per inflated row.
     */
    private final class ViewHolder {
        public ImageView backImageView;
        public TextView conName;//赛事名称
        public TextView oragnier;//主办方
        public Button stateButton;//赛事进度
    }
}
