/*
 * Read-only counterpart of the fill-in adapter. Each row shows the blank's 1-based number and its
 * stored option text in a TextView, and setNewData replaces the list and rebinds every row.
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
import com.obmetra.compet.ui.exam.entity.ChoiceBean;
import com.obmetra.compet.utils.commonutils.FontUtils;

import java.util.List;

/**
 * 填空(结果)
 */
public class GapQuestionResultAdapter extends RecyclerView.Adapter<GapQuestionResultAdapter.Holder> {
    private Context context;
    private List<ChoiceBean> list;

    public GapQuestionResultAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<ChoiceBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_gap_question_result_list, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GapQuestionResultAdapter.Holder holder, int position) {
        // When list is null, getItemCount returns 0, so no rows are bound before setNewData
        // supplies data.
        ChoiceBean bean = list.get(position);

        // Position 0 is labelled "1".
        holder.tv_question_title.setText((position + 1) + "");
        FontUtils.setFixedFont(holder.tv_question_title);
        holder.tv_answer.setText(bean.getOption());
        FontUtils.setFixedFont(holder.tv_answer);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_question_title;
        private TextView tv_answer;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_question_title = itemView.findViewById(R.id.tv_question_title);
            tv_answer = itemView.findViewById(R.id.tv_answer);
        }
    }
}
