/*
 * Lists course categories as a single column of titles, with one position shown as selected.
 * Clicking a title reports its index and that category's courses to the listener but does not move
 * the highlight; the owner calls setSelectPosition for that. setNewList replaces the data and
 * resets the selection to the first row.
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
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;

import java.util.List;

public class LessonGradeAdapter extends RecyclerView.Adapter<LessonGradeAdapter.Holder> {
    private Context context;
    private List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeans;
    private LessonGradeAdapter.OnItem onItem;
    /**
     * Index of the highlighted row. It starts at 0 and is not checked against the list size.
     */
    private int mSelectPosition=0;

    public LessonGradeAdapter(Context context) {
        this.context = context;

    }

    /**
     * 重新设置数据
     *
     * @param categoryCoursesBeans
     */
    public void setNewList(List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeans) {
        this.categoryCoursesBeans = categoryCoursesBeans;
        // A fresh list always starts with its first category highlighted.
        mSelectPosition=0;
        notifyDataSetChanged();
    }

    /**
     * 设置点击的条目
     *
     * @param position
     */
    public void setSelectPosition(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_lesson_grade_one_list, null);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CollegeLessonBean.DataBean.CategoryCoursesBean categoryCoursesBean = categoryCoursesBeans.get(position);
        holder.tv_filed_title.setText(categoryCoursesBean.getName());

        // Only the row whose index equals mSelectPosition is set selected. Every other row has the
        // flag cleared when it is bound, so a recycled holder does not keep an old highlight.
        if (mSelectPosition == position) {
            holder.tv_filed_title.setSelected(true);
        } else {
            holder.tv_filed_title.setSelected(false);
        }
        holder.tv_filed_title.setTag(position);
    }


    @Override
    public int getItemCount() {
        return categoryCoursesBeans == null ? 0 : categoryCoursesBeans.size();
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_filed_title;

        public Holder(View view) {
            super(view);
            tv_filed_title = view.findViewById(R.id.tv_filed_title);
            tv_filed_title.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads back the position stored at bind time and passes that category's getCourses
            // result, along with the index, to the listener.
            int position = (int) view.getTag();
            if (onItem != null) {
                onItem.setOnItem(position, categoryCoursesBeans.get(position).getCourses());
            }
        }
    }


    public void setOnItemClick(LessonGradeAdapter.OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void setOnItem(int position, List<CollegeLessonBean.DataBean.CategoryCoursesBean.CoursesBean> coursesBeans);
    }


}
