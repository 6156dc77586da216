/*
 * RecyclerView adapter for BaseQuestionTwoBean rows, each showing a title, a question count with a
 * text suffix, and an enter label. setNewData keeps the caller's list object. loadMore appends to
 * that list and refreshData replaces its contents, both in place, then redraw all rows. Each bind
 * stores the position as the row's tag. The adapter is the click listener for every row and passes
 * that position to the onItem callback set through setOnItemClick.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.BaseQuestionTwoBean;

import java.util.List;

public class BaseQuestionClassTwoAdapter extends RecyclerView.Adapter<BaseQuestionClassTwoAdapter.Holder> implements View.OnClickListener {
    private Context context;
    private List<BaseQuestionTwoBean> questionList;

    public BaseQuestionClassTwoAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference; null is allowed and makes getItemCount return 0.
     */
    public void setNewData(List<BaseQuestionTwoBean> questionList) {
        this.questionList = questionList;
        notifyDataSetChanged();
    }

    /**
     * Lets the click callback turn the reported position back into its bean; throws on a null list
     * or a bad index.
     */
    public BaseQuestionTwoBean getNewData(int position) {
        return questionList.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_universal_two_list, parent, false);
        Holder holder = new Holder(inflate);
        // A single listener, this adapter, is shared by all rows created here.
        inflate.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BaseQuestionTwoBean income = questionList.get(position);
        holder.tv_questionTitle.setText(income.getQuestionTitle());
        // questionCount is a String joined with the suffix, so "12" shows as "12道题"; a null count
        // would show as "null道题" by Java string concatenation.
        holder.tv_questionCount.setText(income.getQuestionCount() + "道题");
        holder.tv_enter.setText(income.getQuestionEnter());
        // Position tag read back by onClick; it must be reset on each bind since holders move
        // between positions.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Treats an unset list as empty so the view can render before data loads.
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItem != null) {
            // Every bound row carries an Integer tag, so this cast holds for clicks on bound rows.
            onItem.setOnItem(v, (int) v.getTag());
        }
    }


    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_questionTitle;
        private TextView tv_questionCount;
        private TextView tv_enter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_questionTitle = itemView.findViewById(R.id.tv_questionTitle);
            tv_questionCount = itemView.findViewById(R.id.tv_questionCount);
            tv_enter = itemView.findViewById(R.id.tv_enter);
        }
    }

    public interface onItem {
        void setOnItem(View v, int position);
    }

    private onItem onItem;

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Depends on setNewData having stored a non-null, modifiable list; items are appended after
     * the current ones.
     */
    public void loadMore(List<BaseQuestionTwoBean> list) {
        questionList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the held list object instead of swapping it, so the list reference given
     * to setNewData stays valid.
     */
    public void refreshData(List<BaseQuestionTwoBean> list) {
        questionList.clear();
        questionList.addAll(list);
        notifyDataSetChanged();
    }
}
