/*
 * Shows a list of FilterBean sort options with one row marked selected, and reports taps through
 * an onItem listener that receives both the position and the bean. Selection is driven from
 * outside: setSelection stores the index and redraws, while a tap only notifies the listener.
 * getSelection returns the bean at the stored index, so it needs a list from setNewList that
 * covers that index.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.message.entity.FilterBean;

import java.util.List;

public class FilterSortListAdapter extends RecyclerView.Adapter<FilterSortListAdapter.Holder> implements View.OnClickListener {
    private List<FilterBean> data;
    /**
     * Defaults to the first row, so row 0 is selected and returned by getSelection until
     * setSelection is called.
     */
    private int selectedPosition = 0;
    private Context context;

    public FilterSortListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Any int is stored as given; a value with no matching row leaves every row unselected.
     */
    public void setSelection(int p){
        selectedPosition = p;
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new options and redraws all rows while keeping the current selectedPosition.
     */
    public void setNewList(List<FilterBean> list){
        data = list;
        notifyDataSetChanged();
    }

    public FilterBean getSelection(){
        return data.get(selectedPosition);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_filter_sort_list without a parent, so the RecyclerView's layout params are
        // not applied to the root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_sort_list,null);
        Holder holder = new Holder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FilterBean bean = data.get(position);
        holder.tv_sort.setText(bean.getName());
        // Only the row whose index equals selectedPosition is selected. For example, after
        // setSelection(1), row 1 is selected and rows 0 and 2 are not.
        if (selectedPosition == position){
            holder.tv_sort.setSelected(true);
        }else {
            holder.tv_sort.setSelected(false);
        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ?0 :data.size();
    }

    @Override
    public void onClick(View v) {
        if (onItem!=null){
            // The tag set during binding gives the index, which is passed on together with the
            // bean at that index.
            onItem.setOnItem((int) v.getTag(),data.get((int) v.getTag()));
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_sort;
        public Holder(View itemView) {
            super(itemView);
            tv_sort=itemView.findViewById(R.id.tv_sort);
        }
    }
    private onItem onItem;
    public interface onItem{
        void setOnItem(int position,FilterBean filterBean);
    }
    public void setOnItemClick(onItem onItem){
        this.onItem=onItem;
    }
}
