/*
 * Lists topic entries as plain text rows, one per TopicListBean, each showing its title prefixed
 * with # in the short_item_class_layout row. The list is held by reference, can be swapped whole
 * with setNewData, which redraws every row, and a null list shows nothing.
 */
package com.obmetra.compet.ui.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.TopicClassBean;

import java.util.List;

public class SelectTopicClassAdapter extends RecyclerView.Adapter<SelectTopicClassAdapter.Holder> {
    private Context context;
    private List<TopicClassBean.DataBean.TopicListBean> courses;

    public SelectTopicClassAdapter(List<TopicClassBean.DataBean.TopicListBean> courses, Context context) {
        this.courses = courses;
        this.context = context;
    }

    public void setNewData(List<TopicClassBean.DataBean.TopicListBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.short_item_class_layout, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TopicClassBean.DataBean.TopicListBean mBean = courses.get(position);
        // The title gets a leading #, e.g. Travel shows as #Travel; with a null title, string
        // concatenation yields #null.
        holder.tv_speed.setText("#" + mBean.getTitle());
    }

    @Override
    public int getItemCount() {
        // Null counts as empty, so no rows are bound until a list is supplied.
        return courses == null ? 0 : courses.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_speed;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_speed = itemView.findViewById(R.id.tv_speed);
        }
    }
}
