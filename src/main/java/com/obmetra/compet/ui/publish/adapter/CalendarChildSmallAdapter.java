/*
 * Uses the same cell rules as the larger day grid but inflates a smaller item layout. Each day
 * entry becomes an image that is hidden when its month is zero and given one of two backgrounds
 * depending on membership in the doing list. The parent adapter creates one per row and refreshes
 * it with setNewData.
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

public class CalendarChildSmallAdapter extends RecyclerView.Adapter<CalendarChildSmallAdapter.Holder> {

    private List<CalendarChildBean> currentMonthQuestionList;
    private List<CalendarChildBean> doingQuestionList;

    public CalendarChildSmallAdapter(List<CalendarChildBean> currentMonthQuestionList, List<CalendarChildBean> doingQuestionList) {
        this.currentMonthQuestionList = currentMonthQuestionList;
        this.doingQuestionList = doingQuestionList;
    }

    public void setNewData(List<CalendarChildBean> currentMonthQuestionList, List<CalendarChildBean> doingQuestionList) {
        this.currentMonthQuestionList = currentMonthQuestionList;
        this.doingQuestionList = doingQuestionList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_child_small, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CalendarChildBean mBean = currentMonthQuestionList.get(position);

        // Visibility is reset on every bind because a recycled holder may still carry GONE from a
        // previous entry.
        if (mBean.getMonth() == 0) {
            holder.iv_date.setVisibility(View.GONE);
        }else {
            holder.iv_date.setVisibility(View.VISIBLE);
        }
        // Membership is tested with List.contains, which compares through CalendarChildBean's
        // equals and scans the doing list once for each bound cell.
        if (doingQuestionList.contains(mBean)){
            holder.iv_date.setBackgroundResource(R.drawable.bg_border1_22bfa7_solid);
        }else {
            holder.iv_date.setBackgroundResource(R.drawable.bg_border1_d8d8d8_solid);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid renders nothing until data arrives.
        return currentMonthQuestionList == null ? 0 : currentMonthQuestionList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private ImageView iv_date;

        public Holder(View view) {
            super(view);

            iv_date = (ImageView) view.findViewById(R.id.iv_date);
        }
    }
}
