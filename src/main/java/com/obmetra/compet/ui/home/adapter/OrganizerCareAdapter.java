/*
 * Shows followed organizers as rows with avatar, name, a counts line and a "new" badge. The list
 * is null until setNewData supplies one. loadMore appends to that same list object, and
 * getListSize reads it, so both depend on setNewData having run first. Each Holder is the click
 * listener for its rl_list_item. The position stored as that view's tag at bind time is used to
 * pass the bean and its index to the onItem listener.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.OrganizerListBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

/**
 * 组织者关注列表
 */
public class OrganizerCareAdapter extends RecyclerView.Adapter<OrganizerCareAdapter.Holder> {
    private Context context;
    /**
     * Null until setNewData; getItemCount treats null as empty, but getListSize and loadMore do
     * not.
     */
    private List<OrganizerListBean> organizer_list;

    public OrganizerCareAdapter(Context context) {
        this.context = context;
    }

    /**
     * Unlike getItemCount, this does not check for null.
     */
    public int getListSize() {
        return organizer_list.size();
    }

    public void setNewData(List<OrganizerListBean> organizer_list) {
        this.organizer_list = organizer_list;
        notifyDataSetChanged();
    }

    /**
     * Adds to the list object passed to setNewData, so the caller's list grows too, then redraws
     * every row.
     */
    public void loadMore(List<OrganizerListBean> addList) {
        organizer_list.addAll(addList);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated against the parent without attaching, so the row's root layout attributes are
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_organizer_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        OrganizerListBean organizerListBean = organizer_list.get(position);
        holder.tvTitle.setText(organizerListBean.getReal_name());
        // Builds one line from total and influence. For total 12 and influence 300 the text is
        // "12竞赛活动 | 300影响力".
        holder.tvDetail.setText(organizerListBean.getTotal()+"竞赛活动 | "+organizerListBean.getInfluence()+"影响力");
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, organizerListBean.getAvatar(), holder.ivHead, R.mipmap.place_flag_head);

        // The badge shows only when is_new equals 1; any other value hides it.
        if (organizerListBean.getIs_new()==1){
            holder.ivNew.setVisibility(View.VISIBLE);
        }else {
            holder.ivNew.setVisibility(View.GONE);
        }

        // The tag goes on rl_list_item, the view whose click is handled, not on itemView.
        holder.rlListItem.setTag(position);
    }

    @Override
    public int getItemCount() {
        return organizer_list == null ? 0 : organizer_list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rlListItem, rvHead;
        private ImageView ivHead, ivNew;
        private TextView tvTitle, tvDetail;

        public Holder(View convertView) {
            super(convertView);
            rlListItem = (RelativeLayout) convertView.findViewById(R.id.rl_list_item);
            rvHead = (RelativeLayout) convertView.findViewById(R.id.rv_head);
            ivHead = (ImageView) convertView.findViewById(R.id.iv_head);
            ivNew = (ImageView) convertView.findViewById(R.id.iv_new);
            tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            tvDetail = (TextView) convertView.findViewById(R.id.tv_detail);
            rlListItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only rl_list_item registers this listener, so it is the one id handled here.
            switch (v.getId()) {
                case R.id.rl_list_item:
                    if (NoFastClickUtils.isFastClick())
                        return;
                    if (onItem != null) {
                        // The tag is the bind-time position. It selects the bean and is also
                        // passed as the second argument, which the interface calls type.
                        onItem.setOnItemClick(organizer_list.get((Integer) v.getTag()), (Integer) v.getTag());
                    }
                    break;
            }
        }
    }

    private onItem onItem;

    public void setOnItemClick(onItem listener) {
        this.onItem = listener;
    }

    /**
     * Receives the tapped organizer and its row position.
     */
    public interface onItem {
        void setOnItemClick(OrganizerListBean bean,int type);
    }
}
