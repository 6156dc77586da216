/*
 * Shows a course outline as one flat list of LessonTaskBean rows and turns each bean's type into
 * one of three layouts: a chapter header that hosts its own nested LessonSonAdapter list of
 * task_detail entries, a unit header, and a task row for every other type. The caller hands over
 * the list and the membership flag through setNewList. Selection (select) and expansion (show)
 * live on the beans themselves; setHighLight and setSelection change them, changeProgress changes
 * a bean's progress status, and each of these calls triggers a full rebind. Clicks on task rows,
 * and task clicks coming up from the nested lists, all go to the single onItem listener, while
 * clicks on a chapter header toggle its expansion in place.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.LessonTaskBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

/**
 * Implements LessonSonAdapter.onItem so each nested chapter list can report clicks back here,
 * where setOnItem passes them on unchanged.
 */
public class LessonFatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LessonSonAdapter.onItem {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; each one
     * maps to its own layout and holder class.
     */
    private final int TYPE_1 = 1;           //1级节点
    private final int TYPE_2 = 2;           //2级节点
    private final int TYPE_3 = 3;           //3级节点

    private Context context;
    private LessonFatherAdapter.onItem onItem;
    /**
     * Held by reference, not copied, so setHighLight, setSelection and changeProgress write flags
     * into the caller's beans. The field is null until setNewList is called, and in that case
     * getItemCount reports 0 rows.
     */
    private List<LessonTaskBean> list_father;
    /**
     * When true, task rows show the status block, plus the flag label for tasks that are not
     * published; when false, both are hidden. The flag is also handed to each reused nested
     * adapter on rebind.
     */
    private boolean is_member;

    public LessonFatherAdapter(Context context) {
        this.context = context;
    }

    /**
     * 修改任务的学习进度状态。
     *
     * @param bean
     * @param type
     */
    public void changeProgress(LessonTaskBean bean, String type) {
        // Writes the new status into the bean and rebinds everything. The bean should be an object
        // held in list_father or in a task_detail list so that the rebind shows it; for example,
        // passing "finish" turns that row's label into 已完成.
        bean.setTask_result_status(type);
        notifyDataSetChanged();
    }


    public void setNewList(List<LessonTaskBean> list_father, boolean is_member) {
        this.list_father = list_father;
        this.is_member = is_member;
        notifyDataSetChanged();
    }


