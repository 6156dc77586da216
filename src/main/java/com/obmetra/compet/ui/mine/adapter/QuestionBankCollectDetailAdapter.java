/*
 * Lists test papers that have collected questions. Each row holds a paper title and a nested
 * RecyclerView driven by QuestionBankCollectDetailChildAdapter. The outer adapter passes each
 * paper, its questions and any course info down to the child adapter, and registers itself as the
 * child's item callback. getCollectCount recounts collected questions across all papers, and falls
 * back to the count given at construction while no papers are set.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.adapter.QuestionBankCollectDetailChildAdapter;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;

import java.util.List;

public class QuestionBankCollectDetailAdapter extends RecyclerView.Adapter<QuestionBankCollectDetailAdapter.Holder> implements QuestionBankCollectDetailChildAdapter.OnItem {

    private Context context;

    /**
     * collectCount must be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException for anything else, including null or an empty string.
     */
    public QuestionBankCollectDetailAdapter(Context context, String collectCount) {
        this.context = context;
        this.collectCount = Integer.parseInt(collectCount);
    }

    private List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> questionList;
    private QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean;
    /**
     * The initial total, returned only while questionList is null or empty.
     */
    private int collectCount;

    /**
     * Does not refresh the list, so the value reaches child adapters on their next bind.
     */
    public void setCourseInfoBean(QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean) {
        this.courseInfoBean = courseInfoBean;
    }

    public void setNewData(List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> questionList) {
        this.questionList = questionList;

        notifyDataSetChanged();
    }

    /**
     * 获取总收藏数量
     */
    public int getCollectCount() {
        // Counts questions whose is_collect is true across all papers, skipping papers whose
        // question list is null. For example, one paper with 3 of 4 questions collected and
        // another with 2 of 2 give 5. An empty list returns the constructor's count instead of 0.
        if (questionList == null || questionList.isEmpty()) {
            return collectCount;
        }
        List<QuestionBankCollectDetailBean.DataBean.TestpapersBean.QuestionsBean> questions;
        int totalCount = 0;
        for (QuestionBankCollectDetailBean.DataBean.TestpapersBean item : questionList) {
            questions = item.getQuestions();
            if (questions == null) {
                continue;
            }
            for (QuestionBankCollectDetailBean.DataBean.TestpapersBean.QuestionsBean questionsBean : questions) {
                if (questionsBean.isIs_collect()) {
                    totalCount++;
                }
            }
        }
        return totalCount;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_question_collect_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        QuestionBankCollectDetailBean.DataBean.TestpapersBean data = questionList.get(position);
        holder.tv_title.setText(data.getPaper_name());

        // Each holder builds its child adapter and layout manager once. A recycled holder reuses
        // its adapter and only swaps in the new paper and questions.
        if (holder.adapter == null) {
            holder.adapter = new QuestionBankCollectDetailChildAdapter(context, data, data.getQuestions());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.rv_list.setLayoutManager(linearLayoutManager);
            holder.rv_list.setAdapter(holder.adapter);
        } else {
            holder.adapter.setNewData(data, data.getQuestions());
        }

        // Once course info is set, it is pushed to the child adapter on every bind. Until then,
        // the child adapter keeps whatever it had.
        if (courseInfoBean != null) {
            holder.adapter.setCourseInfoBean(courseInfoBean);
        }
        // Registered on every bind, so reused child adapters also point back to this adapter.
        holder.adapter.setOnItemClick(this);
    }

    @Override
    public int getItemCount() {
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public void setOnItem(int position) {

    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private RecyclerView rv_list;
        private QuestionBankCollectDetailChildAdapter adapter;

        public Holder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            rv_list = itemView.findViewById(R.id.rv_list);
        }
    }

}
