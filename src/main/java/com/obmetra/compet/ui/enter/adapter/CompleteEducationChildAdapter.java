/*
 * Renders a group's child beans as clickable labels whose selected state mirrors each bean's
 * isSelect flag. onBindViewHolder stores the row position in the label's tag, and the Holder's
 * click handler reads that tag back to look up the bean in the current list and pass it to the
 * OnItem listener. setNewList lets a reused parent row swap the whole list and redraw.
 */
package com.obmetra.compet.ui.enter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.enter.entity.CompleteEducationBean;

import java.util.List;

public class CompleteEducationChildAdapter extends RecyclerView.Adapter<CompleteEducationChildAdapter.Holder> {
    private List<CompleteEducationBean.CompleteEducationChildBean> data;
    private Context context;
    private OnItem onItem;
    public CompleteEducationChildAdapter(List<CompleteEducationBean.CompleteEducationChildBean> data, Context context) {
        this.data = data;
        this.context = context;

    }

    public void setNewList(List<CompleteEducationBean.CompleteEducationChildBean> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_complete_education_child_layout, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CompleteEducationBean.CompleteEducationChildBean bean = data.get(position);
        holder.tv_label.setText(bean.getLabel());
        // The selected flag is set both ways because a recycled label may still carry the state of
        // a bean bound to it earlier.
        if (bean.isSelect()) {
            holder.tv_label.setSelected(true);
        } else {
            holder.tv_label.setSelected(false);
        }
        // onClick finds the bean through this tag, so it must be refreshed on every bind.
        holder.tv_label.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_label;

        public Holder(View view) {
            super(view);
            this.tv_label = view.findViewById(R.id.tv_label);
            tv_label.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (onItem != null) {
                onItem.setOnItem(data.get(position));
            }
        }
    }

    public interface OnItem {
        void setOnItem(CompleteEducationBean.CompleteEducationChildBean bean);
    }
}
