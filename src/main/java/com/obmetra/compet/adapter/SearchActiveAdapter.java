/*
 * Shows activity search results in a RecyclerView and reports row taps to one registered callback.
 * setNewData replaces the backing list, and loadMore appends a page to it; both then rebind every
 * row. onBindViewHolder fills a recycled row and stores its adapter position as the tag of
 * ll_item. The Holder's click handler reads that tag back and fetches the matching bean from the
 * same list. Quick repeat taps are filtered through NoFastClickUtils before the callback runs.
 */
package com.obmetra.compet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.SearchActiveBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class SearchActiveAdapter extends RecyclerView.Adapter<SearchActiveAdapter.Holder> {

    /**
     * The field holds the caller's list by reference and does not copy it, so loadMore grows that
     * same list. It stays null until setNewData is first called, and getItemCount reports zero
     * rows while it is null.
     */
    private List<SearchActiveBean.DataBean.ListBean> data;
    private Context context;
    private onItem onItem;

    public SearchActiveAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<SearchActiveBean.DataBean.ListBean> newData) {
        data = newData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_search_active_list_item_layout, null);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SearchActiveBean.DataBean.ListBean listBean = data.get(position);
        // The fee is compared as a string. Only exactly "0" shows the free label; any other value
        // gets a yuan suffix, so "20" becomes "20元".
        if ("0".equals(listBean.getFee())) {
            holder.tv_active_free.setText("免费");
        } else {
            holder.tv_active_free.setText(listBean.getFee() + "元");
        }
        holder.tv_title.setText(listBean.getName());
        holder.tv_address.setText(listBean.getAddress());
        holder.tv_active_state.setText(listBean.getTime_name());
        // time_status codes 1 to 5 each pick a text colour and a bordered background. Codes 1 and
        // 5 use the same styling.
        if ("1".equals(listBean.getTime_status())) {
            holder.tv_active_state.setTextColor(Color.parseColor("#f4bd37"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_orange_border);
        } else if ("2".equals(listBean.getTime_status())) {
            holder.tv_active_state.setTextColor(Color.parseColor("#ed5565"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_red_border);
        } else if ("3".equals(listBean.getTime_status())) {
            holder.tv_active_state.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_green_border);
        } else if ("4".equals(listBean.getTime_status())) {
            holder.tv_active_state.setTextColor(Color.parseColor("#999999"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_grey_border);
        } else if ("5".equals(listBean.getTime_status())) {
            holder.tv_active_state.setTextColor(Color.parseColor("#f4bd37"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_orange_border);
        }

        // The tag is rewritten on every bind because holders are recycled, and onClick relies on
        // it to find the bean for the tapped row.
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_item;
        private TextView tv_title;
        private TextView tv_active_state;
        private TextView tv_active_free;
        private TextView tv_address;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_active_state = (TextView) itemView.findViewById(R.id.tv_active_state);
            tv_active_free = (TextView) itemView.findViewById(R.id.tv_active_free);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);

            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that NoFastClickUtils.isFastClick() reports as too quick are ignored. With no
            // callback registered, a tap does nothing.
            if (!NoFastClickUtils.isFastClick()) {
                if (onItem == null) {
                    return;
                }
                onItem.setOnItem(v, data.get((int) v.getTag()));
            }
        }
    }

    public interface onItem {
        void setOnItem(View view, SearchActiveBean.DataBean.ListBean listBean);
    }

    public void setOnItemClick(onItem click) {
        this.onItem = click;
    }


    /**
     * 这里对应的是你更新请求时添加的list集合
     */
    public void loadMore(List<SearchActiveBean.DataBean.ListBean> list) {
        // setNewData must already have been given a non-null list. The new items are appended to
        // that same list object, and every row is then rebound.
        data.addAll(list);
        notifyDataSetChanged();
    }

}
