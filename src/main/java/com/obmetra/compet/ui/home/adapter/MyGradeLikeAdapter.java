/*
 * Lists search matches in a RecyclerView, each row showing a title built from the item name and
 * the current search text, plus its registration start and end times. setNewData replaces the list
 * and records the search text. loadMore appends a further page to the same list. Both trigger a
 * full refresh. Each bind stores the row position in the item view's tag, and the adapter-wide
 * click handler uses it to pass the tapped view and its bean to the onItem callback.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.message.entity.SearchChildBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class MyGradeLikeAdapter extends RecyclerView.Adapter<MyGradeLikeAdapter.Holder> implements View.OnClickListener {

    private List<SearchChildBean> data;
    private Context context;
    /**
     * Kept from setNewData and reused for every title, so rows appended by loadMore are matched
     * against the same text.
     */
    private String searchContent;
    private onItem onItem;

    public MyGradeLikeAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<SearchChildBean> data, String content) {
        this.searchContent = content;
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list object given to setNewData, so setNewData must have been called first
     * with a list that accepts additions.
     */
    public void loadMore(List<SearchChildBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_grade_like_search_list, parent, false);
        Holder vh = new Holder(inflate);
        // The adapter is the single click listener for all rows; the row is identified by its tag.
        inflate.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SearchChildBean data = this.data.get(position);

        SpannableString spannableString = TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"), data.getName(), searchContent);
        holder.tv_title.setText(spannableString);

        // A fixed label followed by the start and end times, joined with a hyphen exactly as the
        // bean returns them.
        holder.tv_time.setText("报名时间：" + data.getRegist_start_time() + "-" + data.getRegist_end_time());

        // Read back by onClick to find the bean behind the tapped row.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tv_title, tv_time;

        public Holder(View edu_view) {
            super(edu_view);
            tv_title = (TextView) edu_view.findViewById(R.id.tv_title);
            tv_time = (TextView) edu_view.findViewById(R.id.tv_time);
        }
    }

    @Override
    public void onClick(View view) {
        if (onItem != null) {
            // The tag holds the position from the row's most recent bind.
            onItem.setOnLikeItem(view, data.get((int) view.getTag()));
        }
    }

    public interface onItem {
        void setOnLikeItem(View view, SearchChildBean searchChildBean);
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }
}
