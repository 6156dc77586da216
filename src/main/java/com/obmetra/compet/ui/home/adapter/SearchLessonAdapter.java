/*
 * Shows lesson search results, with the search keyword highlighted in each title, a rounded cover
 * image, a learner count and a price. setNewData replaces the list and the keyword, and loadMore
 * appends a page to the same list. Taps on an item pass a fast-click guard and then reach the
 * onItem listener with the bean at the position stored in the row's tag.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.SearchLessonBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class SearchLessonAdapter extends RecyclerView.Adapter<SearchLessonAdapter.Holder> {
    private Context context;
    private List<SearchLessonBean.DataBean.ListBean> data;
    private String content;

    public SearchLessonAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<SearchLessonBean.DataBean.ListBean> data, String content) {
        this.data = data;
        this.content = content;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_search_lesson_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SearchLessonBean.DataBean.ListBean bean = data.get(position);
        // The keyword is the one given to the last setNewData call, so results and highlight
        // always come from the same search.
        SpannableString searchText = TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"), bean.getTitle(), content);
        holder.tv_title.setText(searchText);
        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, bean.getCover(), holder.iv_image, R.mipmap.place_lesson_image, 20);
        // The count is compared as a string: exactly "0" shows the first-release label, and any
        // other value is shown followed by the learner suffix, e.g. "12" gives "12人已学习".
        if (bean.getStudentNum().equals("0")) {
            holder.tv_order_count.setText("新课首发");
        } else {
            holder.tv_order_count.setText(bean.getStudentNum() + "人已学习");
        }
        // The price string is parsed as a float. For example, "0.00" parses to 0 and shows as
        // free, while "19.9" shows as "¥19.9" in the other color.
        if (Float.parseFloat(bean.getPrice()) <= 0) {
            holder.tv_price.setText("免费");
            holder.tv_price.setTextColor(Color.parseColor("#22BFA7"));
        } else {
            holder.tv_price.setText("¥" + bean.getPrice());
            holder.tv_price.setTextColor(Color.parseColor("#E83D2C"));
        }
        // The tag is set on every bind, so a recycled holder reports its current position when
        // clicked.
        holder.rl_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;
        private ImageView iv_image;
        private TextView tv_title, tv_price, tv_order_count;

        public Holder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_order_count = itemView.findViewById(R.id.tv_order_count);

            rl_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Rapid repeated taps are dropped before the listener is looked up.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }

            if (onItem == null) {
                return;
            }
            // The tag was stored as an autoboxed int in onBindViewHolder, hence the Integer cast.
            onItem.setOnItem(v, data.get((Integer) v.getTag()));
        }
    }

    public interface onItem {
        void setOnItem(View view, SearchLessonBean.DataBean.ListBean bean);
    }

    private onItem onItem;

    public void setOnItemClick(onItem listener) {
        this.onItem = listener;
    }

    public void loadMore(List<SearchLessonBean.DataBean.ListBean> list) {
        // Appends to the list given to setNewData, so setNewData must have been called with a
        // non-null list before loadMore.
        data.addAll(list);
        notifyDataSetChanged();
    }
}
