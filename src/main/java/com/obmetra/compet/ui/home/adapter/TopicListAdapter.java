/*
 * Shows topics as image-only rows and opens TopicDetailActivity for the tapped one. Binding loads
 * each topic's banner image and tags the row with its position; the click handler reads that tag
 * back, looks up the topic in the current list and sends its id as an intent extra. setNewData
 * replaces the list reference and redraws everything.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.activity.TopicDetailActivity;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.HomeTopicImageView;

import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.Holder> {


    private List<HomeDataBean.DataBean.SquareTopicBean> list;
    private Context context;

    public TopicListAdapter(List<HomeDataBean.DataBean.SquareTopicBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setNewData(List<HomeDataBean.DataBean.SquareTopicBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_like_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HomeDataBean.DataBean.SquareTopicBean bean = list.get(position);
        GlideLoadUtils.getInstance().glideLoadImage(context, bean.getBanner_img(), holder.iv_image, R.mipmap.place_lesson_image);
        // The position tag is the click handler's only link to the bean, so it is set again on
        // every bind as holders are reused for other rows.
        holder.ll_list_item.setTag(position);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_list_item;
        private HomeTopicImageView iv_image;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_list_item = itemView.findViewById(R.id.ll_list_item);
            iv_image = itemView.findViewById(R.id.iv_image);

            ll_list_item.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Taps that NoFastClickUtils flags as too fast are dropped, so a quick double tap
            // starts the activity only once.
            if (NoFastClickUtils.isFastClick()){
                return;
            }
            Intent intent = new Intent(context, TopicDetailActivity.class);
            // The id goes under the key intent_topic_id, and the context passed to the constructor
            // starts the activity.
            intent.putExtra("intent_topic_id",list.get((Integer) v.getTag()).getId());
            context.startActivity(intent);
        }
    }
}
