/*
 * Lists news articles with title, time, a pinned label and connector lines above and below each
 * row. A single adapter-level click listener is attached to every row, and the row's bind-time
 * position is stored as its tag. On a click, the tag is turned back into an item. An item without
 * view permission only shows a toast. Otherwise NoticeAndNewsActivity is opened for that article,
 * and the OnItem listener is told to refresh with the value 1.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.NoticeAndNewsActivity;
import com.obmetra.compet.ui.home.entity.NewsListBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * 新闻列表
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.Holder> implements View.OnClickListener {
    private List<NewsListBean> noticeList = null;
    private Context context;

    public NewsListAdapter(List<NewsListBean> list, Context mContext) {
        noticeList = list;
        context = mContext;
    }

    /**
     * Replaces the list reference and redraws every row. Passing null is allowed and makes the
     * item count 0.
     */
    public void setNewData(List<NewsListBean> list) {
        this.noticeList = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_news_layout, parent, false);
        Holder holder = new Holder(view);
        // One listener is shared by all rows; onClick finds the row through the position tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        NewsListBean bean = noticeList.get(position);
        holder.tv_time.setText(bean.getCreate_time());
        holder.tv_title.setText(bean.getTitle());
        // Only a sort value of exactly "1" shows the pinned label. getSort() is dereferenced, so
        // it must not be null here.
        if (bean.getSort().equals("1")) {
            holder.tv_top.setVisibility(View.VISIBLE);
        } else {
            holder.tv_top.setVisibility(View.GONE);
        }
        // The top line is made INVISIBLE so the first row keeps its spacing, while the bottom line
        // on the last row is GONE. For three items, row 0 hides its top line and row 2 drops its
        // bottom line.
        if (position == 0) {
            holder.v_lint_top.setVisibility(View.INVISIBLE);
        } else {
            holder.v_lint_top.setVisibility(View.VISIBLE);
        }
        if (position == noticeList.size() - 1) {
            holder.v_lint_bottom.setVisibility(View.GONE);
        } else {
            holder.v_lint_bottom.setVisibility(View.VISIBLE);
        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return noticeList == null ? 0 : noticeList.size();
    }


    @Override
    public void onClick(View view) {
        // Taps that NoFastClickUtils reports as too fast are ignored, which guards against
        // double-opening the detail screen.
        if (NoFastClickUtils.isFastClick())
            return;
        int position = (Integer) view.getTag();
        NewsListBean bean = noticeList.get(position);
        // A can_look of 0 blocks opening and shows a centred toast instead.
        if (bean.getCan_look() == 0) {
            ToastsUtils.toastCenter(context, "暂无查看权限");
            return;
        }
        if (bean.getCan_look() == 0) {
            ToastsUtils.toastCenter(context, "暂无查看权限");
            return;
        }
        // The detail screen tells news from notices by the "intent_source" extra and reads the
        // article id from "intent_news_id".
        Intent intent = new Intent(context, NoticeAndNewsActivity.class);
        intent.putExtra("intent_source", "news");
        intent.putExtra("intent_news_id", bean.getArticle_id());
        context.startActivity(intent);
        //刷新
        if (onItem != null) {
            onItem.setIsRefresh(1);
        }
    }

    //点击事件
    private OnItem onItem;

    public void setOnItemClick(OnItem listener) {
        this.onItem = listener;
    }

    public interface OnItem {
        void setIsRefresh(int isRefresh);
    }

    /**
     * Looks up the views once per created row. The connector lines and the pinned label are
     * toggled during binding.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private View v_lint_top, v_lint_bottom;
        private TextView tv_title, tv_time,tv_top;
        private View v_label;

        public Holder(View itemView) {
            super(itemView);
            v_lint_top = itemView.findViewById(R.id.v_lint_top);
            v_lint_bottom = itemView.findViewById(R.id.v_lint_bottom);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            v_label = itemView.findViewById(R.id.v_label);
            tv_top = itemView.findViewById(R.id.tv_top);
        }
    }
}
