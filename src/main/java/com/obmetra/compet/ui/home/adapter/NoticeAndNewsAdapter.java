/*
 * Lists attachments by name. The adapter does not act on a click itself. One adapter-level
 * listener maps a tapped row back to its AttachBean through the position tag set at bind time. It
 * then hands that bean to the OnItem listener, if one is registered, after a fast-click guard.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.AttachBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class NoticeAndNewsAdapter extends RecyclerView.Adapter<NoticeAndNewsAdapter.Holder>
        implements View.OnClickListener {
    private List<AttachBean> affixList = null;
    private Context context;

    public NoticeAndNewsAdapter(List<AttachBean> list, Context mContext) {
        affixList = list;
        context = mContext;
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_notice_and_news_list_layout, parent, false);
        Holder holder = new Holder(view);
        // The adapter itself is every row's click listener, so onClick has to recover the item
        // from the view tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        AttachBean bean = affixList.get(position);
        holder.tv_title.setText(bean.getName());
        // The bind-time position stored here is the index onClick uses to read affixList.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return affixList == null ? 0 : affixList.size();
    }

    @Override
    public void onClick(View view) {
        // Taps that NoFastClickUtils flags as too fast are dropped before any lookup.
        if (NoFastClickUtils.isFastClick())
            return;
        int position = (Integer) view.getTag();
        AttachBean bean = affixList.get(position);
        // When no listener is set, the click has no effect.
        if (onItem != null) {
            onItem.setOnItem(bean);
        }
    }

    //点击事件
    private OnItem onItem;

    public void setOnItemClick(OnItem listener) {
        this.onItem = listener;
    }

    /**
     * Receives the tapped attachment. Opening or downloading it is up to the implementer.
     */
    public interface OnItem {
        void setOnItem(AttachBean bean);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_item;
        private TextView tv_title;

        public Holder(View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
