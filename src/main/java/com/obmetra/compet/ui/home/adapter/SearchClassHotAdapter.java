/*
 * Shows hot-search categories as a vertical list; each row holds a title and its own nested
 * RecyclerView driven by a SearchHotAdapter. This adapter registers itself as the click listener
 * of each nested adapter. It forwards the label name and category title to the listener set
 * through setOnItemClick, so callers subscribe only here. A nested adapter is built the first time
 * a holder is bound and refilled with setNewData on later binds, when the holder is recycled for
 * another category.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.HotSearchClassBean;

import java.util.List;

public class SearchClassHotAdapter extends RecyclerView.Adapter<SearchClassHotAdapter.Holder> implements SearchHotAdapter.onItem{

    private Context context;

    private List<HotSearchClassBean.DataBean.ListBean> mHotLabelList;

    private onItem onItem;



    /**
     * The list is held as given. setNewData swaps it and rebinds every row.
     */
    public SearchClassHotAdapter(Context context, List<HotSearchClassBean.DataBean.ListBean> mHotLabelList) {
        this.context = context;
        this.mHotLabelList = mHotLabelList;

    }

    public void setNewData( List<HotSearchClassBean.DataBean.ListBean> mHotLabelList) {
        this.mHotLabelList = mHotLabelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row's layout params do not come from the
        // RecyclerView.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_child, null);
        Holder holder = new Holder(convertView);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HotSearchClassBean.DataBean.ListBean childBean = mHotLabelList.get(position);

        List<HotSearchClassBean.DataBean.ListBean.LabelListBean> labelList=childBean.getLabelList();
        holder.tv_hot_title.setText(childBean.getTitle());
        // A category with no labels hides ll_item. getLabelList must not return null, because
        // size() is called on its result.
        if (labelList.size()==0){
            holder.ll_item.setVisibility(View.GONE);
        }else{
            holder.ll_item.setVisibility(View.VISIBLE);
        }

        // The first bind creates the nested adapter and a vertical LinearLayoutManager. Later
        // binds reuse both and only swap in the new labels and title.
        if (holder.searchHotAdapter==null){
            holder.searchHotAdapter = new SearchHotAdapter(context,labelList,childBean.getTitle());
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
            holder.rv_hot_search.setLayoutManager(gridLayoutManager);
            //添加适配器
            holder.rv_hot_search.setAdapter(holder.searchHotAdapter);
            // This adapter becomes the nested listener, so label clicks reach setOnItem below.
            holder.searchHotAdapter.setOnItemClick(this);
        }else{
            holder.searchHotAdapter.setNewData(labelList,childBean.getTitle());
            holder.searchHotAdapter.setOnItemClick(this);
        }
    }


    @Override
    public int getItemCount() {
        return mHotLabelList == null ? 0 : mHotLabelList.size();
    }

    public class Holder extends RecyclerView.ViewHolder{
        private final RecyclerView rv_hot_search;
        private final TextView tv_hot_title;
        /**
         * Set on the first bind and kept for the life of the holder.
         */
        private SearchHotAdapter searchHotAdapter;
        private final LinearLayout ll_item;


        public Holder(View convertView) {
            super(convertView);
            ll_item = convertView.findViewById(R.id.ll_item);
            tv_hot_title = convertView.findViewById(R.id.tv_hot_title);
            rv_hot_search = convertView.findViewById(R.id.rv_hot_search);

        }
    }

    public interface onItem {
        void setOnItem(View view, String name,String title);
    }

    public void setOnItemClick(SearchClassHotAdapter.onItem onItem) {
        this.onItem = onItem;
    }

    @Override
    public void setOnItem(View view, String name,String title) {
        if (onItem!=null){
            onItem.setOnItem(view,name,title);
        }
    }


}
