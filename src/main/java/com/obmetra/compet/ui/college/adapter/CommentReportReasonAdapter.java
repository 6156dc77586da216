/*
 * Shows report reasons as a single-choice list. Tapping a label makes its row the selected one and
 * redraws all rows, and getSelectPositionData returns the text at the selected position.
 * selectPosition starts at 0, so the first reason is selected before any tap.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

import java.util.List;

public class CommentReportReasonAdapter extends RecyclerView.Adapter<CommentReportReasonAdapter.Holder> {
    private Context context;
    private List<String> list;
    /**
     * Index into list. getSelectPositionData needs it to lie inside the list's range.
     */
    private int selectPosition;

    public CommentReportReasonAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Redraws all rows, so the old row loses its selected state and the new one gains it. Any int
     * is accepted; a value outside the list leaves every row unselected.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public String getSelectPositionData(){
        String string = list.get(selectPosition);
        return string;
    }

    @Override
    public Holder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row layout params from the parent.
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_report_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String data = list.get(position);
        holder.tv_label.setText(data);
        // 检查当前项是否为选中项
        if (selectPosition == position) {
            holder.tv_label.setSelected(true); // 设置选中样式
        } else {
            holder.tv_label.setSelected(false); // 设置未选中样式
        }
        // Carries the bound position to the holder's click handler.
        holder.tv_label.setTag(position);
    }

    @Override
        public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_label;
        public Holder(View itemView) {
            super(itemView);
            tv_label =  itemView.findViewById(R.id.tv_label);
            // The listener sits on the label, not the whole row, so only taps on the label change
            // the selection.
            tv_label.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // 更新选中项
            setSelectPosition(position);
        }
    }

}
