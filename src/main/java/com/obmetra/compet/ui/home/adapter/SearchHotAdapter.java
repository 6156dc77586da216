/*
 * Shows a ranked list of hot-search labels for one category, numbering rows from 1 and styling the
 * first three ranks differently. The adapter itself is the click listener of every row view:
 * onCreateViewHolder attaches it, and onBindViewHolder stores the row position as the item view's
 * tag. onClick turns that tag back into a label name and reports it, with the category title, to
 * the registered onItem. setNewData swaps both the labels and the title, because holders are
 * reused when the enclosing row is rebound for another category.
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
import com.obmetra.compet.ui.home.entity.HotSearchClassBean;

import java.util.List;

public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.Holder> implements View.OnClickListener {

    private Context context;

    private List<HotSearchClassBean.DataBean.ListBean.LabelListBean> labelList;
    /**
     * The category title that goes out with every click report.
     */
    private String title;
    private onItem onItem;


    public SearchHotAdapter(Context context, List<HotSearchClassBean.DataBean.ListBean.LabelListBean> labelList,String title) {
        this.context = context;
        this.labelList = labelList;
        this.title = title;
    }

    public void setNewData( List<HotSearchClassBean.DataBean.ListBean.LabelListBean> labelList,String title) {
        this.labelList = labelList;
        this.title = title;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search_list, parent, false);
        Holder holder = new Holder(convertView);
        // The listener is attached once per created view. The tag set at bind time tells which row
        // was tapped.
        convertView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HotSearchClassBean.DataBean.ListBean.LabelListBean bean = labelList.get(position);

        // The rank shown is position plus one, so row 0 reads "1".
        holder.tv_hot_label.setText((position + 1) + "");

        // Ranks 1, 2 and 3 get the red, orange and blue drawables, and every later rank gets the
        // gray one.
        if (position == 0) {
            holder.tv_hot_label.setBackground(context.getResources().getDrawable(R.drawable.sk_hot_label_red));
        } else if (position == 1) {
            holder.tv_hot_label.setBackground(context.getResources().getDrawable(R.drawable.sk_hot_label_orange));
        } else if (position == 2) {
            holder.tv_hot_label.setBackground(context.getResources().getDrawable(R.drawable.sk_hot_label_blue));
        } else {
            holder.tv_hot_label.setBackground(context.getResources().getDrawable(R.drawable.sk_hot_label_gray));
        }
        // The divider is hidden only under the last row; with 5 labels, that is the row at
        // position 4.
        if (position == labelList.size() - 1) {
            holder.v_line.setVisibility(View.GONE);
        } else {
            holder.v_line.setVisibility(View.VISIBLE);
        }
        holder.tv_hot_name.setText(bean.getName());

        // Each rebind updates the tag, so a reused view reports the label it currently shows.
        holder.itemView.setTag(position);


    }


    @Override
    public int getItemCount() {
        return labelList == null ? 0 : labelList.size();
    }

    public class Holder extends RecyclerView.ViewHolder  {

        private final TextView tv_hot_label;
        private final TextView tv_hot_name;
        private final View v_line;

        public Holder(View convertView) {

            super(convertView);

            tv_hot_label = convertView.findViewById(R.id.tv_hot_label);
            tv_hot_name = convertView.findViewById(R.id.tv_hot_name);
            v_line = convertView.findViewById(R.id.v_line);


        }
    }

    public interface onItem {
        void setOnItem(View view, String name,String title);
    }

    public void setOnItemClick(SearchHotAdapter.onItem onItem) {
        this.onItem = onItem;
    }


    @Override
    public void onClick(View v) {
        if (onItem!=null){
            // Reports the tapped label's name with the title stored by the constructor or by
            // setNewData. Without a listener the tap is ignored.
            onItem.setOnItem(v,labelList.get((Integer)v.getTag()).getName(),title);
        }
    }
}
