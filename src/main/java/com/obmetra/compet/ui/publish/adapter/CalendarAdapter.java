/*
 * Shows one row per month, each with a month caption and a nested grid of day cells drawn by
 * CalendarChildAdapter. Every nested adapter receives the same doing list, while its day list
 * comes from the bound month's getDate(). The nested adapter is cached on the holder, so a
 * recycled row only swaps its data.
 */
package com.obmetra.compet.ui.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.CalendarBean;
import com.obmetra.compet.ui.college.entity.CalendarChildBean;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.Holder> {

    private Context context;
    private List<CalendarBean> mList;
    /**
     * Shared by all nested grids and passed unchanged to each child adapter.
     */
    private List<CalendarChildBean> doingList;

    public CalendarAdapter(Context context, List<CalendarBean> mList, List<CalendarChildBean> doingList) {
        this.context = context;
        this.mList = mList;
        this.doingList = doingList;
    }

    public void setNewData(List<CalendarBean> mList, List<CalendarChildBean> doingList) {
        this.mList = mList;
        this.doingList = doingList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CalendarBean mBean = mList.get(position);
        holder.tv_month.setText(mBean.getMonth() + "月");


        // The first bind of a holder builds the child adapter and its layout manager; later binds
        // of a recycled holder reuse them through setNewData, so the nested RecyclerView is not
        // reconfigured each time.
        if (holder.calendarChildAdapter == null) {
            holder.calendarChildAdapter = new CalendarChildAdapter(mBean.getDate(), doingList);
            // With HORIZONTAL orientation the span count of 7 is the number of rows, so cells fill
            // column by column: 35 day entries give 5 columns of 7.
            GridLayoutManager manager = new GridLayoutManager(context, 7);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rv_list.setLayoutManager(manager);
            holder.rv_list.setAdapter(holder.calendarChildAdapter);
        } else {
            holder.calendarChildAdapter.setNewData(mBean.getDate(), doingList);
        }
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or setNewData counts as empty, so no rows appear.
        return mList == null ? 0 : mList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tv_month;
        private RecyclerView rv_list;
        private CalendarChildAdapter calendarChildAdapter;

        public Holder(View view) {
            super(view);

            tv_month = (TextView) view.findViewById(R.id.tv_month);
            rv_list = (RecyclerView) view.findViewById(R.id.rv_list);


        }
    }
}
