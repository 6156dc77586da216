/*
 * Lists one chapter's children inside the parent adapter's chapter row, as unit rows or task rows
 * chosen from each item's type string. Every task row's item view carries its position as a tag
 * and uses this adapter as its click listener, so a tap looks up that child and passes it to
 * onItem. setNewList swaps in another chapter's children when the parent reuses a holder.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.OutLineBean;

import java.util.List;

/**
 * Acts as its own click listener, so a single instance serves every task row.
 */
public class QuestionDetailSonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<OutLineBean> sonList;
    private String questionId;
    private onItem onItem;

    /**
     * Codes here start at 1. Any type other than "unit" maps to TYPE_1, so a child typed "chapter"
     * would show as a task row.
     */
    private final int TYPE_1 = 1;//任务视图
    private final int TYPE_2 = 2;//单元视图

    /**
     * Keeps the given list reference; a null list is allowed and shows no rows.
     */
    public QuestionDetailSonAdapter(Context context,String questionId,List<OutLineBean> sonList){
        this.context = context;
        this.questionId = questionId;
        this.sonList = sonList;
    }

    /**
     * Refreshes everything, because the new list can differ in both size and row types.
     */
    public void setNewList(List<OutLineBean> list){
        this.sonList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        View v = null;
        switch (viewType){
            case TYPE_1:
                v = inflater.inflate(R.layout.item_question_detail_one,parent,false);
                // Only task rows get a click listener, so taps on unit rows are ignored.
                v.setOnClickListener(this);
                holder = new HolderOne(v);
                break;
            case TYPE_2:
                v = inflater.inflate(R.layout.item_question_detail_two,parent,false);
                holder = new HolderTwo(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OutLineBean outLineBean = sonList.get(position);

        if (holder instanceof HolderOne){
            HolderOne holderOne = (HolderOne)holder;
            holderOne.tv_task_title.setText(outLineBean.getTitle());
            // Uses the same status-to-icon mapping as the parent adapter, with unknown values
            // shown as unfinished.
            if (outLineBean.getTaskResult().equals("undone")){
                holderOne.iv_task_status.setImageResource(R.mipmap.icon_task_unfinsh);
            }else if (outLineBean.getTaskResult().equals("doing")){
                holderOne.iv_task_status.setImageResource(R.mipmap.icon_task_doing);
            }else if (outLineBean.getTaskResult().equals("finish")){
                holderOne.iv_task_status.setImageResource(R.mipmap.icon_task_finsh);
            }else {
                holderOne.iv_task_status.setImageResource(R.mipmap.icon_task_unfinsh);
            }
        }else {
            // Any holder that is not a HolderOne is treated as a HolderTwo, which holds while only
            // these two view types exist.
            HolderTwo holderTwo = (HolderTwo)holder;
            holderTwo.tv_section.setText(outLineBean.getTitle());
        }
        // Every row gets the tag, but only onClick reads it, and only task rows have that
        // listener; rebinding keeps the tag current after recycling.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return sonList == null ? 0 : sonList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItem != null){
            // Looks the child up by its tag: for example the third child carries tag 2 and sends
            // sonList.get(2).
            onItem.setOnItem(sonList.get((int)v.getTag()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        String type = sonList.get(position).getType();
        return type.equals("unit") ? TYPE_2 : TYPE_1;
    }

    public void setOnItemClick(onItem li){
        this.onItem = li;
    }

    //二级列表（任务）
    public class HolderOne extends RecyclerView.ViewHolder {
        private TextView tv_task_title;
        private ImageView iv_task_status;

        public HolderOne(View itemView) {
            super(itemView);
            tv_task_title = itemView.findViewById(R.id.tv_task_title);
            iv_task_status = itemView.findViewById(R.id.iv_task_status);
        }
    }

    //单元
    public class HolderTwo extends RecyclerView.ViewHolder{
        private TextView tv_section;

        public HolderTwo(View itemView) {
            super(itemView);
            tv_section = itemView.findViewById(R.id.tv_section);
        }
    }

    public interface onItem{
        void setOnItem(OutLineBean outLineBean);
    }
}
