/*
 * Shows competition entries as rows with a rounded cover image, a name, a registration period and
 * an exam period. setNewData swaps in a new list, while loadMore appends a page to the current
 * list in place; both redraw all rows. Tapping a row opens CompeteDetailActivity for that entry's
 * contest id, which is found through the position tag set at bind time. JobListAdapter gives this
 * adapter its own list reference, so an append made through either adapter changes the list that
 * both of them show.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.entity.InternShipBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class JobChildListAdapter extends RecyclerView.Adapter<JobChildListAdapter.Holder> {

    private Context context;
    private List<InternShipBean.DataBean.ListBean> list;


    public JobChildListAdapter(Context context, List<InternShipBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 添加数据
     */
    public void setNewData(List<InternShipBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 加载更多添加
     */
    public void loadMore(List<InternShipBean.DataBean.ListBean> list) {
        // Appends to the list object already held instead of replacing it, so any other holder of
        // the same reference also sees the new items. A list must have been set before this is
        // called.
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_list_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JobChildListAdapter.Holder holder, int position) {

        InternShipBean.DataBean.ListBean bean = list.get(position);

        // The big web picture is loaded through GlideLoadUtils' rounded-image call, with
        // place_lesson_image as the placeholder.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context,bean.getWeb_pic_big(), holder.iv_cover,R.mipmap.place_lesson_image,20);

        holder.tv_title.setText(bean.getContest_name());
        // Html.fromHtml renders the bold label prefix. Each period is built from its start and end
        // values joined by a hyphen, so start A and end B show as the bold label followed by A-B.
        holder.tv_apply_time.setText(Html.fromHtml("<b>报名时间：</b>" + bean.getRegist_start_time()+"-"+bean.getRegist_end_time()));
        holder.tv_exam_time.setText(Html.fromHtml("<b>考试时间：</b>" + bean.getContest_start_time()+"-"+bean.getContest_end_time()));

        // The click handler reads this tag back to find the entry.
        holder.rl_list_item.setTag(position);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rl_list_item;
        private ImageView iv_cover;
        private TextView tv_title, tv_apply_time, tv_exam_time;

        public Holder(View view) {
            super(view);
            rl_list_item = view.findViewById(R.id.rl_list_item);
            iv_cover = view.findViewById(R.id.iv_cover);
            tv_title = view.findViewById(R.id.tv_title);
            tv_apply_time = view.findViewById(R.id.tv_apply_time);
            tv_exam_time = view.findViewById(R.id.tv_exam_time);


            rl_list_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // Only rl_list_item registers this listener, so the switch has a single case. The
            // entry's contest id is sent to the detail screen under the "c_id" extra.
            final InternShipBean.DataBean.ListBean bean = list.get((int) v.getTag());

            switch (v.getId()) {

                case R.id.rl_list_item:
                    Intent intent2 = new Intent(context, CompeteDetailActivity.class);
                    intent2.putExtra("c_id", bean.getContest_id());
                    context.startActivity(intent2);
                    break;
            }
        }
    }
}
