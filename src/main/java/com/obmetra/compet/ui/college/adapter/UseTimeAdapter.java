/*
 * Lists duration options as "N天" rows with a single selection: the row whose position equals
 * selected is marked selected and shows iv_use. A click reads the row position from the item
 * view's tag, set during binding, and reports it with that option's price to the onItem listener.
 * The adapter never changes the selection on a click, so the highlight moves only when
 * setSelection is called. selected starts at 0, so the first row is highlighted until it is
 * changed.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.UseTimeBean;

import java.util.List;

public class UseTimeAdapter extends RecyclerView.Adapter<UseTimeAdapter.Holder> implements View.OnClickListener {
    
    private Context context;
    private List<UseTimeBean>  timeList;
    private int selected;
    private onItem onItem;
    
    
    public UseTimeAdapter(Context context) {
        this.context = context;
    }
    
    public void setNewData(List<UseTimeBean> timeList) {
        this.timeList = timeList;
        notifyDataSetChanged();
    }
    
    /**
     * Rebinds every row, so both the old and the new selected row redraw.
     */
    public void setSelection(int selection) {
        this.selected = selection;
        notifyDataSetChanged();
    }
    
    /**
     * Returns the option at the current selection index.
     */
    public UseTimeBean getSelection() {
        return timeList.get(selected);
    }
    
    @Override
    public UseTimeAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_use_time_list, null);
        Holder holder = new Holder(itemView);
        
        // The adapter itself is the one click listener for every row; rows are told apart by their
        // tag.
        itemView.setOnClickListener(this);
        
        return holder;
    }
    
    @Override
    public void onBindViewHolder(UseTimeAdapter.Holder holder, int position) {
        if (timeList == null) return;
        
        UseTimeBean bean = timeList.get(position);
        
        holder.tv_time.setText(bean.getDeadline() + "天");
        
        if (selected == position) {
            holder.tv_time.setSelected(true);
            holder.iv_use.setVisibility(View.VISIBLE);
        } else {
            holder.tv_time.setSelected(false);
            holder.iv_use.setVisibility(View.GONE);
        }
        
        // The tag holds the bound position, for onClick to read back.
        holder.itemView.setTag(position);
    }
    
    @Override
    public int getItemCount() {
        return timeList == null ? 0 : timeList.size();
    }
    
    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private ImageView iv_use;
        
        public Holder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_use = itemView.findViewById(R.id.iv_use);
        }
    }
    
    @Override
    public void onClick(View v) {
        if (onItem != null) {
            // Unboxes the Integer tag and passes that option's price as the bean's String.
            onItem.setOnItem(v, (int) v.getTag(), timeList.get((int) v.getTag()).getPrice());
        }
    }
    
    public void setOnItemClick(UseTimeAdapter.onItem onItemClick) {
        this.onItem = onItemClick;
    }
    
    public interface onItem {
        void setOnItem(View v, int pos, String price);
    }
}
