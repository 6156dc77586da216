/*
 * Shows a ranked hot-search list in which each row has a two-digit rank, a name and a heat value.
 * The top three ranks are colored. setNewData supplies the list, and getNewData lets callers read
 * an entry by position. Binding stores each row's position on its ll_item view. The click handler
 * reads that position back and hands the tapped view and its entry to the listener set through
 * setOnItemClick.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.HotSearchBean;

import java.util.List;

public class ChildHotSearchAdapter extends RecyclerView.Adapter<ChildHotSearchAdapter.Holder> {
    private Context context;
    /**
     * Null until setNewData runs, in which case getItemCount reports zero rows.
     */
    private List<HotSearchBean.DataBean.ListBean> mHotList;

    public ChildHotSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setNewData(List<HotSearchBean.DataBean.ListBean> mHotList) {
        this.mHotList = mHotList;
        notifyDataSetChanged();
    }

    /**
     * Returns the entry at a position from the current list, so setNewData must already have
     * supplied a list of at least that length.
     */
    public HotSearchBean.DataBean.ListBean getNewData(int position) {
        return mHotList.get(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HotSearchBean.DataBean.ListBean bean = mHotList.get(position);
        // Ranks 1 to 3 each get their own color, applied to both the rank number and the heat
        // text; every later rank uses #A8A8A8.
        if (position == 0) {
            holder.tv_position.setTextColor(Color.parseColor("#FC4946"));
            holder.tv_hot_degree.setTextColor(Color.parseColor("#FC4946"));
        } else if (position == 1) {
            holder.tv_position.setTextColor(Color.parseColor("#FC8B46"));
            holder.tv_hot_degree.setTextColor(Color.parseColor("#FC8B46"));
        } else if (position == 2) {
            holder.tv_position.setTextColor(Color.parseColor("#FCB846"));
            holder.tv_hot_degree.setTextColor(Color.parseColor("#FCB846"));
        } else {
            holder.tv_position.setTextColor(Color.parseColor("#A8A8A8"));
            holder.tv_hot_degree.setTextColor(Color.parseColor("#A8A8A8"));
        }
        // Ranks below 10 are zero-padded to two digits: position 4 gives number 5 and the text
        // "05", while position 9 gives "10" unchanged.
        int number = position + 1;
        if (number < 10) {
            holder.tv_position.setText("0" + number);
        } else {
            holder.tv_position.setText(number + "");
        }
        holder.tv_title.setText(bean.getName());
        // The heat value is followed by the literal suffix 热度 (heat).
        holder.tv_hot_degree.setText(bean.getHeat() + "热度");
        // onClick reads this tag back to find the entry for the tapped row.
        holder.ll_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mHotList == null ? 0 : mHotList.size();
    }

    /**
     * Caches the row views and listens for taps on the whole row.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_item;
        private TextView tv_position;
        private TextView tv_title;
        private TextView tv_hot_degree;


        public Holder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tv_position = view.findViewById(R.id.tv_position);
            tv_title = view.findViewById(R.id.tv_title);
            tv_hot_degree = view.findViewById(R.id.tv_hot_degree);
            ll_item.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_item:
                    if (onItem != null) {
                        // The tapped view is passed along with its entry; nothing happens while no
                        // listener is set.
                        onItem.setOnItem(view, mHotList.get((Integer) view.getTag()));
                    }
            }
        }
    }

    public interface onItem {
        void setOnItem(View view, HotSearchBean.DataBean.ListBean item);

    }

    private onItem onItem;

    public void setOnItemClick(ChildHotSearchAdapter.onItem listener) {
        this.onItem = listener;
    }
}
