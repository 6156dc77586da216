/*
 * Shows a course outline as one flat list of three row kinds, picked from each item's type string:
 * chapter rows, unit rows and task rows. Each chapter row holds a nested, non-scrolling list
 * driven by QuestionDetailSonAdapter, which shows that chapter's children and is shown or hidden
 * by the item's isShow flag. setNewData supplies the list and the purchase flag. setSelection
 * flips one chapter's flag and refreshes that row with a payload, so the partial bind runs instead
 * of the full one. Task rows, chapter headers and nested children all report clicks to the single
 * onItem listener, and task and child clicks also carry isBuy.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.OutLineBean;

import java.util.List;

/**
 * Implements the child adapter's callback, so every nested list reports child clicks back here to
 * be forwarded with isBuy added.
 */
public class QuestionDetailFatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements QuestionDetailSonAdapter.onItem {
    private Context context;
    private List<OutLineBean> list_father;//一级列表
    /**
     * Overwritten on every bind with the children of the item being bound, so it holds no state
     * between binds; only the chapter branch reads it.
     */
    private List<OutLineBean> listSon;//二级列表
    private String questionId;
    private onItem onItem;

    /**
     * getItemViewType maps "chapter" to TYPE_3, "unit" to TYPE_2 and every other type string to
     * TYPE_1.
     */
    private final int TYPE_1 = 0;//任务视图
    private final int TYPE_2 = 1;//单元视图
    private final int TYPE_3 = 2;//章节视图
    /**
     * Comes from the last setNewData call and goes to the listener with every task or child click;
     * it stays false until that first call.
     */
    private boolean isBuy;

    public QuestionDetailFatherAdapter(Context context,String questionId){
        this.context = context;
        this.questionId = questionId;
    }
    /**
     * Keeps the caller's list reference rather than a copy, so setSelection's isShow changes land
     * on the caller's own objects.
     */
    public void setNewData(List<OutLineBean> list, boolean isBuy) {
        this.list_father = list;
        this.isBuy = isBuy;
        notifyDataSetChanged();
    }

