/*
 * Lists competition search results in rows of sk_item_search_compete_list and hands row taps to a
 * registered onItem listener. setNewData stores the list and the query, which is passed with each
 * contest name to TimeStampUtils.matcherSearchText; loadMore appends to the same list. Binding
 * styles a status badge from the label type and hides it when the label text is empty. It also
 * chooses between the item's own image and a default background with an icon. The bind-time
 * position is stored as the rl_item tag and read back on click to fetch the bean, so setNewData
 * must come before loadMore and before any click.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.SearchCompeteBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.CommonImageView;

import java.util.List;

public class SearchCompeteAdapter extends RecyclerView.Adapter<SearchCompeteAdapter.Holder> {

    private Context context;

    /**
     * The same list object that was passed to setNewData. It is null until then, which
     * getItemCount treats as empty.
     */
    private List<SearchCompeteBean.DataBean.ListBean> data;
    private String content;

    public SearchCompeteAdapter(Context context) {

        this.context = context;
    }

    public void setNewData(List<SearchCompeteBean.DataBean.ListBean> list,String content) {
        this.data = list;
        this.content = content;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_search_compete_list, parent, false);
        Holder holder = new Holder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SearchCompeteBean.DataBean.ListBean listBean = data.get(position);

        SpannableString spannableString = TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"), listBean.getContest_name(), content);
        holder.tv_title.setText(spannableString);

        // The registration window is shown as "<start>-<end>", built from the two raw strings.
        holder.tv_time.setText(listBean.getRegist_start_time()+"-"+listBean.getRegist_end_time());

       // The label type picks the badge style. "top" gets the orange drawable and "enter" the red
       // one. "new" and any other value get the e9fff5 drawable with the highlight colour.
       if (listBean.getLabel_type().equals("top")){
            holder.tv_status.setTextColor(Color.parseColor("#FF960D"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_orange_solid);
        }else if (listBean.getLabel_type().equals("enter")){
            holder.tv_status.setTextColor(Color.parseColor("#E83D2C"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_red_solid);
        }else if (listBean.getLabel_type().equals("new")){
            holder.tv_status.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_e9fff5_solid);
        }else{
           holder.tv_status.setTextColor(Color.parseColor("#22BFA7"));
           holder.tv_status.setBackgroundResource(R.drawable.bg_border2_e9fff5_solid);
       }

        holder.tv_status.setText(listBean.getLabel());

        // An empty label hides the badge. Its text and style were already set above, so a recycled
        // row is fully overwritten.
        if (listBean.getLabel().equals("")){
            holder.tv_status.setVisibility(View.GONE);
        }else{
            holder.tv_status.setVisibility(View.VISIBLE);
        }

        // If the item has no image of its own, the row loads default_back_img as the image and
        // shows default_back_icon over it. If it has one, the icon is hidden, so a recycled row
        // never keeps a stale icon.
        if (listBean.getImg_url().equals("")) {
                GlideLoadUtils.getInstance().glideLoadImage(context, listBean.getDefault_back_img(), holder.iv_image, R.mipmap.image_place_topic);
                GlideLoadUtils.getInstance().glideLoadImage(context, listBean.getDefault_back_icon(), holder.iv_icon, R.mipmap.image_place_topic);
                holder.iv_icon.setVisibility(View.VISIBLE);
        } else {
                GlideLoadUtils.getInstance().glideLoadImage(context, listBean.getImg_url(), holder.iv_image, R.mipmap.image_place_topic);
                holder.iv_icon.setVisibility(View.GONE);

        }
        // The tag is rewritten on every bind, so the click handler maps a recycled holder to its
        // current row.
        holder.rl_item.setTag(position);
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final CommonImageView iv_image;
        private final ImageView iv_icon;
        private final TextView tv_title;
        private final TextView tv_time;
        private final TextView tv_status;
        private final RelativeLayout rl_item;


        public Holder(View convertView) {
            super(convertView);
            rl_item = convertView.findViewById(R.id.rl_item);
            iv_image = convertView.findViewById(R.id.iv_image);
            iv_icon = convertView.findViewById(R.id.iv_icon);
            tv_title = convertView.findViewById(R.id.tv_title);
            tv_time = convertView.findViewById(R.id.tv_time);
            tv_status = convertView.findViewById(R.id.tv_status);

            rl_item.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Taps that isFastClick flags are dropped.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (onItem == null) {
                return;
            }
            // Fetches the bean by the tag set in onBindViewHolder.
            onItem.setOnItem(v, data.get((Integer) v.getTag()));

        }
    }

    private onItem onItem;

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {

        void setOnItem(View view, SearchCompeteBean.DataBean.ListBean bean);

    }

    /**
     * Appends in place to the list from setNewData and rebinds every row. It relies on setNewData
     * having stored a list first.
     */
    public void loadMore(List<SearchCompeteBean.DataBean.ListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

}
