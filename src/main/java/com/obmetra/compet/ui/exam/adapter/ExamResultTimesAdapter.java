/*
 * Lists the past attempts of an exam by their end time and reports a tapped attempt's id and end
 * time to the listener set through setOnItemClick. Bind stores each row's position as the time
 * view's tag; the click handler reads it back and looks the attempt up in the same list.
 */
package com.obmetra.compet.ui.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.entity.AllResultsBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class ExamResultTimesAdapter extends RecyclerView.Adapter<ExamResultTimesAdapter.Holder> {
    private Context context;
    private List<AllResultsBean> allResultBeans;

    public ExamResultTimesAdapter(Context context, List<AllResultsBean> allResultBeans) {
        this.context = context;
        this.allResultBeans = allResultBeans;
    }

    @NonNull
    @Override
    public ExamResultTimesAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_result_times_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamResultTimesAdapter.Holder holder, int position) {
        AllResultsBean allResultBean = allResultBeans.get(position);
        // The end time is formatted by TimeStampUtils.YearMonDayHourMin2 before display.
        holder.tv_time.setText(TimeStampUtils.YearMonDayHourMin2(allResultBean.getEndTime()));
        holder.tv_time.setTag(position);
    }

    @Override
    public int getItemCount() {
        return allResultBeans == null ? 0 : allResultBeans.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_time;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_time.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is the position set at bind time, and the attempt is fetched from the list
            // at click time, so the list must still hold that index.
            int position = (int) view.getTag();
            if (onItem != null) {
                onItem.setOnExamResultTimesItem(allResultBeans.get(position).getId(), allResultBeans.get(position).getEndTime());
            }
        }
    }

    //点击事件
    public void setOnItemClick(OnExamResultTimesItem onItem) {
        this.onItem = onItem;
    }

    private OnExamResultTimesItem onItem;

    public interface OnExamResultTimesItem {
        /**
         * onClick passes the attempt's getEndTime value as createTime.
         */
        public void setOnExamResultTimesItem(String id, String createTime);
    }
}
