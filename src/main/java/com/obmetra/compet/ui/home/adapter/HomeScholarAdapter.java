/*
 * Binds student-story beans to display-only rows showing a circular avatar, a name, a combined
 * school and major line, and an award name. setNewList swaps the list and redraws all rows. The
 * holder registers no click listeners.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.StudentStoryBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

/**
 * 功能描述:学子故事列表适配器
 */
public class HomeScholarAdapter extends RecyclerView.Adapter<HomeScholarAdapter.Holder> {

    private final Context context;
    private List<StudentStoryBean> list;

    public HomeScholarAdapter(List<StudentStoryBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setNewList(List<StudentStoryBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_home_scholar_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StudentStoryBean studentStoryBean = list.get(position);

        // The avatar is cropped to a circle, with a head placeholder resource.
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, studentStoryBean.getHead_img(), holder.ivHead, R.mipmap.place_flag_head);
        holder.tvName.setText(studentStoryBean.getName());

        // A null school or major becomes an empty string, so the checks below and the join never
        // produce the text null.
        String school = studentStoryBean.getSchool()==null?"":studentStoryBean.getSchool();
        String major = studentStoryBean.getMajor()==null?"":studentStoryBean.getMajor();

        // Joins only the parts that are present: school A with major B gives A·B, school alone
        // gives A, major alone gives B, and neither gives empty text.
        if(TextUtils.isEmpty(major)){
            holder.tvSchool.setText(school);
        }else {
            if(TextUtils.isEmpty(school)){
                holder.tvSchool.setText(major);

            }else {
                holder.tvSchool.setText(school + "·" + major);
            }

        }

        // The award name is set as it is, with no null handling.
        holder.tvAward.setText(studentStoryBean.getAwards_name());

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Static because it needs nothing from the adapter; it only caches the row's views.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        private final LinearLayout llListItem;
        private final ImageView ivHead;
        private final TextView tvName;
        private final TextView tvSchool;
        private final TextView tvAward;

        public Holder(View view) {
            super(view);

            llListItem = view.findViewById(R.id.ll_list_item);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvSchool = view.findViewById(R.id.tv_school);
            tvAward = view.findViewById(R.id.tv_award);

        }
    }
}
