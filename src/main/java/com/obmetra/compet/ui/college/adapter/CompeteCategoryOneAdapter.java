/*
 * Drives the first-level category column. It shows each category name, highlights one row by
 * index, and reports clicks through the onItemOne callback with the tapped category's name and its
 * second-level list. onClick never changes selectPosition, so the caller has to call setSelection
 * to move the highlight.
 */
package com.obmetra.compet.ui.college.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.CompeteCategoryBean;

import java.util.List;

public class CompeteCategoryOneAdapter extends RecyclerView.Adapter<CompeteCategoryOneAdapter.Holder> implements View.OnClickListener {

    /**
     * Null until setNewData is called, and treated as zero rows.
     */
    private List<CompeteCategoryBean.DataBean.ClassListBean> classList;

    private onItemOne onItemOne;

    /**
     * Index of the highlighted row. It defaults to 0, so the first category is highlighted before
     * any call.
     */
    private int selectPosition;

    /**
     * Redraws all rows. An index outside the list highlights nothing.
     */
    public void setSelection(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public void setNewData(List<CompeteCategoryBean.DataBean.ClassListBean> classList) {
        this.classList = classList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_category_one_list, parent, false);
        Holder holder = new Holder(view);
        // A single listener serves all rows. The position comes from the itemView tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CompeteCategoryBean.DataBean.ClassListBean classListBean = classList.get(position);
        holder.tv_title.setText(classListBean.getName());

        if (position == selectPosition) {
            holder.tv_title.setSelected(true);
        } else {
            holder.tv_title.setSelected(false);
        }

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return classList == null ? 0 : classList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tv_title;

        public Holder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }


    @Override
    public void onClick(View v) {
        // With no callback registered, the click is ignored.
        if (onItemOne == null) {
            return;
        }
        int position = (int) v.getTag();
        // Passes getClass2() as returned, so the receiver can fill the second-level column for
        // this category.
        onItemOne.setOnItemOne(v, position, classList.get(position).getName(), classList.get(position).getClass2());
    }


    public interface onItemOne {
        public void setOnItemOne(View view, int position, String name, List<CompeteCategoryBean.DataBean.ClassListTwoBean> classList);
    }

    public void setOnItemOneClick(CompeteCategoryOneAdapter.onItemOne onItemOne) {
        this.onItemOne = onItemOne;
    }
}
