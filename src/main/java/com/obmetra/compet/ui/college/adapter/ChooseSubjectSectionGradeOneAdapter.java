/*
 * Shows a two-level subject picker. Each row holds a section heading and a nested list of that
 * section's child subjects, which ChooseSubjectSectionGradeTwoAdapter drives. setNewData supplies
 * the sections together with the list of currently chosen subjects. Every bind hands that same
 * list object down to the row's nested adapter, so all nested lists read and change one shared
 * selection.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;

import java.util.List;

public class ChooseSubjectSectionGradeOneAdapter extends RecyclerView.Adapter<ChooseSubjectSectionGradeOneAdapter.Holder>{

    private Context context;

    /**
     * Sections shown as rows. The list is null until setNewData is called, and getItemCount treats
     * null as zero rows.
     */
    private List<ChooseSubjectBean.ChooseSubjectThirdBean> sectionBeans;

    /**
     * Chosen-subject list passed unchanged to every nested adapter. The nested adapters add to and
     * remove from this very object.
     */
    private List<QuestionBankTabBean> questionBankTabBeanList;

    public ChooseSubjectSectionGradeOneAdapter(Context context){
        this.context = context;
    }

    /**
     * Replaces both references and redraws every row. The shown code stores the lists as given and
     * does not copy them.
     */
    public void setNewData(List<ChooseSubjectBean.ChooseSubjectThirdBean> sectionBeans,List<QuestionBankTabBean> questionBankTabBeanList) {
        this.sectionBeans = sectionBeans;
        this.questionBankTabBeanList = questionBankTabBeanList;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sk_item_choose_subject_section_grade_one_list, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        //取出二级数据
        ChooseSubjectBean.ChooseSubjectThirdBean sectionBean = sectionBeans.get(position);
        holder.tv_sectionHead.setText(sectionBean.getName());
        // The nested adapter and its vertical layout manager are created once per holder. A
        // recycled holder keeps them and only receives the new section's children, so binding a
        // different section never stacks a second adapter.
        if (holder.chooseSubjectSectionGradeTwoAdapter == null){
            holder.chooseSubjectSectionGradeTwoAdapter = new ChooseSubjectSectionGradeTwoAdapter(context);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rv_sectionList.setLayoutManager(manager);
            holder.rv_sectionList.setAdapter(holder.chooseSubjectSectionGradeTwoAdapter);
            holder.chooseSubjectSectionGradeTwoAdapter.setNewData(sectionBean.getThird());
        } else {
            holder.chooseSubjectSectionGradeTwoAdapter.setNewData(sectionBean.getThird());
        }
        // Runs on every bind, so a recycled holder's nested adapter always points at the current
        // chosen list. This call triggers no redraw itself; the setNewData call above does.
        holder.chooseSubjectSectionGradeTwoAdapter.setMyQuestionList(questionBankTabBeanList);
    }

    @Override
    public int getItemCount() {
        return sectionBeans == null ? 0 : sectionBeans.size();
    }

    public class Holder extends RecyclerView.ViewHolder{

        private TextView tv_sectionHead;
        private RecyclerView rv_sectionList;
        /**
         * Public and filled in lazily by onBindViewHolder. It stays null until the holder's first
         * bind.
         */
        public ChooseSubjectSectionGradeTwoAdapter chooseSubjectSectionGradeTwoAdapter;

        public Holder(View itemView) {
            super(itemView);

            tv_sectionHead = itemView.findViewById(R.id.tv_sectionHead);
            rv_sectionList = itemView.findViewById(R.id.rv_sectionList);
        }
    }
}
