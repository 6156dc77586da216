/*
 * Binds a list of activity entries to RecyclerView rows. The caller supplies entries through
 * setNewData and appends pages with loadMore. Each bound row shows the fee, cover, time range,
 * address, visit count, a status badge and a row of visitor avatars. Each row's clickable areas
 * carry their position as a view tag, so the shared Holder click handler can look up the entry and
 * pass the clicked view and entry to the registered onItem callback.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.recyclerview.util.DisplayUtils;

import java.util.List;

/**
 * Description ：活动列表
 */
public class ActiveListAdapter extends RecyclerView.Adapter<ActiveListAdapter.Holder> {

    private Context context;
    /**
     * Backing list: it stays null until setNewData runs, getItemCount treats null as zero rows,
     * and loadMore appends into this same list object.
     */
    private List<ActiveBean.DataBean.ActiveListBean> data;
    /**
     * Optional click callback; clicks are dropped while it is null.
     */
    private onItem onItem;

    public ActiveListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list reference rather than a copy, so later changes the caller makes to
     * mData show up after the next refresh.
     */
    public void setNewData(List<ActiveBean.DataBean.ActiveListBean> mData) {
        this.data = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_list_item_layout, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ActiveBean.DataBean.ActiveListBean bean = data.get(position);
        // The fee is compared against the exact string "0", which prints the word for free; any
        // other value, including "0.00", is shown with the yuan suffix.
        if ("0".equals(bean.getFee())) {
            holder.tv_active_free.setText("免费");
        } else {
            holder.tv_active_free.setText(bean.getFee() + "元");
        }
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, bean.getPic_big(), holder.iv_cover, R.mipmap.place_lesson_image, 10);
        holder.tv_title.setText(bean.getName());
        holder.tv_time.setText(bean.getActive_start_time() + "--" + bean.getActive_end_time());
        holder.tv_address.setText(bean.getAddress());
        holder.tv_lookNum.setText(bean.getVisit_count());
        holder.tv_active_state.setText(bean.getTime_name());
        // Status codes 1 to 5 each pick a text color and a bordered background, with 1 and 5
        // sharing the orange style; any other code changes neither, so the view keeps whatever
        // style it had before.
        if (bean.getTime_status() == 1) {
            holder.tv_active_state.setTextColor(Color.parseColor("#f4bd37"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_orange_border);
        } else if (bean.getTime_status() == 2) {
            holder.tv_active_state.setTextColor(Color.parseColor("#ed5565"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_red_border);
        } else if (bean.getTime_status() == 3) {
            holder.tv_active_state.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_green_border);
        } else if (bean.getTime_status() == 4) {
            holder.tv_active_state.setTextColor(Color.parseColor("#999999"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_grey_border);
        } else if (bean.getTime_status() == 5) {
            holder.tv_active_state.setTextColor(Color.parseColor("#f4bd37"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_orange_border);
        }
        // number of visitor avatars that fit beside the reserved space
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int pic_witdh = DisplayUtils.dip2px(context, 100);
        int item_width = DisplayUtils.dip2px(context, 37);
        // Counts the avatar slots left after reserving 100dp. For example, if the screen is 1080px
        // and dip2px returns 300 and 111, then (1080 - 300) / 111 gives 7.
        int itemCount = (width - pic_witdh) / item_width;
        // Cleared first, because a recycled row would otherwise keep the previous entry's avatars.
        holder.ll_partener.removeAllViews();
        // With fewer visitors than slots, all of them are shown at a fixed 27dp size and the more
        // icon is hidden. At or above the slot count, say 7 visitors with 7 slots, only the first
        // 7 are shown, each weighted to share the row equally, and the more icon appears.
        if (bean.getVisiters().size() < itemCount) {
            holder.iv_more.setVisibility(View.INVISIBLE);
            for (int i = 0; i < bean.getVisiters().size(); i++) {
                ImageView imageView = new ImageView(context, null, 0);
                GlideLoadUtils.getInstance().glideLoadCircleImage(context, bean.getVisiters().get(i).getAvatar(), imageView, R.drawable.icon_place_head);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(context, 27), DisplayUtils.dip2px(context, 27));
                layoutParams.rightMargin = DisplayUtils.dip2px(context, 10);
                imageView.setLayoutParams(layoutParams);
                holder.ll_partener.addView(imageView);
            }
        } else {
            holder.iv_more.setVisibility(View.VISIBLE);
            for (int i = 0; i < itemCount; i++) {
                ImageView imageView = new ImageView(context, null, 0);
                GlideLoadUtils.getInstance().glideLoadCircleImage(context, bean.getVisiters().get(i).getAvatar(), imageView, R.drawable.icon_place_head);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DisplayUtils.dip2px(context, 27), 1);
                layoutParams.rightMargin = DisplayUtils.dip2px(context, 10);
                imageView.setLayoutParams(layoutParams);
                holder.ll_partener.addView(imageView);
            }
        }
        // Positions are stored as tags at bind time, so onClick reads the position of the entry
        // currently shown rather than the one the holder was created for.
        holder.ll_dialog.setTag(position);
        holder.rl_look.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_dialog;
        private ImageView iv_cover;
        private TextView tv_title;
        private TextView tv_active_state;
        private TextView tv_active_free;
        private TextView tv_time;
        private TextView tv_lookNum;
        private LinearLayout ll_partener;
        private TextView tv_address;
        private ImageView iv_more;
        private RelativeLayout rl_look;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_dialog = itemView.findViewById(R.id.ll_dialog);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_active_state = itemView.findViewById(R.id.tv_active_state);
            tv_active_free = itemView.findViewById(R.id.tv_active_free);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_lookNum = itemView.findViewById(R.id.tv_lookNum);
            ll_partener = itemView.findViewById(R.id.ll_partener);
            tv_address = itemView.findViewById(R.id.tv_address);
            iv_more = itemView.findViewById(R.id.iv_more);
            rl_look = itemView.findViewById(R.id.rl_look);
            ll_dialog.setOnClickListener(this);
            rl_look.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (NoFastClickUtils.isFastClick()) {   // ignore repeated fast clicks
                return;
            }

            if (onItem == null) {
                return;
            }
            // The tag set in onBindViewHolder is unboxed to an int index into data. Both ll_dialog
            // and rl_look route here, and the callback tells them apart by the view it receives.
            onItem.setOnItem(view, data.get((int) view.getTag()));
        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {
        void setOnItem(View view, ActiveBean.DataBean.ActiveListBean bean);
    }

    /**
     * Appends to the list given to setNewData and redraws every row; setNewData must already have
     * supplied a list.
     */
    public void loadMore(List<ActiveBean.DataBean.ActiveListBean> activeList) {
        data.addAll(activeList);
        notifyDataSetChanged();
    }
}
