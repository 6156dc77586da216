/*
 * Displays a list of strings as label rows, one tv_label per entry, with the list supplied through
 * setNewData. It registers no click handling, so its rows only show text.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

import java.util.List;

public class CompanyBenefitAdapter extends RecyclerView.Adapter<CompanyBenefitAdapter.Holder> {
    private Context context;
    private List<String> list;

    public CompanyBenefitAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list by reference and redraws all rows; passing null shows no rows, because
     * getItemCount then returns zero.
     */
    public void setNewData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_benefit_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Each string is shown as-is in its row's label.
        String s = list.get(position);
        holder.tv_label.setText(s);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_label;

        public Holder(View view) {
            super(view);
            tv_label = view.findViewById(R.id.tv_label);
        }
    }
}