    //切换章节的展开状态并局部刷新
    public void setSelection(int index){
        if (list_father.get(index).isShow()){
            list_father.get(index).setShow(false);
        }else {
            list_father.get(index).setShow(true);
        }
        // The non-empty payload makes RecyclerView call the three-argument onBindViewHolder, which
        // delays expansion, instead of a full rebind.
        notifyItemChanged(index,"局部刷新");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // holder stays null only for a view type outside the three codes, and getItemViewType
        // never returns one.
        RecyclerView.ViewHolder holder = null;
        View v = null;
        switch (viewType){
            case TYPE_1:
                v = inflater.inflate(R.layout.item_question_detail_one,parent,false);
                holder = new HolderOne(v);
                break;
            case TYPE_2:
                v = inflater.inflate(R.layout.item_question_detail_two,parent,false);
                holder = new HolderTwo(v);
                break;
            case TYPE_3:
                v = inflater.inflate(R.layout.item_question_detail_three,parent,false);
                holder = new HolderThree(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OutLineBean outLineBean = list_father.get(position);
        listSon = outLineBean.getList();

        if (holder instanceof HolderOne){
            HolderOne holderOne = (HolderOne)holder;
            holderOne.tv_task_title.setText(outLineBean.getTitle());
            // "doing" and "finish" each get their own icon, while "undone" and any other value
            // share the unfinished icon.
            if (outLineBean.getTaskResult().equals("undone")){
                holderOne.iv_task_status.setImageResource(R.mipmap.icon_task_unfinsh);
            }else if (outLineBean.getTaskResult().equals("doing")){
                holderOne.iv_task_status.setImageResource(R.mipmap.icon_task_doing);
            }else if (outLineBean.getTaskResult().equals("finish")){
                holderOne.iv_task_status.setImageResource(R.mipmap.icon_task_finsh);
            }else {
                holderOne.iv_task_status.setImageResource(R.mipmap.icon_task_unfinsh);
            }
            // HolderOne.onClick reads this tag back to find the item, and it is rewritten on each
            // bind because a recycled row changes position.
            holderOne.rl_task.setTag(position);
        }else if (holder instanceof HolderTwo){
            HolderTwo holderTwo = (HolderTwo)holder;
            holderTwo.tv_section.setText(outLineBean.getTitle());
        }else if (holder instanceof HolderThree){
            HolderThree holderThree = (HolderThree) holder;
            //最后一项不显示分割线
            if (position == list_father.size() - 1){
                holderThree.v_line.setVisibility(View.GONE);
            }else {
                holderThree.v_line.setVisibility(View.VISIBLE);
            }
            holderThree.tv_chapter.setText(outLineBean.getTitle());

            // A full bind applies the expand state at once, with no delay.
            if (outLineBean.isShow()){
                holderThree.iv_arrow.setImageResource(R.mipmap.arrow_top);
                holderThree.rv_list_son.setVisibility(View.VISIBLE);
            }else {
                holderThree.iv_arrow.setImageResource(R.mipmap.arrow_bottom);
                holderThree.rv_list_son.setVisibility(View.GONE);
            }

            // Creates the nested adapter once per holder; a recycled holder only receives the new
            // chapter's children through setNewList. Vertical scrolling is switched off in the
            // inner layout manager, so scroll gestures are left to the outer list.
            if (holderThree.introduceSonAdapter == null){
                holderThree.introduceSonAdapter = new QuestionDetailSonAdapter(context,questionId,listSon);
                LinearLayoutManager layout = new LinearLayoutManager(context, RecyclerView.VERTICAL,false){
                    @Override
                    public boolean canScrollVertically() { return false; }
                };

                holderThree.rv_list_son.setLayoutManager(layout);
                holderThree.rv_list_son.setAdapter(holderThree.introduceSonAdapter);
            }else {
                holderThree.introduceSonAdapter.setNewList(listSon);
            }
            // Runs on every bind, but the callback is always this adapter, so repeating it only
            // registers the same object again.
            holderThree.introduceSonAdapter.setOnItemClick(this);
            // HolderThree.onClick reads this tag to report the chapter's position.
            holderThree.rv_top.setTag(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind was asked for, so the two-argument method does
        // all the work.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else {
            // Repeats the full bind except that the separator line's visibility is left as it was.
            OutLineBean outLineBean = list_father.get(position);
            listSon = outLineBean.getList();
            if (holder instanceof HolderOne){
                HolderOne holderOne = (HolderOne)holder;
                holderOne.tv_task_title.setText(outLineBean.getTitle());
                if (outLineBean.getTaskResult().equals("undone")){
                    holderOne.iv_task_status.setImageResource(R.mipmap.icon_task_unfinsh);
                }else if (outLineBean.getTaskResult().equals("doing")){
                    holderOne.iv_task_status.setImageResource(R.mipmap.icon_task_doing);
                }else if (outLineBean.getTaskResult().equals("finish")){
                    holderOne.iv_task_status.setImageResource(R.mipmap.icon_task_finsh);
                }else {
                    holderOne.iv_task_status.setImageResource(R.mipmap.icon_task_unfinsh);
                }
                holderOne.rl_task.setTag(position);
            }else if (holder instanceof HolderTwo){
                HolderTwo holderTwo = (HolderTwo)holder;
                holderTwo.tv_section.setText(outLineBean.getTitle());
            }else if (holder instanceof HolderThree){
                HolderThree holderThree = (HolderThree) holder;
                holderThree.tv_chapter.setText(outLineBean.getTitle());

                if (outLineBean.isShow()){
                    // Expanding is shown after a 100 ms delay while collapsing is immediate. The
                    // runnable captures this holder and applies only if the chapter it shows then is
                    // still expanded.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The position becomes NO_POSITION once the holder no longer maps to
                            // an item, and a stale runnable then stops here.
                            int pos = holder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION || !list_father.get(pos).isShow()){
                                return;
                            }
                            ((HolderThree) holder).iv_arrow.setImageResource(R.mipmap.arrow_top);
                            ((HolderThree) holder).rv_list_son.setVisibility(View.VISIBLE);
                        }
                    },100);
                }else {
                    // Collapsing happens at once. So expanding and then collapsing within 100 ms
                    // ends collapsed, because the earlier runnable finds the flag cleared.
                    holderThree.iv_arrow.setImageResource(R.mipmap.arrow_bottom);
                    holderThree.rv_list_son.setVisibility(View.GONE);
                }

                if (holderThree.introduceSonAdapter == null){
                    holderThree.introduceSonAdapter = new QuestionDetailSonAdapter(context,questionId,listSon);
                    LinearLayoutManager layout = new LinearLayoutManager(context, RecyclerView.VERTICAL,false){
                        @Override
                        public boolean canScrollVertically() { return false; }
                    };

                    holderThree.rv_list_son.setLayoutManager(layout);
                    holderThree.rv_list_son.setAdapter(holderThree.introduceSonAdapter);
                }else {
                    holderThree.introduceSonAdapter.setNewList(listSon);
                }
                holderThree.introduceSonAdapter.setOnItemClick(this);
                holderThree.rv_top.setTag(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setNewData runs, because the list starts out null.
        return list_father == null ? 0 : list_father.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The match is exact and case-sensitive: for example "Chapter" falls through to a task
        // row.
        String type = list_father.get(position).getType();
        if (type.equals("chapter")){//章节视图
            return TYPE_3;
        }else if (type.equals("unit")){//单元视图
            return TYPE_2;
        }else {//任务视图
            return TYPE_1;
        }
    }

    public void setOnItemClick(onItem li){
        this.onItem = li;
    }

    @Override
    public void setOnItem(OutLineBean bean) {
        if (onItem != null){
            onItem.setOnItem(isBuy,bean);
        }
    }

    //任务
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_task;
        private TextView tv_task_title;
        private ImageView iv_task_status;

        public HolderOne(View itemView) {
            super(itemView);
            rl_task = itemView.findViewById(R.id.rl_task);
            tv_task_title = itemView.findViewById(R.id.tv_task_title);
            iv_task_status = itemView.findViewById(R.id.iv_task_status);
            // Only the rl_task area reacts to taps, not the whole row.
            rl_task.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItem != null){
                // Finds the item from the position tag set at bind time and passes it on together
                // with the purchase flag.
                onItem.setOnItem(isBuy,list_father.get((Integer) v.getTag()));
            }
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

    //章节，内含二级列表
    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rv_top;
        private TextView tv_chapter;
        private ImageView iv_arrow;
        private RecyclerView rv_list_son;
        /**
         * Created on this holder's first bind and reused when the holder is recycled for another
         * chapter.
         */
        private QuestionDetailSonAdapter introduceSonAdapter;
        private View v_line;

        public HolderThree(View itemView) {
            super(itemView);
            rv_top = itemView.findViewById(R.id.rv_top);
            tv_chapter = itemView.findViewById(R.id.tv_chapter);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            rv_list_son = itemView.findViewById(R.id.rv_list_son);
            v_line = itemView.findViewById(R.id.v_line);
            rv_top.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItem != null){
                // Sends only the header view and its position. Nothing here toggles expansion, so
                // a chapter's state changes only when something calls setSelection.
                onItem.setOnItem(v,(int)v.getTag());
            }
        }
    }

    /**
     * A single listener serves both kinds of row: the view-and-position form comes from chapter
     * headers, and the flag-and-item form from task rows and nested children.
     */
    public interface onItem{
        void setOnItem(View v,int pos);
        void setOnItem(boolean isBuy,OutLineBean bean);
    }
}
