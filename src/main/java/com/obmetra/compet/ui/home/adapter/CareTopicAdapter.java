/*
 * Shows topics as rows with a tinted "# " title, a follow button and either a horizontal row of
 * user avatars or a more icon. Callers pass the list through setNewData and register a listener
 * with setOnItemClick. Binding stores each row's position as a tag on the row and on the follow
 * button. The holder's click handler reads that tag back to look up the item and report a row tap
 * or a follow-button tap. Each holder keeps its own nested TopicUserHeadAdapter for the avatar
 * row.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.TopicClassListBean;

import java.util.List;

public class CareTopicAdapter extends RecyclerView.Adapter<CareTopicAdapter.Holder> {
    private Context context;
    /**
     * Kept by reference and null until setNewData runs; getItemCount treats null as zero rows.
     */
    private List<TopicClassListBean.DataBean.TopicListBean.ListBean> list;

    public CareTopicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reads the list directly, so setNewData must have been called first.
     */
    public int getListSize() {
        return list.size();
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change events are sent.
     */
    public void setNewData(List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_topic_list, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TopicClassListBean.DataBean.TopicListBean.ListBean bean = list.get(position);
        // The title is built as HTML so that only the leading "# " takes the #22BFA7 color.
        holder.tvTitle.setText(Html.fromHtml("<font color='#22BFA7'># </font>" + bean.getTitle()));
        // An is_follow of 0 means not followed: the button is selected and reads "+关注" (follow).
        // Any other value leaves it unselected and reads "已关注" (followed).
        if (bean.getIs_follow() == 0) {
            holder.tvCare.setSelected(true);
            holder.tvCare.setText("+关注");
        } else {
            holder.tvCare.setSelected(false);
            holder.tvCare.setText("已关注");
        }
        List<TopicClassListBean.DataBean.TopicListBean.ListBean.UserListBean> user_list = bean.getUser_list();
        // An empty user list hides the avatar row and shows iv_more in its place; a non-empty list
        // does the reverse.
        if (user_list.size() == 0) {
            holder.rvUserList.setVisibility(View.GONE);
            holder.iv_more.setVisibility(View.VISIBLE);
        } else {
            holder.rvUserList.setVisibility(View.VISIBLE);
            holder.iv_more.setVisibility(View.GONE);
            // The nested adapter and its layout manager are set up once per holder. When a
            // recycled holder is bound again, only its data is swapped.
            if (holder.topicUserHeadAdapter == null) {
                holder.topicUserHeadAdapter = new TopicUserHeadAdapter(context, user_list);
                LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                // Stacking from the end places the avatars against the far edge of the horizontal
                // row when they do not fill it.
                manager.setStackFromEnd(true);
                holder.rvUserList.setLayoutManager(manager);
                holder.rvUserList.setAdapter(holder.topicUserHeadAdapter);
            } else {
                holder.topicUserHeadAdapter.setNewData(user_list);
            }
        }
        // Both clickable views store the bound position so onClick can fetch the same item from
        // list.
        holder.rl_list_item.setTag(position);
        holder.tvCare.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the row's views and its own avatar adapter, and handles clicks on the whole row and
     * on the follow button.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerView rvUserList;
        private TextView tvTitle;
        private TextView tvCare;
        private RelativeLayout rl_list_item;
        private ImageView iv_more;
        private TopicUserHeadAdapter topicUserHeadAdapter;

        public Holder(View view) {
            super(view);
            rl_list_item = view.findViewById(R.id.rl_list_item);
            tvTitle = view.findViewById(R.id.tv_title);
            tvCare = view.findViewById(R.id.tv_care);
            rvUserList = view.findViewById(R.id.rv_user_list);
            iv_more = view.findViewById(R.id.iv_more);
            rl_list_item.setOnClickListener(this);
            tvCare.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_list_item:
                    if (onItem != null) {
                        // A row tap passes the item together with its topic id and follow flag.
                        TopicClassListBean.DataBean.TopicListBean.ListBean bean = list.get((Integer) view.getTag());
                        onItem.setOnClick(bean, bean.getTopic_id(), bean.getIs_follow());
                    }
                    break;
                case R.id.tv_care:
                    if (onItem != null) {
                        // A follow-button tap passes the item and the position read from the tag.
                        onItem.setOnItemCare(list.get((Integer) view.getTag()), (Integer) view.getTag());
                    }
                    break;
            }
        }
    }

    /**
     * Callback for the two click targets; clicks are ignored while no listener is set.
     */
    public interface onItem {
        void setOnItemCare(TopicClassListBean.DataBean.TopicListBean.ListBean bean, int position);

        void setOnClick(TopicClassListBean.DataBean.TopicListBean.ListBean bean, String topicId, int isFollow);

    }

    private onItem onItem;

    public void setOnItemClick(CareTopicAdapter.onItem listener) {
        this.onItem = listener;
    }
}
