/*
 * Shows competition categories as a vertical list in which each row has a title and its own nested
 * list of sub-items drawn by CompetitionSonAdapter. Tapping a sub-item opens either its web page
 * or the competition detail screen, depending on whether it carries a real contest id. setNewData
 * replaces the list; there is no append.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.home.entity.CompetitionSubjectBean;
import com.yyp.editor.widget.ListSpaceDivider;

import java.util.List;

public class CompetitionSubjectAdapter extends RecyclerView.Adapter<CompetitionSubjectAdapter.Holder> {

    private List<CompetitionSubjectBean.ListsBean> data;
    private Context context;

    public CompetitionSubjectAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<CompetitionSubjectBean.ListsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_competion_subject_layout, parent, false);
        Holder holder = new Holder(view);
        // Layout manager and divider are set once per holder here rather than in onBindViewHolder,
        // because adding the decoration on every bind would stack dividers on recycled rows.
        holder.rv_list.setLayoutManager(new LinearLayoutManager(context));
        holder.rv_list.addItemDecoration(new ListSpaceDivider(10, R.color._ffffff, 10, 0, true, false, true));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CompetitionSubjectBean.ListsBean listsBean = data.get(position);
        holder.tv_title.setText(listsBean.getTitle());

        // A fresh inner adapter is made on each bind for this row's sub-items, replacing whatever
        // a recycled holder showed before.
        CompetitionSonAdapter adapter = new CompetitionSonAdapter(R.layout.item_competion_son_layout, listsBean.getSons());
        holder.rv_list.setAdapter(adapter);

        // The lambda captures this bind's listsBean, so position1 indexes that row's own
        // sub-items.
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            CompetitionSubjectBean.SonsBean sonsBean = listsBean.getSons().get(position1);
            String contest_id = sonsBean.getContest_id();
            // An empty id, or one that trims to "0" such as " 0 ", means there is no contest page,
            // so the sub-item's H5 URL opens in H5Activity with source "other". Any other id opens
            // CompeteDetailActivity under the c_id key.
            if (TextUtils.isEmpty(contest_id) || "0".equals(contest_id.trim())) {
                Intent intent = new Intent(context, H5Activity.class);
                intent.putExtra("intent_h5_url", sonsBean.getH5_url());
                intent.putExtra("intent_source", "other");
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, CompeteDetailActivity.class);
                intent.putExtra("c_id", contest_id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        RecyclerView rv_list;
        private TextView tv_title;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            rv_list = itemView.findViewById(R.id.rv_list);
        }
    }
}
