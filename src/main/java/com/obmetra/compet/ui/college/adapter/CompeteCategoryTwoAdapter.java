/*
 * Drives the second-level category column. Rows show child category names, and the row whose id
 * equals the stored id is highlighted with a visible mark. A click first passes a fast-click
 * filter, then reports the child's id, a display name and its position to the onItemTwo callback,
 * and moves the highlight to that id. A child named "全部" reports the parent class name given to
 * setNewData instead of its own name.
 */
package com.obmetra.compet.ui.college.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class CompeteCategoryTwoAdapter extends RecyclerView.Adapter<CompeteCategoryTwoAdapter.Holder> implements View.OnClickListener{
    private List<CompeteCategoryBean.DataBean.ClassListTwoBean> childClassList;

    private onItemTwo onItemTwo;

    /**
     * Selected child id, compared with TextUtils.equals. Two nulls count as equal, so a null id
     * matches any child whose id is null.
     */
    private String id;

    /**
     * Parent category name, reported in place of a child's own name for the "全部" entry.
     */
    private String className;

    /**
     * Selection is by id, not position, so it survives a reordered or replaced list as long as the
     * id is still present.
     */
    public void setSelection(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    /**
     * Does not reset id, so the previous selection stays highlighted if the new list has a child
     * with the same id.
     */
    public void setNewData(String className,List<CompeteCategoryBean.DataBean.ClassListTwoBean> childClassList) {
        this.className = className;
        this.childClassList = childClassList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_category_two_list, parent, false);
        Holder holder = new Holder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CompeteCategoryBean.DataBean.ClassListTwoBean classListBean = childClassList.get(position);
        holder.tv_title.setText(classListBean.getName());

        if (TextUtils.equals(classListBean.getId(), id)) {
            holder.tv_title.setSelected(true);
            holder.iv_mark.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setSelected(false);
            holder.iv_mark.setVisibility(View.GONE);
        }

        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return childClassList == null ? 0 : childClassList.size();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before anything else happens, including the selection
        // change.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (onItemTwo == null) {
            return;
        }
        int position = (int) v.getTag();
        CompeteCategoryBean.DataBean.ClassListTwoBean classListTwoBean = childClassList.get(position);
        // Example: with className "A", tapping "全部" reports name "A", while tapping a child named
        // "B" reports "B". The child's own id is reported in both cases.
        if (classListTwoBean.getName().equals("全部")) {
            onItemTwo.setOnItemTwo(v, classListTwoBean.getId(),className,(int) v.getTag());
        } else {
            onItemTwo.setOnItemTwo(v, classListTwoBean.getId(), classListTwoBean.getName(), (int) v.getTag());
        }
        // The highlight only moves when a callback is set, because the null check above returns
        // first.
        setSelection(classListTwoBean.getId());
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private ImageView iv_mark;

        public Holder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_mark = itemView.findViewById(R.id.iv_mark);
        }
    }

    public interface onItemTwo {
        public void setOnItemTwo(View view, String id, String name,int position);
    }

    public void setOnItemTwoClick(CompeteCategoryTwoAdapter.onItemTwo onItemTwo) {
        this.onItemTwo = onItemTwo;
    }
}
