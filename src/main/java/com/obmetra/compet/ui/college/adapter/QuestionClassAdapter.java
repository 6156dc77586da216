/*
 * Shows question-bank category names as tabs and highlights the one whose index equals
 * selectPosition. Tapping a tab updates the selection, redraws the list and passes the tapped
 * index to the onItem callback. setNewData only stores the list, so the caller must trigger a
 * redraw itself, for example through setSelectPosition.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;

import java.util.List;

/**
 * 题库分类标签适配器
 */
public class QuestionClassAdapter extends RecyclerView.Adapter<QuestionClassAdapter.Holder> {
    private Context context;
    private List<QuestionBankTabBean> data;
    /**
     * Starts at 0, so the first tab is highlighted. It is not checked against the list size, and
     * an index outside the list highlights no tab.
     */
    private int selectPosition = 0;
    private onItem onItem;

    public QuestionClassAdapter(Context context) {
        this.context = context;
    }

    /**
     * Redraws every tab so the old highlight is cleared and the new one is shown.
     */
    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Stores the list without notifying the RecyclerView.
     */
    public void setNewData(List<QuestionBankTabBean> data) {
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_bank_list, null);
        Holder holder = new Holder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        QuestionBankTabBean data = this.data.get(position);
        holder.tv_sort.setText(data.getName());

        // Both states are set because recycled holders keep the selected state of the tab they
        // showed before.
        if (position == selectPosition) {
            holder.tv_sort.setSelected(true);
        } else {
            holder.tv_sort.setSelected(false);
        }

        // The click handler reads the position back from this tag.
        holder.tv_sort.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_sort;

        public Holder(View itemView) {
            super(itemView);

            tv_sort = itemView.findViewById(R.id.tv_sort);
            tv_sort.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The selection is redrawn first. The callback then gets the same tab index read from
            // the tag.
            setSelectPosition((int) v.getTag());
            if (onItem != null) {
                onItem.setOnItem((int) v.getTag());
            }
        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {
        /**
         * Despite the parameter name, it receives the position of the tapped tab.
         */
        void setOnItem(int count);
    }

}
