/*
 * Shows search results for activities as rows with an image, a title in which the search text is
 * highlighted, a registration date range and a coloured label. setNewData stores the results
 * together with the search text that drives the highlighting. loadMore then appends further pages
 * to the same list. A tap on a row passes the clicked view and its result to the onItem listener.
 * Position tags map the tap back to the item.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.SearchActiveBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.CommonImageView;

import java.util.List;

public class SearchActiveAdapter extends RecyclerView.Adapter<SearchActiveAdapter.Holder> {

    private Context context;
    private List<SearchActiveBean.DataBean.ListBean> data;
    /**
     * The current search text, passed to matcherSearchText so matches in each title are coloured.
     */
    private String content;

    private onItem onItem;

    public SearchActiveAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must run before loadMore, which appends to this list.
     */
    public void setNewData(List<SearchActiveBean.DataBean.ListBean> data, String content) {
        this.data = data;
        this.content = content;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.sk_item_search_active_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        SearchActiveBean.DataBean.ListBean bean = data.get(position);

        // Title matches of the search text are painted in the theme green.
        SpannableString spannableString = TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"), bean.getName(), content);
        holder.tv_title.setText(spannableString);

        // Start and end registration times are shown as given, joined by a hyphen.
        String time = bean.getRegist_start_time() + "-" + bean.getRegist_end_time();
        holder.tv_time.setText(time);

        //按标签类型设置文字颜色和背景
        if (bean.getLabel_type().equals("top")) {
            holder.tv_status.setTextColor(Color.parseColor("#FF960D"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_orange_solid);
        } else if (bean.getLabel_type().equals("enter")) {
            holder.tv_status.setTextColor(Color.parseColor("#E83D2C"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_red_solid);
        } else if (bean.getLabel_type().equals("new")) {
            holder.tv_status.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_e9fff5_solid);
        } else {//未知类型使用默认样式
            holder.tv_status.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_e9fff5_solid);
        }
        holder.tv_status.setText(bean.getLabel());

        // An empty label hides the tag completely, though its text and colours were still set
        // above.
        if (bean.getLabel().equals("")) {
            holder.tv_status.setVisibility(View.GONE);
        } else {
            holder.tv_status.setVisibility(View.VISIBLE);
        }
        GlideLoadUtils.getInstance().glideLoadImage(context, bean.getImg_url(), holder.iv_image, R.mipmap.image_place_topic);
        // The row position is stored on rl_item, so the click handler can fetch the matching
        // result.
        holder.rl_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rl_item;
        private CommonImageView iv_image;
        private TextView tv_title;//标题
        private TextView tv_time;//时间
        private TextView tv_status;//右下角标签

        public Holder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_status = itemView.findViewById(R.id.tv_status);
            rl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Fast repeat taps are dropped, and so is any tap while no listener is set.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (onItem == null) {
                return;
            }
            onItem.setOnItem(v, data.get((int) v.getTag()));
        }
    }

    public void setOnItemClick(SearchActiveAdapter.onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Appends a page to the existing results and rebinds everything. It needs setNewData to have
     * supplied a list first.
     */
    public void loadMore(List<SearchActiveBean.DataBean.ListBean> list) {
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    public interface onItem {
        public void setOnItem(View v, SearchActiveBean.DataBean.ListBean listBean);
    }
}
