/*
 * Shows one compact row per entry of the total list, each holding a seven-row horizontal grid of
 * day cells drawn by CalendarChildSmallAdapter. Data arrives only through setNewData, since the
 * constructor takes just a Context, and until then getItemCount is zero. Each holder keeps its
 * nested adapter, so recycled rows swap data instead of being rebuilt. A tap on a row's v_view is
 * forwarded to the OnItem listener.
 */
package com.obmetra.compet.ui.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.CalendarBean;
import com.obmetra.compet.ui.college.entity.CalendarChildBean;

import java.util.List;

public class CalendarSmallAdapter extends RecyclerView.Adapter<CalendarSmallAdapter.Holder> {

    private List<CalendarBean> totalQuestionList;
    private List<CalendarChildBean> doingQuestionList;
    private Context context;
    private OnItem onItem;

    public CalendarSmallAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<CalendarBean> totalQuestionList, List<CalendarChildBean> doingQuestionList) {
        this.totalQuestionList = totalQuestionList;
        this.doingQuestionList = doingQuestionList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_small, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The child adapter and its GridLayoutManager are created once per holder; a recycled
        // holder only receives setNewData with the new row's days and the shared doing list.
        if (holder.calendarChildAdapter == null) {
            holder.calendarChildAdapter = new CalendarChildSmallAdapter(totalQuestionList.get(position).getDate(), doingQuestionList);
            GridLayoutManager manager = new GridLayoutManager(context, 7);
            // Horizontal orientation makes 7 the row count, so days are laid out column by column;
            // for example, 14 entries fill 2 columns.
            manager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rv_list.setLayoutManager(manager);
            holder.rv_list.setAdapter(holder.calendarChildAdapter);
        } else {
            holder.calendarChildAdapter.setNewData(totalQuestionList.get(position).getDate(), doingQuestionList);
        }
    }

    @Override
    public int getItemCount() {
        return totalQuestionList == null ? 0 : totalQuestionList.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CalendarChildSmallAdapter calendarChildAdapter;
        private View v_view;
        private RecyclerView rv_list;
        public Holder(View view) {
            super(view);

            v_view = view.findViewById(R.id.v_view);
            rv_list  = (RecyclerView) view.findViewById(R.id.rv_list);

            v_view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks before a listener is set are ignored; the callback carries no position or
            // data, so every row reports the same event.
            if (onItem != null) {
                onItem.setOnClickItem();
            }
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void setOnClickItem();
    }
}
