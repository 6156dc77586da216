/*
 * Lists bought courses with a cover, title and study progress, and reports item taps to a single
 * listener. The adapter itself is the click listener. onCreateViewHolder attaches it to each
 * inflated item view, onBindViewHolder stores the row position as that view's tag, and onClick
 * forwards the view and that position to the listener set by setOnItemClick.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class MyCourseAdapter extends RecyclerView.Adapter<MyCourseAdapter.Holder> implements View.OnClickListener {

    private List<MyBuyLessonBean> lists;
    private Context context;

    public MyCourseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws the rows; until a list is set, getItemCount reports zero rows.
     */
    public void setNewData(List<MyBuyLessonBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_learn_list, parent, false);
        Holder holder = new Holder(view);
        // One shared listener serves all rows, which works because the row's identity comes from
        // the tag set at bind time, not from this holder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyBuyLessonBean bean = lists.get(position);
        // Video courses use the banner cover and any other type uses the course cover, both with
        // radius 20. getCourseType must not be null, since equals is called on it.
        if (bean.getCourseType().equals("videoCourse")) {
            GlideLoadUtils.getInstance().glideLoadRadiusImage(context, bean.getBannerCover(), holder.iv_image, R.mipmap.place_lesson_image, 20);
        } else {
            GlideLoadUtils.getInstance().glideLoadRadiusImage(context, bean.getCourseCover(), holder.iv_image, R.mipmap.place_lesson_image, 20);
        }
        holder.tv_title.setText(bean.getCourseTitle());
        // The same progress value feeds both the text and the bar, so 45 gives "已学45%" and a bar
        // at 45.
        holder.tv_progress.setText("已学" + bean.getCourseProgress() + "%");
        holder.pb_progress.setProgress(bean.getCourseProgress());
        // onClick reads this tag, and each rebind keeps it current when item views are recycled.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }


    public class Holder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_title;
        private TextView tv_progress;
        private ProgressBar pb_progress;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            pb_progress = itemView.findViewById(R.id.pb_progress);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is set are ignored.
        if (onItem != null) {
            onItem.setOnItem(v, (Integer) v.getTag());
        }
    }

    private onItem onItem;

    public void setOnItemClick(MyCourseAdapter.onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {
        void setOnItem(View v, int position);
    }
}
