/*
 * Shows the options of a single-choice question as HTML and loads any images the HTML references.
 * It tracks one chosen index, with -1 meaning nothing is chosen, and marks that row through its
 * selected state. Taps never change the choice directly: they pass the tapped index to OnItem, and
 * the choice changes only through setSelectPosition or a reset in setNewData. getAnswerList
 * reports the choice as a list holding the index as a string.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 描述：单选题选项
 */
public class SingleQuestionAdapter extends RecyclerView.Adapter<SingleQuestionAdapter.Holder> {
    private Context context;
    private List<String> list;
    private List<String> answerList;
    /**
     * Index of the chosen option; -1 means no choice has been made.
     */
    int position = -1;

    public SingleQuestionAdapter(Context context) {
        this.context = context;
    }

    /**
     * A new option list also clears the choice, so a choice from an earlier question does not
     * carry over.
     */
    public void setNewData(List<String> list) {
        this.list = list;
        position = -1;
        answerList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setSelectPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    /**
     * Builds a fresh list on each call: index 2 gives ["2"], and -1 gives an empty list.
     */
    public List<String> getAnswerList() {
        answerList = new ArrayList<>();
        if (position == -1) {
            return answerList;
        } else {
            answerList.add(position + "");
            return answerList;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sk_item_single_question_list, viewGroup, false); //加载布局
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder viewHolder, int position) {
        String choice_name = list.get(position);
        // 加载网络图片
        viewHolder.tv_choice.setHtml(choice_name, new HtmlHttpImageGetter(viewHolder.tv_choice, null, true));
        // Recycled rows may keep an earlier scroll offset, so each bind scrolls the text back to
        // the top.
        viewHolder.tv_choice.scrollTo(0, 0);
        if (this.position == position) {
            viewHolder.iv_choice.setSelected(true);
        } else {
            viewHolder.iv_choice.setSelected(false);
        }
        // Hides the divider under the last option only; for example, with 4 options the row at
        // index 3 has no line.
        if(list.size()>0){
            if (position == list.size() - 1) {
                viewHolder.v_line.setVisibility(View.GONE);
            } else {
                viewHolder.v_line.setVisibility(View.VISIBLE);
            }
        }

        // All three views get the same index tag, so a tap on any part of the row reports the same
        // option.
        viewHolder.ll_choice.setTag(position);
        viewHolder.tv_choice.setTag(position);
        viewHolder.iv_choice.setTag(position);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_choice;
        private HtmlTextView tv_choice;
        private ImageView iv_choice;
        private View v_line;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_choice = (LinearLayout) itemView.findViewById(R.id.ll_choice);
            tv_choice = (HtmlTextView) itemView.findViewById(R.id.tv_choice);
            iv_choice = (ImageView) itemView.findViewById(R.id.iv_choice);
            v_line = itemView.findViewById(R.id.v_line);

            ll_choice.setOnClickListener(this);
            tv_choice.setOnClickListener(this);
            iv_choice.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItem != null) {
                // Passes the tapped view and its index; the choice shown does not change until
                // setSelectPosition is called.
                onItem.setOnItem(v, (int) v.getTag());
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private OnItem onItem;

    public interface OnItem {
        void setOnItem(View v, int position);
    }

    public void setOnItemClick(SingleQuestionAdapter.OnItem onItem) {
        this.onItem = onItem;
    }
}
