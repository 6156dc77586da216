/*
 * Draws one small image cell per day entry, hiding entries whose month is zero and colouring each
 * visible cell by whether it appears in the doing list. Both lists come from the constructor or
 * from setNewData, which also redraws.
 */
package com.obmetra.compet.ui.publish.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.CalendarChildBean;

import java.util.List;

public class CalendarChildAdapter extends RecyclerView.Adapter<CalendarChildAdapter.Holder> {
    private List<CalendarChildBean> mList;
    private List<CalendarChildBean> doingList;

    public CalendarChildAdapter(List<CalendarChildBean> mList, List<CalendarChildBean> doingList) {
        this.mList = mList;
        this.doingList = doingList;
    }

    public void setNewData(List<CalendarChildBean> mList, List<CalendarChildBean> doingList) {
        this.mList = mList;
        this.doingList = doingList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_child, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CalendarChildBean mBean = mList.get(position);

        // Both branches set visibility because holders are recycled; without the VISIBLE branch, a
        // cell hidden once would stay hidden when rebound to an entry with a nonzero month.
        if (mBean.getMonth() == 0) {
            holder.iv_date.setVisibility(View.GONE);
        }else {
            holder.iv_date.setVisibility(View.VISIBLE);
        }
        // List.contains decides membership through CalendarChildBean's equals; matching cells get
        // one background and all others the other, and setting it in both branches clears a
        // recycled cell's old colour.
        if (doingList.contains(mBean)){
            holder.iv_date.setBackgroundResource(R.drawable.bg_border1_22bfa7_solid);
        }else {
            holder.iv_date.setBackgroundResource(R.drawable.bg_border1_d8d8d8_solid);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private ImageView iv_date;

        public Holder(View view) {
            super(view);

            iv_date = (ImageView) view.findViewById(R.id.iv_date);
        }
    }
}
