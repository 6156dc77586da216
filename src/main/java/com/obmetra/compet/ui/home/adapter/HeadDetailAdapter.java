/*
 * Lists a contest's organiser groups in a RecyclerView, one row per OtherOrganiserBean. Each row
 * shows the organiser name followed by a full-width colon and, under it, the bean's string list
 * joined into one newline-separated text. setNewData swaps the list and redraws; rows are display
 * only, with no click handling.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;

import java.util.List;

/**
 * @function : 承办单位;
 */

public class HeadDetailAdapter extends RecyclerView.Adapter<HeadDetailAdapter.Holder> {

    private Context context;
    private List<CompeteDetailBean.DataBean.ContestDetailBean.OtherOrganiserBean> head_detail;

    public HeadDetailAdapter(Context context, List<CompeteDetailBean.DataBean.ContestDetailBean.OtherOrganiserBean> head_detail) {
        this.context = context;
        this.head_detail = head_detail;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setNewData(List<CompeteDetailBean.DataBean.ContestDetailBean.OtherOrganiserBean> head_detail) {
        this.head_detail = head_detail;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取view布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_list_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        //绑定数据
        CompeteDetailBean.DataBean.ContestDetailBean.OtherOrganiserBean bean = head_detail.get(position);
        holder.tv_title.setText(bean.getOrg_name() + "：");
        List<String> list = bean.getList();
        // Joins entries with "\n" between them and none after the last, e.g. ["A", "B", "C"]
        // becomes "A\nB\nC"; an empty list leaves the detail text empty.
        String content = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                content += (list.get(i));
            } else {
                content += (list.get(i) + "\n");
            }
        }
        holder.tv_detail.setText(content);
    }

    @Override
    public int getItemCount() {
        return head_detail == null ? 0 : head_detail.size();
    }


    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_title;//标题
        private TextView tv_detail;

        public Holder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }


}
