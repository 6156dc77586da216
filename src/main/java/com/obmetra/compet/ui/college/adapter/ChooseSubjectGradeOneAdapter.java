/*
 * Shows a single-choice list of subject categories, each with a name and an icon picked from a
 * string code. The row at selectPosition is drawn selected. Clicks do not change the selection
 * here: they pass the view and its position to the onItem callback. The highlight moves only when
 * setCheckable is called, which redraws every row.
 */
package com.obmetra.compet.ui.college.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;

import java.util.List;

public class ChooseSubjectGradeOneAdapter extends RecyclerView.Adapter<ChooseSubjectGradeOneAdapter.Holder> implements View.OnClickListener {

    private List<ChooseSubjectBean.DataBean.ListBean> subjectBeanList;
    /**
     * Optional; clicks are ignored while it is null.
     */
    private onItem onItem;
    /**
     * Defaults to 0, so the first row is highlighted until setCheckable runs; a value such as -1
     * highlights no row.
     */
    private int selectPosition;

    public void setSubjectBeanList(List<ChooseSubjectBean.DataBean.ListBean> subjectBeanList) {
        this.subjectBeanList = subjectBeanList;
        notifyDataSetChanged();
    }

    /**
     * A full refresh redraws both the previously and newly selected rows.
     */
    public void setCheckable(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_choose_subject_list, null);
        Holder holder = new Holder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChooseSubjectBean.DataBean.ListBean listBean = subjectBeanList.get(position);
        holder.tv_title.setText(listBean.getName());
        // Both the container and the inner layout get the state so each one's selector follows it.
        // The else branch clears the state that a recycled row may still carry.
        if (position == selectPosition) {
            holder.ll_subject.setSelected(true);
            holder.rl_subject_child.setSelected(true);
        } else {
            holder.ll_subject.setSelected(false);
            holder.rl_subject_child.setSelected(false);
        }
        // The icon code is compared as a string, and getIcon must not be null. For example, "3"
        // picks the self-study icon, while "7" or "" falls through to the other icon.
        if (listBean.getIcon().equals("0")) {//我的答题
            holder.iv_status.setImageResource(R.mipmap.icon_subject_my_question);
        } else if (listBean.getIcon().equals("1")) {//竞赛
            holder.iv_status.setImageResource(R.mipmap.icon_subject_competion);
        } else if (listBean.getIcon().equals("2")) {//升学
            holder.iv_status.setImageResource(R.mipmap.icon_subject_university);
        } else if (listBean.getIcon().equals("3")) {//自学
            holder.iv_status.setImageResource(R.mipmap.icon_subject_selfstudy);
        } else if (listBean.getIcon().equals("4")) {//考证
            holder.iv_status.setImageResource(R.mipmap.icon_subject_public_study);
        } else if (listBean.getIcon().equals("5")) {//教师
            holder.iv_status.setImageResource(R.mipmap.icon_subject_teacher);
        } else {//其它
            holder.iv_status.setImageResource(R.mipmap.icon_subject_other);
        }
        // Read back in onClick to report which row was tapped.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return subjectBeanList == null ? 0 : subjectBeanList.size();
    }

    /**
     * Callback receiving the tapped row view and its bound position.
     */
    public interface onItem {
        public void setOnItem(View view, int position);
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    @Override
    public void onClick(View v) {
        if (onItem != null) {
            // The position comes from the tag set at bind time.
            onItem.setOnItem(v, (int) v.getTag());
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView iv_status;
        private TextView tv_title;
        private RelativeLayout rl_subject_child;
        private LinearLayout ll_subject;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_title = itemView.findViewById(R.id.tv_title);
            rl_subject_child = itemView.findViewById(R.id.rl_subject_child);
            ll_subject = itemView.findViewById(R.id.ll_subject);
        }
    }
}
