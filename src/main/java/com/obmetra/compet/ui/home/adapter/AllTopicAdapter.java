/*
 * Lists topics, each row showing a "#"-prefixed title, a follow button whose text and selected
 * state follow is_follow, and a nested horizontal row of user avatars. When a topic has no users,
 * a "more" icon replaces the avatar row. Row and follow-button taps are passed to the onItem
 * callback together with the position stored in the view tag. Follow state changes only when the
 * caller supplies new data.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.TopicClassListBean;

import java.util.List;

/**
 * 全部话题
 */

public class AllTopicAdapter extends RecyclerView.Adapter<AllTopicAdapter.Holder> {
    private Context context;
    private List<TopicClassListBean.DataBean.TopicListBean.ListBean> list;
    /**
     * May be null, in which case taps are ignored.
     */
    private onItem onItem;


    public AllTopicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Unlike getItemCount, this does not treat a null list as empty, so it needs setNewData to
     * have run first.
     */
    public int getListSize() {
        return list.size();
    }

    public void setNewData(List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_topic_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TopicClassListBean.DataBean.TopicListBean.ListBean listBean = list.get(position);


        // The title is joined into the HTML string before parsing, so any markup in a title is
        // rendered rather than shown as text.
        holder.tvTitle.setText(Html.fromHtml("<font color='#22BFA7'># </font>" + listBean.getTitle()));

        // is_follow 0 marks the button selected with "+关注"; any other value shows "已关注"
        // unselected.
        if (listBean.getIs_follow() == 0) {
            holder.tvCare.setSelected(true);
            holder.tvCare.setText("+关注");
        } else {
            holder.tvCare.setSelected(false);
            holder.tvCare.setText("已关注");
        }

        List<TopicClassListBean.DataBean.TopicListBean.ListBean.UserListBean> userListBeanList = listBean.getUser_list();


        // The user list must be non-null, since its size is read directly.
        if (userListBeanList.size() == 0) {
            //数量为0 固定显示三个点
            holder.rvUserList.setVisibility(View.GONE);
            holder.iv_more.setVisibility(View.VISIBLE);
        } else {
            holder.rvUserList.setVisibility(View.VISIBLE);
            holder.iv_more.setVisibility(View.GONE);
            // The avatar adapter and layout manager are built once per holder; later binds of a
            // recycled holder only hand the new users to the existing adapter.
            if (holder.topicUserHeadAdapter == null) {

                holder.topicUserHeadAdapter = new TopicUserHeadAdapter(context, userListBeanList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                linearLayoutManager.setStackFromEnd(true);//列表从末尾开始排列
                holder.rvUserList.setLayoutManager(linearLayoutManager);
                holder.rvUserList.setAdapter(holder.topicUserHeadAdapter);
            } else {
                holder.topicUserHeadAdapter.setNewData(userListBeanList);

            }
        }


        // Both tags hold the bound position, which onClick uses to look up the topic.
        holder.rl_list_item.setTag(position);
        holder.tvCare.setTag(position); //关注

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private RelativeLayout rl_list_item;
        private TextView tvTitle;
        private TextView tvCare;
        private RecyclerView rvUserList;
        /**
         * Created on the first bind that has users and then reused for every topic this holder
         * shows.
         */
        private TopicUserHeadAdapter topicUserHeadAdapter;
        private ImageView iv_more;


        public Holder(@NonNull View itemView) {
            super(itemView);
            rl_list_item = (RelativeLayout) itemView.findViewById(R.id.rl_list_item);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvCare = (TextView) itemView.findViewById(R.id.tv_care);
            rvUserList = (RecyclerView) itemView.findViewById(R.id.rv_user_list);
            iv_more = (ImageView) itemView.findViewById(R.id.iv_more);
            rl_list_item.setOnClickListener(this);
            tvCare.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_list_item:
                    if (onItem != null) {
                        // The callback receives the topic together with its id and follow flag,
                        // taken from the bean.
                        TopicClassListBean.DataBean.TopicListBean.ListBean listBean = list.get((Integer) v.getTag());
                        onItem.setOnClick(listBean, listBean.getTopic_id(), listBean.getIs_follow());
                    }
                    break;
                case R.id.tv_care:
                    //关注话题
                    if (onItem != null) {
                        // The follow tap passes the position as well, so the caller can update
                        // that row.
                        onItem.setOnItemCare(list.get((Integer) v.getTag()), (Integer) v.getTag());
                    }
                    break;

            }
        }
    }

    public void setOnItemClick(onItem onItem) {

        this.onItem = onItem;
    }

    /**
     * Callback for the two tap kinds, set through setOnItemClick.
     */
    public interface onItem {
        void setOnClick(TopicClassListBean.DataBean.TopicListBean.ListBean listBean, String topic_id, int is_follow);

        void setOnItemCare(TopicClassListBean.DataBean.TopicListBean.ListBean listBean, int position);
    }
}