    /**
     * 外层点击事件，选中的状态为高亮。
     *
     * @param lessonTaskBean
     */
    public void setHighLight(LessonTaskBean lessonTaskBean) {
        // Compares by identity, not equals, across the top level and one level of task_detail. It
        // sets select on the matching object and clears it on every other bean. setNewList must
        // have been called first, and every top-level bean must return a non-null task_detail
        // list, or this throws.
        for (int i = 0; i < list_father.size(); i++) {
            LessonTaskBean father = list_father.get(i);
            if (lessonTaskBean == father) {
                father.setSelect(true);
            } else {
                father.setSelect(false);
            }
            List<LessonTaskBean> task_detail = father.getTask_detail();
            for (int j = 0; j < task_detail.size(); j++) {
                LessonTaskBean son = task_detail.get(j);
                if (lessonTaskBean == son) {
                    son.setSelect(true);
                } else {
                    son.setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * 根据position切换该位置列表的展开状态
     *
     * @param position
     */
    public void setSelection(int position) {
        // Flips show on the bean at this position. For a collapsed chapter row, the next bind
        // marks its arrow selected and makes the nested list visible; a second call collapses it
        // again.
        if (list_father.get(position).isShow()) {
            list_father.get(position).setShow(false);
        } else {
            list_father.get(position).setShow(true);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // getItemViewType only ever returns these three codes, so the trailing null is not reached
        // for rows of this adapter.
        switch (viewType) {
            case TYPE_1:
                view = inflater.inflate(R.layout.item_lesson_one, parent, false);
                return new HolderOne(view);
            case TYPE_2:
                view = inflater.inflate(R.layout.item_lesson_two, parent, false);
                return new HolderTwo(view);
            case TYPE_3:
                view = inflater.inflate(R.layout.item_lesson_three, parent, false);
                return new HolderThree(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class rather than the type string; the holder was created for
        // the view type that getItemViewType gave this position.
        LessonTaskBean father = list_father.get(position);
        if (holder instanceof HolderOne) {                  //课程对应UI
            //获取需要的原始数据
            String type = father.getType();                      //会影响UI中图标的显示
            // type, status and task_result_status each have equals called on the value itself, so
            // all three must be non-null for task rows.
            String status = father.getStatus();                  //会影响UI中小旗标志的显示
            String task_result_status = father.getTask_result_status();     //会影响UI中学习进度的显示
            String startTime = father.getStartTime();            //影响直播时间

            //对列表视频左侧图标状态进行设置
            if (is_member) {
                ((HolderOne) holder).ll_status.setVisibility(View.VISIBLE);
                if (status.equals("published")) {                   //只有当为发布状态时，屏蔽小旗标志。
                    ((HolderOne) holder).tv_type_logo.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).tv_type_logo.setVisibility(View.VISIBLE);
                }
            } else {
                ((HolderOne) holder).ll_status.setVisibility(View.GONE);
                ((HolderOne) holder).tv_type_logo.setVisibility(View.GONE);
            }


            //对文字和颜色进行呈现
            ((HolderOne) holder).tv_task.setText(father.getTitle());

            if (type.equals("live")) {                          //关于直播的呈现。结束时间减去当前时间，如果已结束，则不显示直播时间。
                String endTime = father.getEndTime();
                // A negative difference means the end time has already passed, so the time label
                // is hidden. Otherwise the label joins the start formatted by YearMonDay with the
                // end formatted by TimeMinute.
                if (TimeStampUtils.toLong(endTime) - TimeStampUtils.getLongTime() < 0) {
                    ((HolderOne) holder).tv_live_time.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).tv_live_time.setVisibility(View.VISIBLE);
                    ((HolderOne) holder).tv_live_time.setText("直播时间：" + TimeStampUtils.YearMonDay(startTime) + "-" + TimeStampUtils.TimeMinute(endTime));
                }
            } else {
                ((HolderOne) holder).tv_live_time.setVisibility(View.GONE);
            }

            // Unknown types become INVISIBLE rather than GONE, so the icon keeps its space and
            // those rows line up with rows that do have an icon.
            if (type.equals("text")) {                          //对课程类型进行设置，设置图片资源
                ((HolderOne) holder).iv_task_type.setVisibility(View.VISIBLE);
                ((HolderOne) holder).iv_task_type.setImageResource(R.mipmap.icon_picture_text); //对图片资源进行设置
            } else if (type.equals("video")) {
                ((HolderOne) holder).iv_task_type.setVisibility(View.VISIBLE);
                ((HolderOne) holder).iv_task_type.setImageResource(R.mipmap.icon_task_video); //对图片资源进行设置
            } else if (type.equals("download")) {
                ((HolderOne) holder).iv_task_type.setVisibility(View.VISIBLE);
                ((HolderOne) holder).iv_task_type.setImageResource(R.mipmap.icon_document_two); //对图片资源进行设置
            } else if (type.equals("live")) {
                ((HolderOne) holder).iv_task_type.setVisibility(View.VISIBLE);
                ((HolderOne) holder).iv_task_type.setImageResource(R.mipmap.icon_task_live); //对图片资源进行设置
            } else {
                ((HolderOne) holder).iv_task_type.setVisibility(View.INVISIBLE);
            }


            // setHighLight sets the select flag and then rebinds every row, so the chosen task
            // turns green and all others turn grey.
            if (list_father.get(position).isSelect()) {                    //对子任务的点击状态进行高亮呈现。
                ((HolderOne) holder).tv_task.setTextColor(Color.parseColor("#22BFA7"));//22BFA7
            } else {
                ((HolderOne) holder).tv_task.setTextColor(Color.parseColor("#9CA6AF"));//9CA6AF
            }

            // "undo", "start" and "finish" set the progress icon and label; any other value clears
            // both, so a recycled holder does not keep its previous item's progress.
            if (task_result_status.equals("undo")) {                   //对学习进度进行设置
                ((HolderOne) holder).iv_learn_progress.setImageResource(R.mipmap.icon_no_learn);              //对学习进度资源进行设置
                ((HolderOne) holder).tv_learn_progress.setText("未开始");                              //对学习进度文字进行设置
            } else if (task_result_status.equals("start")) {
                ((HolderOne) holder).iv_learn_progress.setImageResource(R.mipmap.icon_learning);
                ((HolderOne) holder).tv_learn_progress.setText("进行中");
            } else if (task_result_status.equals("finish")) {
                ((HolderOne) holder).iv_learn_progress.setImageResource(R.mipmap.icon_learned);
                ((HolderOne) holder).tv_learn_progress.setText("已完成");
            } else {
                ((HolderOne) holder).iv_learn_progress.setImageDrawable(null);
                ((HolderOne) holder).tv_learn_progress.setText("");
            }

            //对上下线条进行设置
            if (father.isShowTaskTopLine()) {
                ((HolderOne) holder).rl_line_top.setVisibility(View.VISIBLE);
            } else {
                ((HolderOne) holder).rl_line_top.setVisibility(View.INVISIBLE);
            }

            // The connector line flags come straight from the bean. INVISIBLE keeps the lines'
            // space, so the row layout does not shift.
            if (father.isShowTaskBottomLine()) {
                ((HolderOne) holder).rl_line_bottom.setVisibility(View.VISIBLE);
            } else {
                ((HolderOne) holder).rl_line_bottom.setVisibility(View.INVISIBLE);
            }
            ((HolderOne) holder).rl_task.setTag(position);

        } else if (holder instanceof HolderTwo) {                       //单元节点
            ((HolderTwo) holder).tv_section.setText(father.getTitle());
            if(position==0){
                ((HolderTwo) holder).v_line_top.setVisibility(View.INVISIBLE);
            }else{
                ((HolderTwo) holder).v_line_top.setVisibility(View.VISIBLE);
            }

            // These bean flags are applied last, so they decide the final visibility of the top
            // line for unit rows.
            if (father.isShowSectionTopLine()) {
                ((HolderTwo) holder).v_line_top.setVisibility(View.VISIBLE);
            } else {
                ((HolderTwo) holder).v_line_top.setVisibility(View.INVISIBLE);
            }

            if (father.isShowSectionBottomLine()) {
                ((HolderTwo) holder).v_line_bottom.setVisibility(View.VISIBLE);
            } else {
                ((HolderTwo) holder).v_line_bottom.setVisibility(View.INVISIBLE);
            }

        } else if (holder instanceof HolderThree) {                         //章节节点
            // The first chapter row removes the margin view entirely; later chapters keep it as
            // spacing above the header.
            if(position==0){
                ((HolderThree) holder).v_margin.setVisibility(View.GONE);
            }else{
                ((HolderThree) holder).v_margin.setVisibility(View.VISIBLE);
            }

            ((HolderThree) holder).tv_chapter.setText(father.getTitle());
            List<LessonTaskBean> son = father.getTask_detail();
            // Each HolderThree builds its nested adapter and layout manager once. When the holder
            // is recycled for another chapter, setNewList swaps in that chapter's task_detail and
            // the current membership flag.
            if (((HolderThree) holder).lessonSonAdapter == null) {
                ((HolderThree) holder).lessonSonAdapter = new LessonSonAdapter(son);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                ((HolderThree) holder).rv_list_son.setLayoutManager(manager);
                ((HolderThree) holder).rv_list_son.setAdapter(((HolderThree) holder).lessonSonAdapter);
            } else {
                ((HolderThree) holder).lessonSonAdapter.setNewList(son, is_member);
            }

            // Expanding or collapsing only shows or hides the nested list inside this row, so the
            // outer list's item count stays the same when a chapter is toggled.
            if (list_father.get(position).isShow()) {                      //展开时箭头选中，显示子列表。
                ((HolderThree) holder).iv_arrow.setSelected(true);
                ((HolderThree) holder).rv_list_son.setVisibility(View.VISIBLE);
            } else {                                                    //折叠时箭头取消选中，隐藏子列表。
                ((HolderThree) holder).iv_arrow.setSelected(false);
                ((HolderThree) holder).rv_list_son.setVisibility(View.GONE);
            }
            ((HolderThree) holder).lessonSonAdapter.setOnItemClick(this);
            ((HolderThree) holder).rv_top.setTag(position);

        }
    }


    @Override
    public int getItemCount() {
        return list_father == null ? 0 : list_father.size();
    }

    /**
     * 根据数据类型，对item的typeView进行重新设置。
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // type must be non-null. "chapter" gives a chapter header and "unit" a unit header;
        // anything else, such as "video" or "live", gives a task row.
        String type = list_father.get(position).getType();
        if (type.equals("chapter")) {
            return TYPE_3;
        } else if (type.equals("unit")) {
            return TYPE_2;
        } else {
            return TYPE_1;
        }
    }

    /**
     * Only rl_task is wired for clicks; the other views are refreshed from the bean on every bind.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_task;
        private TextView tv_task;
        private TextView tv_live_time;
        private TextView tv_type_logo;
        private ImageView iv_learn_progress;
        private ImageView iv_task_type;
        private RelativeLayout rl_mark;
        private TextView tv_learn_progress;
        private RelativeLayout rl_line_top;
        private RelativeLayout rl_line_bottom;
        private LinearLayout ll_status;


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
        public void onClick(View view) {
            // The tag holds the position set during the last bind and is looked up again in
            // list_father. Nothing is sent if no listener has been set.
            if (view.getId() == R.id.rl_task) {
                if (onItem != null) {
                    onItem.setOnItem(view, list_father.get((int) view.getTag()));
                }
            }
        }
    }


    public class HolderTwo extends RecyclerView.ViewHolder {
        private TextView tv_section;
        private View v_line_top;
        private View v_line_bottom;

        public HolderTwo(View itemView) {
            super(itemView);
            tv_section = itemView.findViewById(R.id.tv_section);
            v_line_top = itemView.findViewById(R.id.v_line_top);
            v_line_bottom = itemView.findViewById(R.id.v_line_bottom);
        }
    }

    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerView rv_list_son;
        private LessonSonAdapter lessonSonAdapter;
        private ImageView iv_arrow;
        private TextView tv_chapter;
        private RelativeLayout rv_top;
        private View v_margin;

        public HolderThree(View itemView) {
            super(itemView);
            rv_top = itemView.findViewById(R.id.rv_top);
            tv_chapter = itemView.findViewById(R.id.tv_chapter);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            rv_list_son = itemView.findViewById(R.id.rv_list_son);
            v_margin= itemView.findViewById(R.id.v_margin);
            rv_top.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Goes through the outer adapter so the toggle and the full rebind happen in one
            // place.
            LessonFatherAdapter.this.setSelection((Integer) view.getTag());
        }
    }


    /**
     * Only one listener is kept, and a later call replaces the earlier one. It receives clicks
     * from task rows and from the nested lists.
     */
    public void setOnItemClick(LessonFatherAdapter.onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Called by the nested LessonSonAdapter instances. It passes the clicked bean up unchanged, or
     * drops it if no listener has been set.
     */
    @Override
    public void setOnItem(View view, LessonTaskBean bean) {
        if (onItem != null) {
            onItem.setOnItem(view, bean);
        }
    }

    /**
     * Receives the clicked view and the bean that view stands for.
     */
    public interface onItem {
        void setOnItem(View view, LessonTaskBean bean);
    }

}
