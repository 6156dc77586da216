/*
 * RecyclerView adapter that shows a list of BaseQuestionOneBean rows, each row filling one text
 * view with the item's title. The caller hands in a list with setNewData, and the adapter keeps
 * that same list object. loadMore and refreshData then change that list in place and redraw
 * everything. Clicks go through the adapter itself. Each bind stores the row's position as the
 * view tag, and onClick reads it back and passes it to the registered onItem callback.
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
import com.obmetra.compet.ui.mine.entity.BaseQuestionOneBean;

import java.util.List;

public class BaseQuestionClassOneAdapter extends RecyclerView.Adapter<BaseQuestionClassOneAdapter.Holder> implements View.OnClickListener {

    private Context context;
    private List<BaseQuestionOneBean> questionList;

    public BaseQuestionClassOneAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference, not a copy, so later loadMore/refreshData calls modify
     * the caller's list too; null is accepted and shows zero rows.
     */
    public void setNewData(List<BaseQuestionOneBean> questionList) {
        this.questionList = questionList;
        notifyDataSetChanged();
    }

    /**
     * Returns the item at that adapter position, such as the one reported by the click callback;
     * throws if no list was set or the position is out of range.
     */
    public BaseQuestionOneBean getNewData(int position) {
        return questionList.get(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_universal_one_list, parent, false);
        Holder holder = new Holder(inflate);
        // One listener, this adapter, serves every row; the row is told apart by its tag, not by
        // the listener.
        inflate.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BaseQuestionOneBean oneBean = questionList.get(position);
        holder.tv_text.setText(oneBean.getQuestionTitle());
        // Holders are recycled, so the tag is rewritten on every bind to match the position now
        // shown; onClick depends on it.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItem != null) {
            // The tag is always an Integer set in onBindViewHolder, so the unboxing cast holds for
            // any bound row.
            onItem.setOnItem(v, (int) v.getTag());
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_text;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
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
     * Requires setNewData to have supplied a non-null, modifiable list; the new items go after the
     * existing ones, and the whole list is redrawn.
     */
    public void loadMore(List<BaseQuestionOneBean> list) {
        questionList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents but keeps the same list object, so outside references to it see the
     * new items.
     */
    public void refreshData(List<BaseQuestionOneBean> list) {
        questionList.clear();
        questionList.addAll(list);
        notifyDataSetChanged();
    }

}
