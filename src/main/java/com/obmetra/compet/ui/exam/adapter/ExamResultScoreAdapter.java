/*
 * Lists the score breakdown of an exam result, one row per PersBean, showing a question-type
 * label, the points gained and the points available. Each row maps the bean's type string to a
 * Chinese type name and appends an apostrophe to both scores.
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
import com.obmetra.compet.ui.exam.entity.PersBean;

import java.util.List;

public class ExamResultScoreAdapter extends RecyclerView.Adapter<ExamResultScoreAdapter.Holder> {
    private Context context;
    private List<PersBean> perBeanList;

    public ExamResultScoreAdapter(Context context, List<PersBean> perBeanList) {
        this.context = context;
        this.perBeanList = perBeanList;
    }

    @NonNull
    @Override
    public ExamResultScoreAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_result_score_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExamResultScoreAdapter.Holder holder, int position) {
        PersBean persBean = perBeanList.get(position);
        // Variant type strings share a label: single_choice and single_choice_two show the
        // single-choice name, choice and uncertain_choice the multiple-choice name, and the _two
        // forms of material and determine their base type's name. A type outside the list leaves
        // the label untouched, so a recycled row keeps its previous text.
        if (persBean.getType().equals("single_choice") || persBean.getType().equals("single_choice_two")) {
            holder.tv_question_type.setText("单选题");
        } else if (persBean.getType().equals("choice") || persBean.getType().equals("uncertain_choice")) {
            holder.tv_question_type.setText("多选题");
        } else if (persBean.getType().equals("material") || persBean.getType().equals("material_two")) {
            holder.tv_question_type.setText("材料题");
        } else if (persBean.getType().equals("fill")) {
            holder.tv_question_type.setText("填空题");
        } else if (persBean.getType().equals("determine") || persBean.getType().equals("determine_two")) {
            holder.tv_question_type.setText("判断题");
        } else if (persBean.getType().equals("essay")) {
            holder.tv_question_type.setText("问答题");
        } else if (persBean.getType().equals("translate")) {
            holder.tv_question_type.setText("口译题");
        } else if (persBean.getType().equals("attachment")) {
            holder.tv_question_type.setText("附件题");
        }
        // Both scores are shown as given with an apostrophe appended, so a gain of 8 shows as 8'.
        holder.tv_question_get_score.setText(persBean.getGet() + "'");
        holder.tv_question_total_score.setText(persBean.getScore() + "'");

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return perBeanList == null ? 0 : perBeanList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_question_type;
        private TextView tv_question_get_score;
        private TextView tv_question_total_score;


        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_question_type = itemView.findViewById(R.id.tv_question_type);
            tv_question_get_score = itemView.findViewById(R.id.tv_question_get_score);
            tv_question_total_score = itemView.findViewById(R.id.tv_question_total_score);
        }
    }
}
