/*
 * Shows a numbered list of task units and picks one of two row layouts for each task from its lock
 * flag: unlocked tasks get the layout with a progress area and locked tasks get the plain one.
 * setNewList supplies the tasks, a bought flag and a course id, and both flags then steer binding.
 * Progress is shown only when the course is bought and the task type is not homework, and the
 * question count is dropped from the detail line for two fixed course ids. Only unlocked rows
 * react to clicks: the click reads the position stored as a tag during binding and hands the
 * bought flag and that task to the registered onItem listener.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.QuestionBankDetailBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

/**
 * 题库单元适配器
 */
public class QuestionDetailTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Compared with each task's type so that homework rows never show progress, even when the
     * course is bought.
     */
    private static final String TYPE_HOMEWORK = "homework";
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; 1 means
     * unlocked, 2 means locked.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;
    private Context context;
    private List<QuestionBankDetailBean.DataBean.TaskBean> taskBeanList;
    /**
     * Set by setNewList; when false, every unlocked row hides its progress, and the value is
     * passed unchanged to the click listener.
     */
    private boolean isBuy;
    /**
     * Worked out once per setNewList call, so all rows of one list either show or hide the
     * question count together.
     */
    private boolean hideItemCount;

    public QuestionDetailTaskAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list reference and redraws every row, because both flags can change how
     * rows that are already bound look.
     */
    public void setNewList(List<QuestionBankDetailBean.DataBean.TaskBean> taskBeanList, boolean isBuy, String courseId) {
        this.taskBeanList = taskBeanList;
        this.isBuy = isBuy;
        // equals is called on the literal, so a null courseId gives false instead of throwing.
        this.hideItemCount = "6834".equals(courseId) || "7369".equals(courseId);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // Stays null only for a view type other than the two constants, and getItemViewType never
        // returns another value.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // 未锁定(可显示进度条)
            case HOLDER_ONE:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_bank_task_one, viewGroup, false); //加载布局
                holder = new HolderOne(view);
                break;
            // 已锁定(无进度条)
            case HOLDER_TWO:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_bank_task_two, viewGroup, false); //加载布局
                holder = new HolderTwo(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The view type was chosen from this same task's lock flag, so the instanceof checks below
        // match that flag.
        QuestionBankDetailBean.DataBean.TaskBean bean = taskBeanList.get(position);
        if (viewHolder instanceof HolderOne) {
            // Progress is hidden when the course is not bought or when the task type is
            // "homework".
            boolean hideProgress = !isBuy || TYPE_HOMEWORK.equals(bean.getType());
            ((HolderOne) viewHolder).ll_progress.setVisibility(hideProgress ? View.GONE : View.VISIBLE);
            // 已购买且非作业，显示进度
            if (!hideProgress) {
                ((HolderOne) viewHolder).pb_progress.setProgress(bean.getPercent());
                ((HolderOne) viewHolder).tv_progress.setText(bean.getPercent() + "%");
            }
            ((HolderOne) viewHolder).tv_question_number.setText(String.valueOf(position + 1));
            ((HolderOne) viewHolder).tv_title.setText(bean.getTitle());
            // Locked and unlocked rows build their detail line the same way, through bindDetail.
            bindDetail(((HolderOne) viewHolder).tv_detail, bean.getItemCount(), bean.getTime_length());
            ((HolderOne) viewHolder).rl_task.setTag(position);
        } else if (viewHolder instanceof HolderTwo) {
            ((HolderTwo) viewHolder).tv_question_number.setText(String.valueOf(position + 1));
            ((HolderTwo) viewHolder).tv_title.setText(bean.getTitle());
            bindDetail(((HolderTwo) viewHolder).tv_detail, bean.getItemCount(), bean.getTime_length());
        }
    }

    /**
     * Joins the question count and the formatted duration with a full-width comma and hides the
     * view when neither part applies; for example 20 questions with a positive length gives
     * "20道题，" followed by the formatted time, and 0 questions with a length of 0 hides the line.
     */
    private void bindDetail(TextView view, int itemCount, int timeLength) {
        StringBuilder sb = new StringBuilder();
        // The count is left out when it is zero or negative, or when the current course is one of
        // those flagged in setNewList.
        if (!hideItemCount && itemCount > 0) {
            sb.append(itemCount).append("道题");
        }
        if (timeLength > 0) {
            // The separator is added only when the count part was written, so a line with only a
            // duration has no leading comma.
            if (sb.length() > 0) {
                sb.append("，");
            }
            sb.append(TimeStampUtils.formatHourMin(timeLength));
        }
        // The visibility is set in both branches because recycled rows may still carry the state
        // of an earlier task.
        if (sb.length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(sb.toString());
        }
    }

    // 未锁定的单元，可显示进度条
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_task;
        private TextView tv_question_number;
        private TextView tv_title;
        private TextView tv_detail;
        private LinearLayout ll_progress;
        private ProgressBar pb_progress;
        private TextView tv_progress;

        public HolderOne(@NonNull View itemView) {
            super(itemView);
            rl_task = (RelativeLayout) itemView.findViewById(R.id.rl_task);
            tv_question_number = (TextView) itemView.findViewById(R.id.tv_question_number);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
            ll_progress = (LinearLayout) itemView.findViewById(R.id.ll_progress);
            pb_progress = (ProgressBar) itemView.findViewById(R.id.pb_progress);
            tv_progress = (TextView) itemView.findViewById(R.id.tv_progress);

            // Only the row container takes clicks; its tag holds the position that onClick reads
            // back.
            rl_task.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItem != null) {
                // The tag is the Integer set in onBindViewHolder, so the task passed on is the one
                // this row shows.
                onItem.setOnItem(isBuy, taskBeanList.get((Integer) v.getTag()));
            }
        }
    }

    // 已锁定的单元(无进度条)
    public class HolderTwo extends RecyclerView.ViewHolder {
        private TextView tv_question_number;
        private TextView tv_title;
        private TextView tv_detail;

        public HolderTwo(@NonNull View itemView) {
            super(itemView);

            tv_question_number = (TextView) itemView.findViewById(R.id.tv_question_number);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }


    @Override
    public int getItemCount() {
        // A null list, before the first setNewList, counts as an empty list.
        return taskBeanList == null ? 0 : taskBeanList.size();
    }

    /**
     * Stays null until setOnItemClick is called; until then, clicks on unlocked rows do nothing.
     */
    private onItem onItem;

    public interface onItem {
        void setOnItem(boolean isBuy, QuestionBankDetailBean.DataBean.TaskBean taskBean);
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    @Override
    public int getItemViewType(int position) {
        // 根据位置获得你的数据
        QuestionBankDetailBean.DataBean.TaskBean studyElpTotalResBean = taskBeanList.get(position);
        // Unlocked tasks use the layout that has progress; locked tasks use the layout without it.
        if (!studyElpTotalResBean.isLock()) {
            return HOLDER_ONE;
        } else {
            return HOLDER_TWO;
        }
    }
}
