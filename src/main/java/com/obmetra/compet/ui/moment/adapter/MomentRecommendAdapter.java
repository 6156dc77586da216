/*
 * Shows recommended courses as cover-and-title rows and opens the course detail screen when a row
 * is tapped. onBindViewHolder writes each row's position into the row view's tag, and the one
 * shared onClick reads it back to find the bean, so a row must be bound before its click means
 * anything. The chosen course id is handed over through LoginUtil.setCourseId rather than in the
 * Intent, so it has to be set before startActivity.
 */
package com.obmetra.compet.ui.moment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.moment.entity.MomentDetailBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

/**
 * 推荐课程列表
 */
public class MomentRecommendAdapter extends RecyclerView.Adapter<MomentRecommendAdapter.Holder> implements View.OnClickListener {

    private Context context;
    private Activity mActivity;
    private List<MomentDetailBean.DataBean.RecommendCourseBean> recommendList;

    public MomentRecommendAdapter(Activity mActivity, Context context, List<MomentDetailBean.DataBean.RecommendCourseBean> recommendList) {
        this.context = context;
        this.mActivity = mActivity;
        this.recommendList = recommendList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(List<MomentDetailBean.DataBean.RecommendCourseBean> recommendList) {
        this.recommendList = recommendList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_* attributes on the XML root are not applied; the
        // adapter itself becomes the click listener of every row root.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_moment_recommend_list, null);
        Holder viewHolder = new Holder(inflate);
        inflate.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MomentDetailBean.DataBean.RecommendCourseBean recommendCourseBean = recommendList.get(position);
        holder.tv_recommend_title.setText(recommendCourseBean.getTitle());
        // The cover goes through the shared image helper with a lesson placeholder resource and a
        // radius argument of 20.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, recommendCourseBean.getCover(), holder.iv_recommend_image, R.mipmap.place_lesson_image, 20);
        // Holders are reused, so the tag is rewritten on each bind; onClick unboxes it as the
        // index into recommendList.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return recommendList == null ? 0 : recommendList.size();
    }

    @Override
    public void onClick(View v) {
        // Taps that NoFastClickUtils judges too fast are dropped entirely.
        if (!NoFastClickUtils.isFastClick()) {
            int position = (int) v.getTag();
            MomentDetailBean.DataBean.RecommendCourseBean recommendCourseBean = recommendList.get(position);
            Intent intent = new Intent(context, CollegeLessonDetailActivity.class);
            // The Intent carries no extras, so this stored id is the only place the selected
            // course is passed on.
            LoginUtil.setCourseId(recommendCourseBean.getCourseId());
            context.startActivity(intent);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {

        private ImageView iv_recommend_image;
        private TextView tv_recommend_title;


        public Holder(View itemView) {
            super(itemView);

            iv_recommend_image = itemView.findViewById(R.id.iv_recommend_image);
            tv_recommend_title = itemView.findViewById(R.id.tv_recommend_title);

        }

    }
}
