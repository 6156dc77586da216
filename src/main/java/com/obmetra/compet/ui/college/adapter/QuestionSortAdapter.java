/*
 * Shows sort filter names as a single-choice list in which the chosen row is marked through its
 * selected state. A tap first moves the selection to the tapped row and redraws the list, then
 * passes that filter's type string to the OnItem listener if one is set. setSelectPosition can
 * also move the highlight from outside without calling the listener.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.message.entity.FilterBean;

import java.util.List;

/**
 * 描述：题库排序筛选
 */
public class QuestionSortAdapter extends RecyclerView.Adapter<QuestionSortAdapter.Holder> {
    private Context context;
    private List<FilterBean> data;
    /**
     * Starts at 1, so the second filter is highlighted before any tap or setSelectPosition call.
     */
    private int selectPosition = 1;

    public QuestionSortAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<FilterBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * A value outside the list range, such as -1, leaves no row highlighted, because no position
     * can match it.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_bank_list, null); //加载布局
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder viewHolder, int position) {
        FilterBean bean = data.get(position);
        viewHolder.tv_sort.setText(bean.getName());
        // Every bind sets the selected state in both directions, so recycled rows don't keep an
        // old highlight.
        if (position == selectPosition) {
            viewHolder.tv_sort.setSelected(true);
        } else {
            viewHolder.tv_sort.setSelected(false);
        }
        // The tag holds the bound position, which onClick reads to select the row and look up its
        // type.
        viewHolder.tv_sort.setTag(position);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_sort;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_sort = itemView.findViewById(R.id.tv_sort);

            tv_sort.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The selection is updated before the listener runs, so the list already shows the new
            // choice when the callback fires.
            setSelectPosition((int) v.getTag());
            if (onItem != null) {
                onItem.setOnItem(data.get((int) v.getTag()).getType());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setNewData has supplied a non-null list.
        return data == null ? 0 : data.size();
    }

    private QuestionSortAdapter.OnItem onItem;

    public interface OnItem {
        void setOnItem(String type);
    }

    public void setOnItemClick(QuestionSortAdapter.OnItem onItem) {
        this.onItem = onItem;
    }
}
