/*
 * Shows a list of tag strings, each with a "#" in front, and uses one of two item layouts picked
 * by the type given to the constructor. setNewList swaps the whole list and redraws it.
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

import java.util.List;

/**
 * 描述：题库标签
 */
public class QuestionTagAdapter extends RecyclerView.Adapter<QuestionTagAdapter.Holder> {
    private Context context;
    private List<String> sonList;
    /**
     * Fixed for the life of the adapter: 1 picks the first tag layout and any other value picks
     * the second, so all rows share one layout.
     */
    private int type;

    public QuestionTagAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setNewList(List<String> sonList) {
        this.sonList = sonList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Only the constructor's type decides the layout here; viewType is not used, because every
        // row has the same kind.
        if (type == 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_bank_tag_one, viewGroup, false); //加载布局
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_bank_tag_two, viewGroup, false); //加载布局
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder viewHolder, int position) {
        String name = sonList.get(position);
        // For example, the tag "math" is shown as "#math".
        viewHolder.tv_label_name.setText("#" + name);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_label_name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_label_name = (TextView) itemView.findViewById(R.id.tv_label_name);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setNewList, counts as empty.
        return sonList == null ? 0 : sonList.size();
    }
}
