/*
 * Shows a list of activities in a RecyclerView. Each row has a fee, an optional cover, a status
 * tag set in front of the title, the organiser, the days left, and visit and sign-up counts.
 * setNewData supplies the list and loadMore appends to that same list. A tap on a row sends the
 * bean at the tapped index to the onItem listener. The index is stored as the row container's tag
 * on every bind and read back in the click handler.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.CompetitionImageView;

import java.util.List;

public class ActiveListAdapter extends RecyclerView.Adapter<ActiveListAdapter.Holder> {


    /**
     * Null until setNewData is called; loadMore appends to it in place.
     */
    private List<ActiveBean.DataBean.ActiveListBean> data;
    private Context context;

    // 1.定义接口,一般都是暴露的
    public interface onItem {
        void setOnItem(View view, ActiveBean.DataBean.ActiveListBean bean);
    }

    // 2.声明接口对象
    private ActiveListAdapter.onItem onItem;

    public ActiveListAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<ActiveBean.DataBean.ActiveListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_list_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ActiveBean.DataBean.ActiveListBean bean = data.get(position);

        // The literal comes first in the comparison, so a null fee takes the priced branch instead
        // of throwing. Only exactly "0" shows the free sign-up text in green; any other value is
        // shown after a yuan sign in red.
        if ("0".equals(bean.getFee())) {
            holder.tv_price.setText("免费报名");
            holder.tv_price.setTextColor(Color.parseColor("#22BFA7"));
        } else {
            holder.tv_price.setText("¥" + bean.getFee());
            holder.tv_price.setTextColor(Color.parseColor("#FA2400"));
        }

        // An empty big-picture URL hides the cover; otherwise the image loads with rounded corners
        // and a placeholder.
        if (bean.getPic_big().equals("")){
            holder.iv_cover.setVisibility(View.GONE);
        }else {
            holder.iv_cover.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoadRadiusImage(context, bean.getPic_big(), holder.iv_cover, R.mipmap.place_lesson_image, 10);
        }


        holder.tv_active_state.setText(bean.getTime_name());
        // time_status picks the tag's text colour and bordered background for statuses 1 to 5;
        // only status 2 shows the days-left line.
        if (bean.getTime_status() == 1) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#0091FF"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_blue_border);
        } else if (bean.getTime_status() == 2) {
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_active_state.setTextColor(Color.parseColor("#FF2A2A"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_red_border);
        } else if (bean.getTime_status() == 3) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_green_border);
        } else if (bean.getTime_status() == 4) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#6D7278"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_gray_border);
        } else if (bean.getTime_status() == 5) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#FA6400"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_orange_border);
        }


        // With no status name, the tag is hidden and the title is plain text. Otherwise
        // TimeStampUtils builds the title from the tag view and the name, so the tag's text and
        // colours are set above before the view is passed in.
        if (bean.getTime_name().equals("")) {
            holder.tv_active_state.setVisibility(View.GONE);
            holder.tv_title.setText(bean.getName());
        } else {
            holder.tv_active_state.setVisibility(View.VISIBLE);
            holder.tv_title.setText(TimeStampUtils.getSpannableString(holder.tv_active_state, bean.getName()));
        }


        holder.tv_address.setText("主办方：" + bean.getOrganiser());

        // The day count is wrapped in a font tag and parsed as HTML so that only the number is
        // drawn in red; for example, 3 gives 截止剩 3 天 with the 3 highlighted.
        holder.tv_time.setText(Html.fromHtml("截止剩<font color='#FF5757'> " + bean.getTime_days() + " </font>天"));

        holder.tv_look_and_coll_num.setText("浏览：" + bean.getVisit_count() + "     报名：" + bean.getEnroll_count());

        // The tag is written again on each bind, so a recycled row always reports its current
        // index to onClick.
        holder.ll_dialog.setTag(position);

    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_dialog;
        private CompetitionImageView iv_cover;//封面
        private TextView tv_active_state;//活动状态
        private TextView tv_title;//标题
        private TextView tv_address;//主办方
        private TextView tv_time;//截止剩余天数
        private TextView tv_price;//费用
        private TextView tv_look_and_coll_num;//浏览和报名数


        public Holder(View itemView) {
            super(itemView);


            ll_dialog = itemView.findViewById(R.id.ll_dialog);
            iv_cover = itemView.findViewById(R.id.iv_cover);//封面图
            tv_active_state = itemView.findViewById(R.id.tv_active_state);//活动状态
            tv_title = itemView.findViewById(R.id.tv_title);//标题
            tv_address = itemView.findViewById(R.id.tv_address);//主办方
            tv_time = itemView.findViewById(R.id.tv_time);//截止剩余天数
            tv_look_and_coll_num = itemView.findViewById(R.id.tv_look_and_coll_num);//浏览和报名数
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_dialog.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Fast repeat taps and a missing listener both end the tap without any effect.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (onItem == null) {
                return;
            }

            // Reads back the position stored as the tag in onBindViewHolder.
            ActiveBean.DataBean.ActiveListBean bean = data.get((Integer) v.getTag());
            onItem.setOnItem(v, bean);
        }
    }


    /**
     * Registers the row-tap listener; until it is set, taps are ignored.
     */
    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }


    /**
     * Appends the next page to the list held by the adapter and redraws every row; setNewData must
     * have supplied a list first.
     */
    public void loadMore(List<ActiveBean.DataBean.ActiveListBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }
}
