/*
 * Lists job postings from a company's detail data, one row per job, showing title, reward, a
 * summary line and the publish time. Each row stores its position as a tag on its clickable
 * layout. On tap that position is read back to find the job, and its id goes to JobDetailActivity.
 * Rapid repeat taps are ignored.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.JobDetailActivity;
import com.obmetra.compet.ui.home.entity.CompanyDetailBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class RecommendJobAdapter extends RecyclerView.Adapter<RecommendJobAdapter.Holder> {

    private Context context;
    private List<CompanyDetailBean.DataBean.JobListBean> list;

    public RecommendJobAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and rebinds every row. A null list gives zero rows.
     */
    public void setNewData(List<CompanyDetailBean.DataBean.JobListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_recommend_job_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        CompanyDetailBean.DataBean.JobListBean bean = list.get(position);
        holder.tv_title.setText(bean.getName());
        holder.tv_money.setText(bean.getReward());
        // Joins address, intern time and education with spaced bars. For example, "A", "B" and "C"
        // become "A  |  B  |  C".
        String hot_td = bean.getAddr() + "  |  " + bean.getIntern_time() + "  |  " + bean.getEducation();
        holder.tv_detail.setText(hot_td);

        // A publish time of "0" hides both the time text and the divider line. Any other value is
        // formatted as a date and time with " 发布" appended.
        if (!bean.getPublish_time().equals("0")) {//时间等于0代表无用数据
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.v_line.setVisibility(View.VISIBLE);
            String Time = TimeStampUtils.YearMonDayHourMin2(bean.getPublish_time()) + " 发布";
            holder.tv_status.setText(Time);
        } else {
            holder.tv_status.setVisibility(View.GONE);
            holder.v_line.setVisibility(View.GONE);
        }
        // Tagging the position here lets a reused row always report the index of the job it
        // currently shows.
        holder.ll_list_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_list_item;
        private TextView tv_title;//职位名称
        private TextView tv_money;//钱数
        private TextView tv_detail;//详情内容
        private TextView tv_status;//状态
        private View v_line;//灰色线

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_list_item = itemView.findViewById(R.id.ll_list_item);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            tv_status = itemView.findViewById(R.id.tv_status);
            v_line = itemView.findViewById(R.id.v_line);
            ll_list_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that arrive too soon after the previous one are dropped before the job is
            // looked up.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            int position = (int) v.getTag();
            CompanyDetailBean.DataBean.JobListBean bean = list.get(position);
            Intent intent = new Intent(context, JobDetailActivity.class);
            intent.putExtra("id", bean.getId());
            context.startActivity(intent);
        }
    }
}
