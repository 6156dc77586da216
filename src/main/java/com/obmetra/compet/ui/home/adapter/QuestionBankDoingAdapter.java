/*
 * Renders one row: a title picked from the type string given at construction, above a vertical
 * nested list of question banks. setNewData swaps the list and loadMore appends to it, and each
 * call redraws that row. The row's nested adapter is created on its first bind and refreshed on
 * later binds.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.adapter.ChildQuestionBankAdapter;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;

import java.util.List;

public class QuestionBankDoingAdapter extends RecyclerView.Adapter<QuestionBankDoingAdapter.Holder> {

    private Context context;
    private String type;
    private List<QuestionBankBean> questionList;

    public QuestionBankDoingAdapter(Context context,String type) {
        this.context = context;
        this.type = type;
    }

    //刷新
    public void setNewData(List<QuestionBankBean> questionList) {
        this.questionList = questionList;
        this.notifyDataSetChanged();
    }

    //加载更多
    public void loadMore(List<QuestionBankBean> question_list) {
        // Adds into the list passed to setNewData, so setNewData must have set a non-null list
        // first.
        questionList.addAll(question_list);
        this.notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_bank_two, parent, false);
        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // Only "doing" and "apply" set a title; any other type leaves the layout's text untouched,
        // and type must be non-null for equals to be called.
        if(type.equals("doing")){

            holder.tv_title.setText("正在做的题");
        }else if(type.equals("apply")){

            holder.tv_title.setText("报名的题库");
        }

        // The nested adapter and its layout manager are set up once per holder; later binds pass
        // the current list to it.
        if (holder.adapter == null) {
            holder.adapter = new ChildQuestionBankAdapter(context,questionList,false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.rv_list.setLayoutManager(linearLayoutManager);
            holder.rv_list.setAdapter(holder.adapter);
        } else {
            holder.adapter.setNewData(questionList,false);
        }
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, even before setNewData, so the nested adapter can be
        // created with a null list.
        return 1;
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private RecyclerView rv_list;
        private ChildQuestionBankAdapter adapter;

        public Holder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            rv_list = itemView.findViewById(R.id.rv_list);
        }
    }
}
