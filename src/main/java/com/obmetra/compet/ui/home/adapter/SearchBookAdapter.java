/*
 * Shows book search results in rows of sk_item_search_book_list and passes row taps to a
 * registered onItem listener. setNewData replaces the list and the query string. onBindViewHolder
 * shapes the book name's text through TimeStampUtils.matcherSearchText, loads the cover with
 * rounded corners, and turns the sales count and the two price strings into labels. The row
 * position is stored as the rl_item tag at bind time and read back in the click handler to fetch
 * the bean. loadMore appends to the list from setNewData, so setNewData must be called first.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.obmetra.compet.ui.home.entity.SearchBookBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class SearchBookAdapter extends RecyclerView.Adapter<SearchBookAdapter.Holder> {

    private Context context;

    /**
     * Held by reference from setNewData. Null means there are no rows.
     */
    private List<SearchBookBean.DataBean.ListBean> data;
    private String content;

    public SearchBookAdapter(Context context) {

        this.context = context;
    }

    public void setNewData(List<SearchBookBean.DataBean.ListBean> list,String content) {
        this.data = list;
        this.content = content;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_search_book_list, parent, false);
        Holder holder = new Holder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SearchBookBean.DataBean.ListBean listBean = data.get(position);

        // The name is passed with the stored query and the fixed colour, and the returned span is
        // shown as the title.
        SpannableString spannableString = TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"), listBean.getName(), content);
        holder.tv_title.setText(spannableString);


        // The cover is loaded with a corner radius of 10 and place_book_image as the placeholder.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, listBean.getImg_url(), holder.iv_image, R.mipmap.place_book_image,10);


        // A sale count of exactly "0" gives "新书首发". Any other string is shown as "<count>人已购买", so
        // "12" gives "12人已购买".
        if (listBean.getSale_all().equals("0")){
            holder.tv_order_count.setText("新书首发");
        }else{
            holder.tv_order_count.setText(listBean.getSale_all()+"人已购买");
        }
        // Prices arrive as strings and must parse as floats. "0" or "-1" shows "免费" in the
        // highlight colour, while "19.9" shows "¥19.9" in the second colour.
        if (Float.parseFloat(listBean.getSale_price())<=0){
            holder.tv_price.setText("免费");
            holder.tv_price.setTextColor(Color.parseColor("#22BFA7"));
        }else{
            holder.tv_price.setText("¥"+listBean.getSale_price());
            holder.tv_price.setTextColor(Color.parseColor("#E83D2C"));
        }
        // The list-price view is hidden when the price is zero or less. Its text is still set
        // either way, so a recycled row never keeps an old value.
        if (Float.parseFloat(listBean.getFix_price())<=0){
            holder.tv_original_price.setVisibility(View.GONE);
        }else{
            holder.tv_original_price.setVisibility(View.VISIBLE);
        }
        holder.tv_original_price.setText("¥"+listBean.getFix_price());
        // Strike-through is added to the existing paint flags, which are kept.
        holder.tv_original_price.getPaint().setFlags(holder.tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The tag is refreshed on each bind, so a click on a recycled holder maps to its current
        // row.
        holder.rl_item.setTag(position);
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView iv_image;
        private final TextView tv_title;
        private final TextView tv_price;
        private final TextView tv_original_price;
        private final RelativeLayout rl_item;
        private final TextView tv_order_count;


        public Holder(View convertView) {
            super(convertView);
            rl_item = convertView.findViewById(R.id.rl_item);
            iv_image = convertView.findViewById(R.id.iv_image);
            tv_title = convertView.findViewById(R.id.tv_title);
            tv_price = convertView.findViewById(R.id.tv_price);
            tv_original_price = convertView.findViewById(R.id.tv_original_price);
            tv_order_count = convertView.findViewById(R.id.tv_order_count);

            rl_item.setOnClickListener(this);



        }

        @Override
        public void onClick(View v) {

            // Rapid repeat taps that isFastClick flags are ignored.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if (onItem == null) {
                return;
            }
            // Looks up the bean by the position tag set during binding.
            onItem.setOnItem(v, data.get((Integer) v.getTag()));

        }
    }

    private onItem onItem;

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {

        void setOnItem(View view, SearchBookBean.DataBean.ListBean bean);

    }

    /**
     * Needs setNewData to have stored a list that supports addAll. Every row is rebound
     * afterwards.
     */
    public void loadMore(List<SearchBookBean.DataBean.ListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

}
