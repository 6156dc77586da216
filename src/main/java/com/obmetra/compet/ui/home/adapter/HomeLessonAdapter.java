/*
 * Adapts recommended-course beans to list rows showing cover, title, learner count and a coloured
 * price or free label. setNewList replaces the backing list and loadMore appends to it, and both
 * redraw everything. A row click reads the holder's current adapter position and stores that
 * course's id through LoginUtil. It then opens the course detail screen with no Intent extras.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.RoundLessonImageView;

import java.util.List;

/**
 * 功能描述:课程列表适配器
 */
public class HomeLessonAdapter extends RecyclerView.Adapter<HomeLessonAdapter.Holder> {

    private Context context;
    private List<HomeDataBean.DataBean.RecommendCourseBean> lesson_list;

    public HomeLessonAdapter(List<HomeDataBean.DataBean.RecommendCourseBean> lesson_list, Context context) {
        this.lesson_list = lesson_list;
        this.context = context;
    }

    public void setNewList(List<HomeDataBean.DataBean.RecommendCourseBean> lesson_list) {
        this.lesson_list = lesson_list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list object currently held, so the list given to the constructor or
     * setNewList must be non-null and accept additions.
     */
    public void loadMore(List<HomeDataBean.DataBean.RecommendCourseBean> lesson_list) {
        this.lesson_list.addAll(lesson_list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_home_lesson_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        HomeDataBean.DataBean.RecommendCourseBean lessonBean = lesson_list.get(position);

        GlideLoadUtils.getInstance().glideLoadImage(context, lessonBean.getCover(), holder.ivCover, R.mipmap.place_lesson_image);
        holder.tvTitle.setText(lessonBean.getTitle());
        // The learner count is concatenated straight onto a fixed suffix with no separator.
        holder.tvPeople.setText(lessonBean.getStudentNum() + "人已学习");
        // getIsFree() must be non-null because equals is called on it; only the exact string "1"
        // selects the free label in #22BFA7, and any other value shows the price after a yuan sign
        // in #E83D2C.
        if (lessonBean.getIsFree().equals("1")) {
            holder.tvPrice.setText(Html.fromHtml("<font color='#22BFA7'>免费</font>"));
        } else {
            holder.tvPrice.setText(Html.fromHtml("<font color='#E83D2C'>¥" + lessonBean.getPrice() + "</font>"));
        }

        holder.ll_list_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return lesson_list == null ? 0 : lesson_list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_list_item;
        private RoundLessonImageView ivCover;
        private TextView tvTitle, tvPeople, tvPrice;

        public Holder(View view) {
            super(view);

            ll_list_item = view.findViewById(R.id.ll_list_item);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPeople = view.findViewById(R.id.tv_people);
            tvPrice = view.findViewById(R.id.tv_price);
            // Only the whole row is clickable; the inner views have no listeners of their own.
            ll_list_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // getAdapterPosition reflects the row's current place even after insertions.
            // NO_POSITION during a pending layout or removal is ignored, so lesson_list.get never
            // receives -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.ll_list_item:
                    // The course id is handed to LoginUtil before the Intent is built; the Intent
                    // itself carries no id.
                    LoginUtil.setCourseId(lesson_list.get(position).getCourseId());
                    Intent intent = new Intent(context, CollegeLessonDetailActivity.class);
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
