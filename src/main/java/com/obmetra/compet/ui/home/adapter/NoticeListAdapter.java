/*
 * Lists notices with title, time and a pinned label. Its click flow matches the news list. The
 * bind-time position is stored as the row tag, a fast-click guard runs first, and an item with
 * can_look 0 gets a toast. Otherwise NoticeAndNewsActivity opens with source "notice" and the
 * article id, and the OnItem listener then receives 1.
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
import com.obmetra.compet.ui.home.entity.NoticeListBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * 通知列表
 */
public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.Holder> implements View.OnClickListener {
    private List<NoticeListBean> noticeList = null;
    private Context context;

    public NoticeListAdapter(List<NoticeListBean> list, Context mContext) {
        noticeList = list;
        context = mContext;
    }

    /**
     * Swaps in a new list reference and redraws all rows. A null list gives a count of 0.
     */
    public void setNewData(List<NoticeListBean> list) {
        this.noticeList = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_notice_layout, parent, false);
        Holder holder = new Holder(view);
        // Every row shares this adapter as its click listener, so the position must come from the
        // tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        NoticeListBean bean = noticeList.get(position);
        holder.tv_time.setText(bean.getCreate_time());
        holder.tv_title.setText(bean.getTitle());
        // The label is shown only when sort equals "1". getSort() must be non-null, because equals
        // is called on it.
        if (bean.getSort().equals("1")) {
            holder.tv_top.setVisibility(View.VISIBLE);
        } else {
            holder.tv_top.setVisibility(View.GONE);
        }
        // onClick turns this tag back into an index into noticeList.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return noticeList == null ? 0 : noticeList.size();
    }


    @Override
    public void onClick(View view) {
        if (NoFastClickUtils.isFastClick())
            return;
        int position = (Integer) view.getTag();
        NoticeListBean bean = noticeList.get(position);
        // Items with can_look 0 stop here with a centred toast and no navigation.
        if (bean.getCan_look() == 0) {
            ToastsUtils.toastCenter(context, "暂无查看权限");
            return;
        }
        // Unlike the news list, the id goes under "intent_notice_id", and the source is "notice".
        Intent intent = new Intent(context, NoticeAndNewsActivity.class);
        intent.putExtra("intent_source", "notice");
        intent.putExtra("intent_notice_id", bean.getArticle_id());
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

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_time,tv_top;
        private View v_label;

        public Holder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            v_label = itemView.findViewById(R.id.v_label);
            tv_top = itemView.findViewById(R.id.tv_top);
        }
    }
}
