/*
 * Shows grade rules as a RecyclerView list, with one row per rule giving its level name, energy
 * threshold and description. The list comes from the two-argument constructor or from setNewData,
 * which swaps the reference and rebinds every row. With the context-only constructor the list
 * stays null, and the adapter reports zero rows until setNewData is called.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.message.entity.GradeRuleBean;

import java.util.List;

/*
 *
 *功能:等级规则列表条目
 */


public class GradeRuleChildAdapter extends RecyclerView.Adapter<GradeRuleChildAdapter.HolderMoment> {
    private List<GradeRuleBean.DataBean.ListBean> list;
    private Context context;

    public GradeRuleChildAdapter(List<GradeRuleBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public GradeRuleChildAdapter(Context context){
        this.context = context;
    }

    /**
     * Stores the caller's list reference as is, so changes the caller makes to that list appear on
     * the next bind.
     */
    public void setNewData(List<GradeRuleBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public HolderMoment onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_grade_rule_child, parent, false);
        HolderMoment holderMoment = new HolderMoment(view);
        return holderMoment;
    }

    @Override
    public void onBindViewHolder(HolderMoment holder, int position) {
        GradeRuleBean.DataBean.ListBean bean = list.get(position);
        holder.tv_title.setText(bean.getLevel_name());
        // Level 0 is labelled with an exact value and every other level with a lower bound. For
        // example, level 0 with energy_min 0 reads "（能量值=0）", and level 3 with energy_min 500
        // reads "（能量值>=500）".
        if(bean.getLevel()==0){
            holder.tv_grade.setText("（能量值="+bean.getEnergy_min()+"）");
        }else {
            holder.tv_grade.setText("（能量值>="+bean.getEnergy_min()+"）");
        }
        holder.tv_detail.setText(bean.getDesc());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can lay out before any data arrives.
        return list == null ? 0 : list.size();
    }

    public class HolderMoment extends RecyclerView.ViewHolder {
        private TextView tv_title,tv_grade,tv_detail;

        public HolderMoment(View itemView) {
            super(itemView);
            tv_title  = itemView.findViewById(R.id.tv_title);
            tv_grade  = itemView.findViewById(R.id.tv_grade);
            tv_detail = itemView.findViewById(R.id.tv_detail);
        }
    }

}
