/*
 * Shows a lesson's task list in a RecyclerView, mixing section header rows with task rows.
 * getItemViewType picks the row kind from each bean's type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it from the same list_son entry. The is_member flag
 * is set only through setNewList and decides whether task rows show the status block. A tap on a
 * task row goes to the registered onItem listener along with the bean at that row's position.
 */
package com.obmetra.compet.ui.college.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.LessonTaskBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class LessonSonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list shared by the count, view type, bind and click code; it is stored as given, so
     * changes to it appear only after a notify call such as the one in setNewList.
     */
    private List<LessonTaskBean> list_son;
    /**
     * View-type codes: TYPE_2 is used for unit headers and TYPE_1 for every other bean.
     */
    private final int TYPE_1 = 1;
    private final int TYPE_2 = 2;
    /**
     * Stays false until setNewList passes true, so an adapter built only through the constructor
     * hides the status block and the type logo.
     */
    private boolean is_member;
    private onItem onItem;

    /**
     * Replaces the list and the membership flag together and redraws every row, since is_member
     * changes how all task rows look.
     */
    public void setNewList(List<LessonTaskBean> list_son,boolean is_member) {
        this.list_son = list_son;
        this.is_member = is_member;
        notifyDataSetChanged();
    }

    public LessonSonAdapter(List<LessonTaskBean> list_son) {
        this.list_son = list_son;
    }

    /**
     * Callback for taps on a task row; it receives the tapped view and the bean found through the
     * position stored in that view's tag.
     */
    public interface onItem{
        void setOnItem(View view, LessonTaskBean bean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are inflated with attachToRoot false because RecyclerView attaches each row view
        // itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_1:
                View view_one = inflater.inflate(R.layout.item_lesson_one, parent, false);
                return new HolderOne(view_one);

            case TYPE_2:
                View view_two = inflater.inflate(R.layout.item_lesson_two, parent, false);
                return new HolderTwo(view_two);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LessonTaskBean task_bean = list_son.get(position);
        // Each varying view gets a value on every bind, including the else branches, because a
        // recycled holder keeps the visibility, text and image of the item it showed before.
        if (holder instanceof HolderOne) {

            // type, status and task_result_status are compared by calling equals on the value
            // itself, so each task bean must carry non-null strings for them.
            String type = task_bean.getType();
            String status = task_bean.getStatus();
            String task_result_status = task_bean.getTask_result_status();
            String startTime = task_bean.getStartTime();
            String endTime = task_bean.getEndTime();

            // Members see the status block, and the type logo appears for any status other than
            // published; non-members see neither.
            if(is_member){
                ((HolderOne) holder).ll_status.setVisibility(View.VISIBLE);
                if(status.equals("published")){
                    ((HolderOne) holder).tv_type_logo.setVisibility(View.GONE);

                }else{
                    ((HolderOne) holder).tv_type_logo.setVisibility(View.VISIBLE);
                }
                //有任务状态、学习进度、未发布隐藏logo
            }else{
                //无任务状态、学习进度、logo
                ((HolderOne) holder).ll_status.setVisibility(View.GONE);
                ((HolderOne) holder).tv_type_logo.setVisibility(View.GONE);

            }

            ((HolderOne) holder).tv_task.setText(task_bean.getTitle());
            //直播有特殊时间显示
            //直播时间显示规则：直播结束后不显示时间


            if(type.equals("live")){
                // ms is the end timestamp minus the current one: if the end is 5000 units ahead,
                // ms is 5000 and the line shows the start date and the end time; once the end has
                // passed, ms is negative and the line is hidden.
                long end_long = TimeStampUtils.toLong(endTime);
                long ms = end_long-TimeStampUtils.getLongTime();
                if(ms<0){
                    ((HolderOne) holder).tv_live_time.setVisibility(View.GONE);
                }else{
                    ((HolderOne) holder).tv_live_time.setVisibility(View.VISIBLE);
                    ((HolderOne) holder).tv_live_time.setText("直播时间："+TimeStampUtils.YearMonDay(startTime)+"-"+
                            TimeStampUtils.TimeMinute(endTime));
                }
            }else{
                ((HolderOne) holder).tv_live_time.setVisibility(View.GONE);
            }


            // Each known type gets its own icon; any other type hides the icon with INVISIBLE,
            // which keeps the space it takes in the layout.
            if(type.equals("text")){
                ((HolderOne) holder).iv_task_type.setVisibility(View.VISIBLE);
                ((HolderOne) holder).iv_task_type.setImageResource(R.mipmap.icon_picture_text);
            }else if(type.equals("video")){
                ((HolderOne) holder).iv_task_type.setVisibility(View.VISIBLE);
                ((HolderOne) holder).iv_task_type.setImageResource(R.mipmap.icon_task_video);
            }else if(type.equals("download")){
                ((HolderOne) holder).iv_task_type.setVisibility(View.VISIBLE);
                ((HolderOne) holder).iv_task_type.setImageResource(R.mipmap.icon_document_two);
            }else if(type.equals("live")){
                ((HolderOne) holder).iv_task_type.setVisibility(View.VISIBLE);
                ((HolderOne) holder).iv_task_type.setImageResource(R.mipmap.icon_task_live);
            }else{
                ((HolderOne) holder).iv_task_type.setVisibility(View.INVISIBLE);
            }
            //改标题颜色
            if(task_bean.isSelect()){
                ((HolderOne) holder).tv_task.setTextColor(Color.parseColor("#22BFA7"));
            }else{
                ((HolderOne) holder).tv_task.setTextColor(Color.parseColor("#9CA6AF"));
            }

            // Any other value clears both icon and text, so a recycled holder does not keep
            // what it showed for its previous item.
            if(task_result_status.equals("undo")){
                ((HolderOne) holder).iv_learn_progress.setImageResource(R.mipmap.icon_no_learn);
                ((HolderOne) holder).tv_learn_progress.setText("未开始");
            }else if(task_result_status.equals("start")){
                ((HolderOne) holder).iv_learn_progress.setImageResource(R.mipmap.icon_learning);
                ((HolderOne) holder).tv_learn_progress.setText("进行中");
            }else if(task_result_status.equals("finish")){
                ((HolderOne) holder).iv_learn_progress.setImageResource(R.mipmap.icon_learned);
                ((HolderOne) holder).tv_learn_progress.setText("已完成");
            }else{
                ((HolderOne) holder).iv_learn_progress.setImageDrawable(null);
                ((HolderOne) holder).tv_learn_progress.setText("");
            }


            // The connector lines above and below a task row come from the bean's flags, not from
            // its position, and INVISIBLE keeps their space either way.
            if(task_bean.isShowTaskTopLine()){
                ((HolderOne) holder).rl_line_top.setVisibility(View.VISIBLE);
            }else{
                ((HolderOne) holder).rl_line_top.setVisibility(View.INVISIBLE);
            }

            if(task_bean.isShowTaskBottomLine()){
                ((HolderOne) holder).rl_line_bottom.setVisibility(View.VISIBLE);
            }else{
                ((HolderOne) holder).rl_line_bottom.setVisibility(View.INVISIBLE);
            }

            ((HolderOne) holder).rl_task.setTag(position);

        }


        // Header rows show only the unit title and their two connector lines.
        if(holder instanceof HolderTwo){
            ((HolderTwo) holder).tv_section.setText(task_bean.getTitle());

            //上

            if(position==0){
                ((HolderTwo) holder).v_line_top.setVisibility(View.INVISIBLE);
            }else{
                ((HolderTwo) holder).v_line_top.setVisibility(View.VISIBLE);
            }

            // The top and bottom header lines follow the bean's section flags, set on every bind
            // so recycled headers do not keep old visibility.
            if(task_bean.isShowSectionTopLine()){
                ((HolderTwo) holder).v_line_top.setVisibility(View.VISIBLE);
            }else{
                ((HolderTwo) holder).v_line_top.setVisibility(View.INVISIBLE);
            }
            //下
            if(task_bean.isShowSectionBottomLine()){
                ((HolderTwo) holder).v_line_bottom.setVisibility(View.VISIBLE);
            }else{
                ((HolderTwo) holder).v_line_bottom.setVisibility(View.INVISIBLE);
            }



        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return list_son == null ? 0 : list_son.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the type unit maps to the header row; every other type, including live, text, video
        // and download, becomes a task row.
        LessonTaskBean task_bean = list_son.get(position);
        String type = task_bean.getType();
        if(type.equals("unit")){
            return TYPE_2;
        }else{
            return TYPE_1;
        }


    }

    /**
     * Task row holder; it looks up every child view once and listens for taps on rl_task.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tv_task,tv_live_time,tv_learn_progress,tv_type_logo;
        private RelativeLayout rl_task,rl_mark,rl_line_top,rl_line_bottom;
        private LinearLayout ll_status;
        private ImageView iv_task_type,iv_learn_progress;
        public HolderOne(View itemView) {
            super(itemView);
            iv_task_type = itemView.findViewById(R.id.iv_task_type);
            tv_type_logo = itemView.findViewById(R.id.tv_type_logo);
            tv_task = itemView.findViewById(R.id.tv_task);
            tv_live_time = itemView.findViewById(R.id.tv_live_time);
            rl_task = itemView.findViewById(R.id.rl_task);
            rl_mark = itemView.findViewById(R.id.rl_mark);
            rl_line_top = itemView.findViewById(R.id.rl_line_top);
            rl_line_bottom = itemView.findViewById(R.id.rl_line_bottom);
            ll_status = itemView.findViewById(R.id.ll_status);
            iv_learn_progress = itemView.findViewById(R.id.iv_learn_progress);
            tv_learn_progress = itemView.findViewById(R.id.tv_learn_progress);
            rl_task.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_task:
                    if (onItem != null){
                        // The tag holds the adapter position written during the last bind, so the
                        // bean passed on is the one this row currently shows; with no listener set
                        // the tap does nothing.
                        onItem.setOnItem(v,list_son.get((Integer) v.getTag()));
                    }
                    break;
            }


        }
    }

    /**
     * Section header holder with a title and the top and bottom connector views.
     */
    public class HolderTwo extends RecyclerView.ViewHolder{
        private TextView tv_section;
        private View v_line_top,v_line_bottom;
        public HolderTwo( View itemView) {
            super(itemView);
            tv_section = itemView.findViewById(R.id.tv_section);
            v_line_top = itemView.findViewById(R.id.v_line_top);
            v_line_bottom = itemView.findViewById(R.id.v_line_bottom);
        }
    }

    /**
     * Registers the single listener shared by all task rows; a later call replaces it.
     */
    public void setOnItemClick(LessonSonAdapter.onItem listener) {
        this.onItem = listener;
    }




}
