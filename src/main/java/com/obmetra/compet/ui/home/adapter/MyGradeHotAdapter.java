/*
 * Shows hot search results in a RecyclerView. setNewData swaps in a list and refreshes it.
 * onBindViewHolder fills each row's title, description and one of two cover images, and taps are
 * reported through the onItem callback. The adapter itself is the click listener for every row:
 * each bind writes the row position into the item view's tag, and onClick reads that tag back to
 * fetch the matching bean. A row must therefore be bound before its click can be resolved.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.message.entity.GradeHotSearchBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class MyGradeHotAdapter extends RecyclerView.Adapter<MyGradeHotAdapter.Holder> implements View.OnClickListener {

    /**
     * Null until setNewData is called; getItemCount treats null as an empty list.
     */
    private List<GradeHotSearchBean.DataBean> data;
    private Context context;

    /**
     * Optional click callback; while it is unset, taps are ignored.
     */
    private onItem onItem;

    public MyGradeHotAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<GradeHotSearchBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_grade_hot_search_list, parent, false);
        Holder vh = new Holder(inflate);
        // One listener serves all rows, so the tapped row is found from the view's tag rather than
        // from the holder.
        inflate.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GradeHotSearchBean.DataBean data = this.data.get(position);
        // The title is built by the shared helper from a fixed color, the bean's name and the
        // bean's own search word.
        SpannableString spannableString = TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"), data.getName(), data.getWord());
        holder.tv_title.setText(spannableString);
        holder.tv_detail.setText(data.getDesc());

        // Both image views are set on every bind because holders are recycled. A row of type
        // "neccs" loads the icon into iv_cover and hides iv_cover2, and any other type does the
        // reverse.
        if (data.getType().equals("neccs")) {
            holder.iv_cover.setVisibility(View.VISIBLE);
            holder.iv_cover2.setVisibility(View.GONE);

            Glide.with(context).load(data.getIcon()).into(holder.iv_cover);
        } else {
            holder.iv_cover.setVisibility(View.GONE);
            holder.iv_cover2.setVisibility(View.VISIBLE);

            Glide.with(context).load(data.getIcon()).into(holder.iv_cover2);
        }

        // Read back by onClick to find the bean for the tapped row.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tv_title, tv_detail;
        private ImageView iv_cover, iv_cover2;

        public Holder(View edu_view) {
            super(edu_view);
            tv_title = (TextView) edu_view.findViewById(R.id.tv_title);
            tv_detail = (TextView) edu_view.findViewById(R.id.tv_detail);
            iv_cover = (ImageView) edu_view.findViewById(R.id.iv_cover);
            iv_cover2 = (ImageView) edu_view.findViewById(R.id.iv_cover2);
        }
    }

    @Override
    public void onClick(View view) {
        if (onItem != null) {
            onItem.setOnHotItem(data.get((int) view.getTag()));
        }

    }

    public interface onItem {
        void setOnHotItem(GradeHotSearchBean.DataBean dataBean);
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }
}
