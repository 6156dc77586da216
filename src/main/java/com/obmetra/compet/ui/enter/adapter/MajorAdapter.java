/*
 * Lists majors matching a search, drawing each name through TimeStampUtils.matcherSearchText with
 * a fixed blue colour and the current query. setNewData replaces the query and the list together
 * and redraws every row, so names and highlighting stay in step. Every row view shares this
 * adapter as its click listener; the row position kept in the view's tag picks the MajorBean
 * handed to the onItem callback along with the clicked view.
 */
package com.obmetra.compet.ui.enter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class MajorAdapter extends RecyclerView.Adapter<MajorAdapter.Holder> implements View.OnClickListener {
    private Context context;
    private onItem onItem;
    private List<MajorBean> majorBeanList;
    /**
     * Null until setNewData runs; no row is bound before then, since getItemCount returns 0 while
     * the list is null.
     */
    private String searchContent;

    public MajorAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(String searchContent, List<MajorBean> bean) {
        this.searchContent = searchContent;
        this.majorBeanList = bean;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.school_search_list_item, null);
        Holder holder = new Holder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MajorBean bean = majorBeanList.get(position);
        //匹配字体颜色，右边是要匹配的文字
        SpannableString searchName = TimeStampUtils.matcherSearchText(Color.parseColor("#3385FF"),
                bean.getMajor_name(), searchContent);
        holder.tv_name.setText(searchName);
        // Refreshed on every bind because recycled views move to new positions and onClick indexes
        // the list with this tag.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return majorBeanList == null ? 0 : majorBeanList.size();
    }

    @Override
    public void onClick(View v) {
        if (onItem != null) {
            onItem.setOnItem(v, majorBeanList.get((int) v.getTag()));
        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {
        void setOnItem(View view, MajorBean bean);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        public Holder(View view) {
            super(view);
            this.tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
