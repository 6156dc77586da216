/*
 * Draws a contest's stages as a list in which each row shows the name, the start and end time and
 * the content, plus connector lines above and below. Binding hides the top line on the first row
 * and the bottom line on the last, so the lines join the rows into one chain; setNewData swaps the
 * whole list and redraws.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;

import java.util.List;

public class StagesListAdapter extends RecyclerView.Adapter<StagesListAdapter.Holder> {

    private Context context;
    private List<CompeteDetailBean.DataBean.ContestDetailBean.ContestStageBean.ListBean> list;

    public StagesListAdapter(Context context,List<CompeteDetailBean.DataBean.ContestDetailBean.ContestStageBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setNewData(List<CompeteDetailBean.DataBean.ContestDetailBean.ContestStageBean.ListBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stages_layout,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CompeteDetailBean.DataBean.ContestDetailBean.ContestStageBean.ListBean bean = list.get(position);
        // INVISIBLE rather than GONE keeps the line's space, so rows line up; with a single stage
        // both lines are hidden.
        if (position == 0){
            holder.v_lint_top.setVisibility(View.INVISIBLE);
        }else {
            holder.v_lint_top.setVisibility(View.VISIBLE);
        }

        // Example: with 4 stages, row 0 hides only the top line, rows 1 and 2 show both lines, and
        // row 3 hides only the end line.
        if (position == list.size()-1){
            holder.v_lint_end.setVisibility(View.INVISIBLE);
        }else {
            holder.v_lint_end.setVisibility(View.VISIBLE);
        }

        holder.tv_title.setText(bean.getName());
        // Times are joined exactly as given, start then " ~ " then end; no formatting happens
        // here.
        holder.tv_time.setText(bean.getStart_time() +" ~ "+bean.getEnd_time());
        holder.tv_detail.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        private View v_lint_top;
        private View v_lint_end;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_detail;

        public Holder(@NonNull View itemView) {
            super(itemView);
            v_lint_top = itemView.findViewById(R.id.v_lint_top);
            v_lint_end = itemView.findViewById(R.id.v_lint_end);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_detail = itemView.findViewById(R.id.tv_detail);
        }
    }
}
