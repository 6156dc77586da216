/*
 * Shows a single row with the user's energy value, a level badge and a nested, non-scrolling list
 * of rule entries. setNewData stores both the rule list and the energy object, then rebinds.
 * onBindViewHolder fills the header from the energy object and hands the list to a child
 * GradeRuleChildAdapter, which it creates on the first bind and updates on later ones. Nothing is
 * bound while the energy object is null.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.message.entity.GradeRuleBean;

import java.util.List;

public class GradeRuleAdapter extends RecyclerView.Adapter<GradeRuleAdapter.HolderMoment> {


    private Context context;
    private List<GradeRuleBean.DataBean.ListBean> list;
    /**
     * Header data; while it is null, the single row stays as inflated.
     */
    private GradeRuleBean.DataBean.UserEnergyBean user_energy;

    public GradeRuleAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<GradeRuleBean.DataBean.ListBean> list, GradeRuleBean.DataBean.UserEnergyBean user_energy) {
        this.list = list;
        this.user_energy = user_energy;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public HolderMoment onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        //自定义布局
        View view = layoutInflater.inflate(R.layout.sk_item_grade_rule, parent, false);
        //自定义ViewHolder
        HolderMoment holderMoment = new HolderMoment(view);
        return holderMoment;
    }

    @Override
    public void onBindViewHolder(@NonNull HolderMoment holder, int position) {

        // Returns before the nested list is touched, so the rules stay hidden until the energy
        // object arrives, even if the list is already set.
        if (user_energy == null) {

            return;
        }
        holder.tv_grade.setText("（能量值：" + user_energy.getShow_energy() + "）");
        // Level strings "0" to "9" each pick a badge; any other value leaves the image from the
        // layout or from the previous bind.
        if (user_energy.getLevel().equals("0")) {
            holder.iv_energy.setImageResource(R.mipmap.grade_zero);
        } else if (user_energy.getLevel().equals("1")) {
            holder.iv_energy.setImageResource(R.mipmap.grade_one);
        } else if (user_energy.getLevel().equals("2")) {
            holder.iv_energy.setImageResource(R.mipmap.grade_two);
        } else if (user_energy.getLevel().equals("3")) {
            holder.iv_energy.setImageResource(R.mipmap.grade_three);
        } else if (user_energy.getLevel().equals("4")) {
            holder.iv_energy.setImageResource(R.mipmap.grade_four);
        } else if (user_energy.getLevel().equals("5")) {
            holder.iv_energy.setImageResource(R.mipmap.grade_five);
        } else if (user_energy.getLevel().equals("6")) {
            holder.iv_energy.setImageResource(R.mipmap.grade_six);
        } else if (user_energy.getLevel().equals("7")) {
            holder.iv_energy.setImageResource(R.mipmap.grade_seven);
        } else if (user_energy.getLevel().equals("8")) {
            holder.iv_energy.setImageResource(R.mipmap.grade_eight);
        } else if (user_energy.getLevel().equals("9")) {
            holder.iv_energy.setImageResource(R.mipmap.grade_nine);
        }


        // The child adapter lives in the holder so a rebind only swaps its data; creating it again
        // would reset the nested list and its layout manager.
        if (holder.gradeRuleChildAdapter == null) {
            holder.gradeRuleChildAdapter = new GradeRuleChildAdapter(list, context);
            //创建自定义的layoutManager，禁止recyclerview上下滑动
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.rv_list.setLayoutManager(manager);
            holder.rv_list.setAdapter(holder.gradeRuleChildAdapter);
        } else {
            holder.gradeRuleChildAdapter.setNewData(list);

        }

    }


    @Override
    public int getItemCount() {
        // Always one row, even before setNewData; onBindViewHolder handles the missing data.
        return 1;
    }


    /**
     * Holds the single row's views plus the nested adapter, which starts null and is set on the
     * first bind.
     */
    public class HolderMoment extends RecyclerView.ViewHolder {
        private TextView tv_grade;
        private ImageView iv_energy;
        private GradeRuleChildAdapter gradeRuleChildAdapter;
        private RecyclerView rv_list;

        public HolderMoment(View view) {
            super(view);
            tv_grade = view.findViewById(R.id.tv_grade);
            iv_energy = view.findViewById(R.id.iv_energy);
            rv_list = view.findViewById(R.id.rv_list);

        }

    }
}
