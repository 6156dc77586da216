/*
 * Shows a list of CompleteEducationBean groups, each row with a title, a coloured dot and a nested
 * grid of labels served by CompleteEducationChildAdapter. This adapter is the click listener of
 * every child adapter, so a tap on a label goes from the child Holder to setOnItem here and then
 * on to the listener set through setOnItemClick. Each Holder builds its child adapter once and
 * afterwards only feeds it new lists.
 */
package com.obmetra.compet.ui.enter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.enter.entity.CompleteEducationBean;
import com.obmetra.compet.utils.commonutils.ScreenUtils;

import java.util.List;

public class CompleteEducationAdapter extends RecyclerView.Adapter<CompleteEducationAdapter.Holder> implements CompleteEducationChildAdapter.OnItem {
    private List<CompleteEducationBean> data;
    private Context context;
    private OnItem onItem;
    public CompleteEducationAdapter(List<CompleteEducationBean> data, Context context) {
        this.data = data;
        this.context = context;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_complete_education_layout, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CompleteEducationBean bean = data.get(position);
        holder.tv_title.setText(bean.getTitle());
        // Only positions 0 to 3 get a dot colour; a later row keeps whatever background its view
        // already has, which for a recycled Holder can be an earlier row's colour.
        if (position == 0) {
            holder.v_oval.setBackgroundResource(R.drawable.bg_circle12_22bfa7_solid);
        } else if (position == 1) {
            holder.v_oval.setBackgroundResource(R.drawable.bg_circle12_769bff_solid);
        } else if (position == 2) {
            holder.v_oval.setBackgroundResource(R.drawable.bg_circle12_ff7676_solid);
        } else if (position == 3) {
            holder.v_oval.setBackgroundResource(R.drawable.bg_circle12_ffc676_solid);
        }

        // The adapter and layout manager are attached on a Holder's first bind only; later binds
        // swap the child list through setNewList, which redraws the nested grid.
        if (holder.adapter == null) {
            holder.adapter = new CompleteEducationChildAdapter(bean.getLevel(), context);
            // Tablets get five columns and other devices four; vertical scrolling is off so the
            // grid doesn't scroll by itself inside the outer list.
            if (ScreenUtils.isPad(context)) {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 5) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                holder.rv_list.setLayoutManager(layoutManager);
            } else {
                GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                holder.rv_list.setLayoutManager(layoutManager);
            }
            holder.rv_list.setAdapter(holder.adapter);
        } else {
            holder.adapter.setNewList(bean.getLevel());
        }
        // Set on every bind, so both new and reused child adapters report their clicks back here.
        holder.adapter.setOnItemClick(this);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private View v_oval;
        private TextView tv_title;
        private RecyclerView rv_list;
        private CompleteEducationChildAdapter adapter;

        public Holder(View view) {
            super(view);
            this.v_oval = view.findViewById(R.id.v_oval);
            this.tv_title = view.findViewById(R.id.tv_title);
            this.rv_list = view.findViewById(R.id.rv_list);
        }
    }

    /**
     * With no outer listener set, the click is dropped.
     */
    @Override
    public void setOnItem(CompleteEducationBean.CompleteEducationChildBean bean) {
        if (onItem != null) {
            onItem.setOnItem(bean);
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void setOnItem(CompleteEducationBean.CompleteEducationChildBean bean);
    }
}
