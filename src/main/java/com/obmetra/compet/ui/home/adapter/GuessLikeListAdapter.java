/*
 * Lists recommended items in a RecyclerView, showing a title, registration period, status badge
 * and rounded image per row. onBindViewHolder fills each row and stores its position as the tag on
 * the row layout. The holder's click handler reads that tag, looks up the bean and passes its id
 * to the OnItem callback registered through setOnItemClick; with no callback registered, taps do
 * nothing. setNewData swaps in a new list and redraws all rows.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.GuessLikeBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

/**
 * @function : 你感兴趣的;
 */

public class GuessLikeListAdapter extends RecyclerView.Adapter<GuessLikeListAdapter.Holder> {

    private Context context;
    private List<GuessLikeBean> guessLikeBeanList;
    /**
     * Optional listener; stays null until setOnItemClick is called.
     */
    private OnItem onItem;

    public GuessLikeListAdapter(List<GuessLikeBean> guessLikeBeanList, Context context) {
        this.guessLikeBeanList = guessLikeBeanList;
        this.context = context;
    }

    public void setNewData(List<GuessLikeBean> guessLikeBeanList) {
        this.guessLikeBeanList = guessLikeBeanList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取view布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guess_like_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        //绑定数据 和点击事件
        GuessLikeBean guessLikeBean = guessLikeBeanList.get(position);
        holder.tv_title.setText(guessLikeBean.getName());
        // Start and end times are joined with a hyphen exactly as received, with no formatting.
        holder.tv_time.setText(guessLikeBean.getRegist_start_time()+"-"+guessLikeBean.getRegist_end_time());
        //对应竞赛小圆角文字提示
        if (guessLikeBean.getLabel_type().equals("top")) {
            holder.tv_status.setTextColor(Color.parseColor("#FF960D"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_orange_solid);
        }else if (guessLikeBean.getLabel_type().equals("enter")) {
            holder.tv_status.setTextColor(Color.parseColor("#E83D2C"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_red_solid);
        }else if (guessLikeBean.getLabel_type().equals("new")) {
            holder.tv_status.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_e9fff5_solid);
        }else {
            holder.tv_status.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_e9fff5_solid);
        }
        holder.tv_status.setText(guessLikeBean.getLabel());
        // An empty label hides the badge; any other label makes it visible again, which a recycled
        // view hidden on an earlier bind needs.
        if(guessLikeBean.getLabel().equals("")){
            holder.tv_status.setVisibility(View.GONE);
        }else {
            holder.tv_status.setVisibility(View.VISIBLE);
        }

        // Loads the image with rounded corners, showing the placeholder drawable until it arrives.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, guessLikeBean.getImg_url(), holder.iv_image, R.mipmap.place_lesson_image, 20);
        // The position tag sits on rl_list_item because that is the view whose listener reads it.
        holder.rl_list_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return guessLikeBeanList == null ? 0 : guessLikeBeanList.size();
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Receives the id of the tapped row's bean, as returned by getId.
     */
    public interface OnItem {
        //回调方法
        void setOnItem(String type_id);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_list_item;//布局
        private ImageView iv_image;//图片
        private TextView tv_title;//标题
        private TextView tv_time;//时间
        private TextView tv_status;//状态

        public Holder(View itemView) {
            super(itemView);
            rl_list_item = (RelativeLayout) itemView.findViewById(R.id.rl_list_item);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            rl_list_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that NoFastClickUtils reports as too quick after an earlier one are dropped
            // before any lookup.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (onItem != null) {
                int pos = (int) v.getTag();
                GuessLikeBean guessLikeBean = guessLikeBeanList.get(pos);
                onItem.setOnItem(guessLikeBean.getId());
            }
        }
    }
}
