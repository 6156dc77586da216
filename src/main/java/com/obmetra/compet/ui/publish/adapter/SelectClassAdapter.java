/*
 * Lists class entries as plain text rows, one per ClassBean.DataBean, each showing its name in the
 * short_item_class_layout row. The list passed in is held by reference and can be swapped whole
 * with setNewData, which redraws every row; a null list shows no rows.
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
import com.obmetra.compet.ui.community.entity.ClassBean;

import java.util.List;

public class SelectClassAdapter extends RecyclerView.Adapter<SelectClassAdapter.Holder> {
    private Context context;
    private List<ClassBean.DataBean> courses;

    public SelectClassAdapter(List<ClassBean.DataBean> courses, Context context) {
        this.courses = courses;
        this.context = context;
    }

    /**
     * Replaces the list wholesale and redraws all rows, because no per-item change is tracked.
     */
    public void setNewData(List<ClassBean.DataBean> courses) {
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
        ClassBean.DataBean mBean = courses.get(position);
        holder.tv_speed.setText(mBean.getName());
    }

    @Override
    public int getItemCount() {
        // Null counts as empty, so the adapter can be built before data arrives.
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
