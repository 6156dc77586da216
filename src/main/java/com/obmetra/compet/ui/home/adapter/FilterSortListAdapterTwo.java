/*
 * Presents FilterBean options in the item_filter_sort_list_two layout, with a single highlighted
 * row at selectedPosition, and hands each tap to an onItem listener as an index plus its bean. The
 * stored index moves only when setSelection is called, which also redraws the list. getSelection
 * then reads data at that index, so it relies on setNewList having supplied a list long enough to
 * contain it.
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

public class FilterSortListAdapterTwo extends RecyclerView.Adapter<FilterSortListAdapterTwo.Holder> implements View.OnClickListener {
    private List<FilterBean> data;
    /**
     * Starts at 0, so the first option counts as chosen before any setSelection call.
     */
    private int selectedPosition = 0;
    private Context context;

    public FilterSortListAdapterTwo(Context context) {
        this.context = context;
    }

    /**
     * Stores the index as given and redraws every row so the highlight moves.
     */
    public void setSelection(int p){
        selectedPosition = p;
        notifyDataSetChanged();
    }

    /**
     * Replacing the list does not reset selectedPosition, so the same index is highlighted in the
     * new list.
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
        // No parent is passed to inflate, so the root of the row layout is not given the
        // RecyclerView's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_sort_list_two,null);
        Holder holder = new Holder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FilterBean bean = data.get(position);
        holder.tv_sort.setText(bean.getName());
        // A row is highlighted only when its index matches the stored one; both branches set the
        // state because recycled rows keep their old value.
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
            // The index is taken from the row tag written in onBindViewHolder and used to fetch
            // the matching bean.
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
