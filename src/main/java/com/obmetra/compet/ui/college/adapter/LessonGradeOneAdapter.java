/*
 * Renders course categories as rows, each with a header and a nested vertical list of that
 * category's courses driven by LessonGradeTwoAdapter. Binding a row hides the header and nested
 * list when the category has no courses. The first bind of a holder creates its nested adapter;
 * later binds of the same recycled holder hand that adapter the new category's course list.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;

import java.util.List;

public class LessonGradeOneAdapter extends RecyclerView.Adapter<LessonGradeOneAdapter.Holder> {

    private Context context;
    /**
     * Scratch field overwritten on every bind with the courses of the row being bound. It does not
     * hold the courses of all categories.
     */
    private List<CollegeLessonBean.DataBean.CategoryCoursesBean.CoursesBean> courses;
    private List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeans;

    public LessonGradeOneAdapter(List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeans, Context context) {
        this.categoryCoursesBeans = categoryCoursesBeans;
        this.context = context;
    }

    public void setList(List<CollegeLessonBean.DataBean.CategoryCoursesBean> list) {
        this.categoryCoursesBeans = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_lesson_grade_one_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CollegeLessonBean.DataBean.CategoryCoursesBean bean = categoryCoursesBeans.get(position);
        // getCourses must return a list, because its size is read straight away to decide
        // visibility.
        courses = bean.getCourses();
        holder.v_viewLine.setBackgroundColor(Color.parseColor("#22BFA7"));
        holder.tv_filed.setText(bean.getCategory().getName());
        //没有课程时隐藏分类
        if (courses.size() > 0) {
            holder.ll_top.setVisibility(View.VISIBLE);
            holder.rv_recommend_list.setVisibility(View.VISIBLE);
        } else {
            holder.ll_top.setVisibility(View.GONE);
            holder.rv_recommend_list.setVisibility(View.GONE);
        }
        //推荐课程
        if (holder.recommendTwoAdapter == null) {
            holder.recommendTwoAdapter = new LessonGradeTwoAdapter(courses, context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.rv_recommend_list.setLayoutManager(layoutManager);
            holder.rv_recommend_list.setAdapter(holder.recommendTwoAdapter);
        } else {
            holder.recommendTwoAdapter.setNewList(courses);
        }
        // The tag records the category position, which click logic can use to identify the row.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return categoryCoursesBeans == null ? 0 : categoryCoursesBeans.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private View v_viewLine;
        private TextView tv_filed;
        private RecyclerView rv_recommend_list;
        /**
         * Nested adapter, created lazily in onBindViewHolder and kept for this holder's lifetime.
         */
        private LessonGradeTwoAdapter recommendTwoAdapter;
        private RelativeLayout ll_top;

        public Holder(@NonNull View itemView) {
            super(itemView);
            v_viewLine = itemView.findViewById(R.id.v_viewLine);
            tv_filed = itemView.findViewById(R.id.tv_filed);
            rv_recommend_list = itemView.findViewById(R.id.rv_recommend_list);
            ll_top = itemView.findViewById(R.id.ll_top);
        }
    }

}
