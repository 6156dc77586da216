/*
 * Lists the child subjects of one section as toggleable items and keeps their highlight in step
 * with a chosen-subject list shared with the parent adapter. On bind, each item's selected flag is
 * rebuilt from whether the shared list contains a bean made from the item's id and name. A click
 * toggles the item and adds it to or removes it from the shared list, keeping between one and five
 * entries. It then redraws and posts the whole list as a sticky EventBus event. Binding and
 * clicking both read the shared list, so setMyQuestionList has to run before either.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.IntentQuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseSubjectSectionGradeTwoAdapter extends RecyclerView.Adapter<ChooseSubjectSectionGradeTwoAdapter.Holder> implements View.OnClickListener {

    private Context context;

    /**
     * Child items of one section. Null means zero rows.
     */
    private List<ChooseSubjectBean.ChooseSubjectThirdBean.ThirdBean> sectionBeans;

    /**
     * Shared chosen-subject list, owned by the caller and changed in place by onClick.
     */
    private List<QuestionBankTabBean> questionBankTabBeanList;

    public ChooseSubjectSectionGradeTwoAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<ChooseSubjectBean.ChooseSubjectThirdBean.ThirdBean> sectionBeans) {
        this.sectionBeans = sectionBeans;
        notifyDataSetChanged();
    }

    /**
     * Stores the reference only and does not redraw.
     */
    public void setMyQuestionList(List<QuestionBankTabBean> questionBankTabBeanList) {
        this.questionBankTabBeanList = questionBankTabBeanList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sk_item_choose_subject_section_grade_two_list, null);
        Holder holder = new Holder(view);
        // A single listener serves all rows. onClick finds the row through the position tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        //取出二级数据
        ChooseSubjectBean.ChooseSubjectThirdBean.ThirdBean sectionBean = sectionBeans.get(position);
        // A fresh bean built from id and name is used only for matching. contains and remove
        // compare with QuestionBankTabBean.equals, so matching follows how that class defines
        // equality.
        QuestionBankTabBean questionBankTabBean = new QuestionBankTabBean(sectionBean.getId(), sectionBean.getName());
        holder.tv_childTitle.setText(sectionBean.getName());
        // The item's own flag is overwritten from the shared list on every bind, so after a redraw
        // the list decides what is shown, not the flag.
        if (isHave(questionBankTabBean)) {
            sectionBean.setIsSelected(true);
            holder.tv_childTitle.setSelected(true);
        } else {
            sectionBean.setIsSelected(false);
            holder.tv_childTitle.setSelected(false);
        }

        if (sectionBean.isIsSelected()) {
            holder.tv_childTitle.setSelected(true);
        } else {
            holder.tv_childTitle.setSelected(false);
        }
        // Adapter position at bind time, read back by onClick.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return sectionBeans == null ? 0 : sectionBeans.size();
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        //取出二级数据
        ChooseSubjectBean.ChooseSubjectThirdBean.ThirdBean sectionBean = sectionBeans.get(position);
        QuestionBankTabBean questionBankTabBean = new QuestionBankTabBean(sectionBean.getId(), sectionBean.getName());
        boolean isSelected = sectionBean.isIsSelected();
        // Example: with three subjects chosen, tapping a selected item removes it and leaves two.
        // With only one chosen, the toast appears and nothing changes. Adding a sixth is refused
        // the same way once five are chosen.
        if (isSelected) {
            // 如果选中，点击取消选中状态，表示不需要该对象
            if (questionBankTabBeanList.size() <= 1) {
                ToastsUtils.toastCenterDark(context, "目标科目不能少于一个");
            } else {
                sectionBean.setIsSelected(false);
                if (isHave(questionBankTabBean)) {
                    // 如果存在，删除该对象
                    questionBankTabBeanList.remove(questionBankTabBean);
                }
            }
        } else {
            // 未选中状态，表示需要该对象
            if (questionBankTabBeanList.size() >= 5) {
                ToastsUtils.toastCenterDark(context, "目标科目不能超过五个");
            } else {
                sectionBean.setIsSelected(true);
                if (!isHave(questionBankTabBean)) {
                    // 如果不存在，添加该对象
                    questionBankTabBeanList.add(questionBankTabBean);
                }
            }
        }
        // Redraws every row and posts the event even when a limit refused the change. The event
        // carries the shared list object itself. postSticky keeps it as the latest event of its
        // type, so subscribers that register later still receive it.
        notifyDataSetChanged();
        EventBus.getDefault().postSticky(new IntentQuestionBankBean(questionBankTabBeanList));
    }

    // 检查集合中是否存在相同的对象
    private boolean isHave(QuestionBankTabBean questionBankTabBean) {
        if (questionBankTabBeanList.contains(questionBankTabBean)) {
            return true;
        } else {
            return false;
        }
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tv_childTitle;

        public Holder(View itemView) {
            super(itemView);
            tv_childTitle = itemView.findViewById(R.id.tv_childTitle);
        }
    }
}
