/*
 * Renders the courses of one category as cards with a cover image, title, up to two tag labels and
 * a price, and opens the course detail screen on tap. The adapter is itself the click listener for
 * every card. onBindViewHolder stores each card's position in its tag so that onClick can find the
 * course. setNewList swaps the data when a parent category row is recycled.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class LessonGradeTwoAdapter extends RecyclerView.Adapter<LessonGradeTwoAdapter.Holder> implements View.OnClickListener {

    private Context context;
    private List<CollegeLessonBean.DataBean.CategoryCoursesBean.CoursesBean> courses;

    public LessonGradeTwoAdapter(List<CollegeLessonBean.DataBean.CategoryCoursesBean.CoursesBean> courses, Context context) {
        this.courses = courses;
        this.context = context;
    }

    public void setNewList(List<CollegeLessonBean.DataBean.CategoryCoursesBean.CoursesBean> list) {
        this.courses = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_lesson_grade_two_list, parent, false);
        Holder holder=new Holder(view);
        // One listener serves all cards. The clicked card is identified by the position tag
        // written during binding.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CollegeLessonBean.DataBean.CategoryCoursesBean.CoursesBean bean = courses.get(position);
        holder.tv_title.setText(bean.getTitle());
        // Tag count decides the labels. With 0 tags both labels are hidden. With 1 tag only the
        // direction label shows it. With 2 or more tags the first two are shown and any further
        // tags are ignored.
        if(bean.getTagsName().size()<=0){
            holder.tv_orientation.setVisibility(View.GONE);
            holder.tv_stage.setVisibility(View.GONE);
        }else if(bean.getTagsName().size()==1){
            holder.tv_orientation.setVisibility(View.VISIBLE);
            holder.tv_stage.setVisibility(View.GONE);
            holder.tv_orientation.setText(bean.getTagsName().get(0));
        }else{
            holder.tv_orientation.setVisibility(View.VISIBLE);
            holder.tv_stage.setVisibility(View.VISIBLE);
            holder.tv_orientation.setText(bean.getTagsName().get(0));
            holder.tv_stage.setText(bean.getTagsName().get(1));
        }
        //免费还是正常价格
        if (Float.parseFloat(bean.getMaxCoursePrice())<=0){
            holder.tv_price.setText("免费");
            holder.tv_price.setTextColor(Color.parseColor("#22BFA7"));
        }else {
            holder.tv_price.setText("¥"+bean.getMaxCoursePrice());
            holder.tv_price.setTextColor(Color.parseColor("#E83D2C"));
        }
        // The cover is loaded with the placeholder drawable, passing 20 as the radius argument.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, bean.getCover(),
                holder.iv_image, R.mipmap.place_lesson_image, 20);

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_title;
        private TextView tv_orientation;//课程方向
        private TextView tv_stage;//学段
        private TextView tv_price;//价格
        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_orientation=itemView.findViewById(R.id.tv_orientation);
            tv_stage=itemView.findViewById(R.id.tv_stage);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }

    @Override
    public void onClick(View v) {

        // Clicks that NoFastClickUtils.isFastClick(800) reports as fast are ignored, so a double
        // tap does not open two detail screens. The chosen course's default course id is stored
        // through LoginUtil. The Intent carries no extras, so the id reaches the detail screen
        // only through LoginUtil.
        if(!NoFastClickUtils.isFastClick(800)){
            int position= (int) v.getTag();
            LoginUtil.setCourseId(courses.get(position).getDefaultCourseId());
            Intent intent=new Intent(context, CollegeLessonDetailActivity.class);
            context.startActivity(intent);
        }

    }
}
