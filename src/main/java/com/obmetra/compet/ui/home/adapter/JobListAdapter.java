/*
 * Builds a list with exactly two rows. Row 0 inflates a fixed header layout and binds no data to
 * it. Row 1 hosts a nested vertical RecyclerView driven by a JobChildListAdapter. setNewData and
 * loadMore change the job list and redraw; this rebinds row 1, which passes the current list down
 * to the nested adapter.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.InternShipBean;

import java.util.List;

public class JobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<InternShipBean.DataBean.ListBean> list;
    private Context context;

    /**
     * These view type codes are returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;


    public JobListAdapter(Context context) {
        this.context = context;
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
        // Adds to the same list object the nested adapter holds. notifyDataSetChanged then rebinds
        // row 1, which makes the nested adapter redraw with the longer list.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns HOLDER_ONE or HOLDER_TWO, so one of the two cases below
        // always assigns the holder.
        RecyclerView.ViewHolder holder = null;

        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {

            case HOLDER_ONE:
                view = inflater.inflate(R.layout.item_job_one, parent, false);
                holder = new HolderOne(view);
                break;

            case HOLDER_TWO:
                view = inflater.inflate(R.layout.item_job_two, parent, false);
                holder = new HolderTwo(view);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HolderTwo) {

            HolderTwo holderTwo = (HolderTwo) holder;

            // The nested adapter and its layout manager are created once per holder, on its first
            // bind. Later binds of the same holder only push the list again through setNewData, so
            // the nested RecyclerView keeps one adapter.
            if (holderTwo.jobChildListAdapter == null) {
                holderTwo.jobChildListAdapter = new JobChildListAdapter(context, list);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                holderTwo.rv_list.setLayoutManager(linearLayoutManager);
                holderTwo.rv_list.setAdapter(holderTwo.jobChildListAdapter);
            } else {
                holderTwo.jobChildListAdapter.setNewData(list);
            }
        }

    }

    public class HolderOne extends RecyclerView.ViewHolder {
        public HolderOne(View view) {
            super(view);
        }
    }

    public class HolderTwo extends RecyclerView.ViewHolder {
        private JobChildListAdapter jobChildListAdapter;
        private RecyclerView rv_list;

        public HolderTwo(View view) {
            super(view);
            rv_list = view.findViewById(R.id.rv_list);
        }
    }


    @Override
    public int getItemCount() {
        // The count stays at two, the header and the nested list, even before any data arrives. A
        // null or empty job list only makes the nested list show no rows, because
        // JobChildListAdapter counts null as zero.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, and every other position maps to the nested-list type.
        if (position == 0) {
            return HOLDER_ONE;
        } else {
            return HOLDER_TWO;
        }
    }
}
