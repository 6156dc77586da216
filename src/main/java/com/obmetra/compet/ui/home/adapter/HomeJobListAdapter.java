/*
 * Fills a home-screen job list: each row shows a job's name, reward, a joined address,
 * internship-time and education line, the company icon, short name, field and financing stage.
 * onBindViewHolder stores the row position as a tag on both the job row and the company row.
 * Holder.onClick reads that tag back to pick the JobBean, then opens either the job detail or the
 * company detail screen. The list reference is shared between binding and clicks, and setNewData
 * swaps it and refreshes every row.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.CompanyDetailActivity;
import com.obmetra.compet.ui.home.activity.JobDetailActivity;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class HomeJobListAdapter extends RecyclerView.Adapter<HomeJobListAdapter.Holder> {

    /**
     * May be null when the Context-only constructor is used; getItemCount then reports 0, so
     * nothing is bound until setNewData supplies a list.
     */
    private List<HomeDataBean.DataBean.JobBean> list;
    private Context context;

    public HomeJobListAdapter(List<HomeDataBean.DataBean.JobBean> job, Context context) {
        this.list = job;
        this.context = context;
    }

    public HomeJobListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference rather than copying items, then redraws every row; passing null
     * empties the view through getItemCount.
     */
    public void setNewData(List<HomeDataBean.DataBean.JobBean> job) {
        this.list = job;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_job_list_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HomeDataBean.DataBean.JobBean jobBean = list.get(position);
        holder.tv_title.setText(jobBean.getName());
        holder.tv_money.setText(jobBean.getReward());
        // Three fields joined with a padded bar, so addr X, intern time Y and education Z give "X
        // |  Y  |  Z"; a null field shows as the text null through string concatenation.
        holder.tv_detail.setText(jobBean.getAddr() + "  |  " + jobBean.getIntern_time() + "  |  " + jobBean.getEducation());

        // Loads the company icon with corner radius 10 and a placeholder resource.
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context,jobBean.getCompany_icon_url(),holder.iv_head,R.mipmap.image_place_topic,10);
        holder.tv_company.setText(jobBean.getCompany_short_name());
        holder.tv_status.setText(jobBean.getCompany_c_field() + "  |  " + jobBean.getFinancing_stage());


        // Both clickable rows carry the bound position so onClick can look up the same JobBean;
        // the tag is rewritten on each bind because holders are recycled.
        holder.ll_job.setTag(position);
        holder.ll_company.setTag(position);
    }

    @Override
    public int getItemCount() {
        return  list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_job, ll_company;
        private ImageView iv_head;
        private TextView tv_title, tv_money, tv_detail, tv_company, tv_status;

        public Holder(View view) {
            super(view);
            ll_job = view.findViewById(R.id.ll_job);
            ll_company = view.findViewById(R.id.ll_company);
            tv_title = view.findViewById(R.id.tv_title);
            tv_money = view.findViewById(R.id.tv_money);
            tv_detail = view.findViewById(R.id.tv_detail);

            iv_head = view.findViewById(R.id.iv_head);
            tv_company = view.findViewById(R.id.tv_company);
            tv_status = view.findViewById(R.id.tv_status);

            ll_job.setOnClickListener(this);
            ll_company.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // The tag holds the position from the last bind, and it indexes list directly.
            int position = (int) v.getTag();
            HomeDataBean.DataBean.JobBean jobBean = list.get(position);
            // The company row sends the company id and the job row sends the job id, both under
            // the extra key "id".
            switch (v.getId()) {
                case R.id.ll_company:
                    Intent company = new Intent(context, CompanyDetailActivity.class);
                    company.putExtra("id", jobBean.getCompany_id());
                    context.startActivity(company);
                    break;
                case R.id.ll_job:
                    Intent jobIntent = new Intent(context, JobDetailActivity.class);
                    jobIntent.putExtra("id", jobBean.getId());
                    context.startActivity(jobIntent);
                    break;
            }

        }
    }
}
