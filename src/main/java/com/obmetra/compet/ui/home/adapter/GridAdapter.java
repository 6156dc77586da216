/*
 * Shows tags in a grid, highlighting each tag that also appears in a separate selected-tag list,
 * and reports taps to an onItem listener with the row view and its position. Both lists come from
 * the constructor or setNewData and are held by reference and only read. A caller that edits the
 * selected list must call setNewData, or otherwise notify the adapter, for the highlighting to
 * refresh.
 */
package com.obmetra.compet.ui.home.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> implements View.OnClickListener{
    private List<String> mTagList;
    /**
     * Checked with contains, so matching is by String equality; a tag that appears twice in
     * mTagList is highlighted in both places.
     */
    private List<String> mSelectTagList;

    public GridAdapter(List<String> mTagList, List<String> selectTagList) {
        this.mTagList = mTagList;
        mSelectTagList = selectTagList;
    }
    /**
     * Replaces both lists together and redraws every cell.
     */
    public void setNewData(List<String> list,List<String> selectTagList){
        mTagList = list;
        mSelectTagList = selectTagList;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_grid_list without a parent, so the RecyclerView's layout params are not
        // applied to the cell root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_list,null);
        Holder holder = new Holder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String tag = mTagList.get(position);
        holder.tv_hotCity.setText(tag);
        // Selected tags get text color #22BFA7 and the selected state; all others get #666666 and
        // are unselected. Both properties are set in each branch because a recycled cell keeps its
        // last values.
        if (mSelectTagList.contains(tag)){
            holder.tv_hotCity.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_hotCity.setSelected(true);
        }else {
            holder.tv_hotCity.setTextColor(Color.parseColor("#666666"));
            holder.tv_hotCity.setSelected(false);
        }
        // The position tag lets onClick report which cell was tapped.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mTagList == null ?0 :mTagList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItem!=null){
            // Only the view and its index are reported; adding or removing the tag from the
            // selected list is left to the listener.
            onItem.setOnItem(v,(int)v.getTag());
        }
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tv_hotCity;
        public Holder(View itemView) {
            super(itemView);
            tv_hotCity=itemView.findViewById(R.id.tv_hotCity);
        }
    }

    private onItem onItem;
    public interface onItem {
        void setOnItem(View view, int pos);
    }
    public void setOnItemClick(onItem onItem){
        this.onItem=onItem;
    }
}
