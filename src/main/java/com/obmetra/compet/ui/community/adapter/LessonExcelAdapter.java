/*
 * Wraps a set of works in a single outer row that holds a nested two-column staggered grid, plus
 * two text links that open the topic's detail screen. setNewData stores the works list and the
 * topic id. Each bind either builds the child adapter once per holder or pushes the new list into
 * the existing one. Clicks on child items travel up through this adapter's onItem implementation,
 * which drops rapid repeat taps before forwarding to the listener registered with setOnItemClick.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.activity.TopicDetailActivity;
import com.obmetra.compet.ui.community.entity.LessonExcelBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

/*
 *
 *功能:单条目列表，内嵌两列交错子列表
 */


public class LessonExcelAdapter extends RecyclerView.Adapter<LessonExcelAdapter.ViewHolder> implements LessonExcelChildAdapter.onItem {
    private List<LessonExcelBean.DataBean.SquareListBean.ListBean> mMomentList;
    private Context context;
    private String topic_id;
    private onItem onItem;

    public LessonExcelAdapter(Context context) {
        this.context = context;
    }

    public void setNewData(List<LessonExcelBean.DataBean.SquareListBean.ListBean> mMomentList,String topic_id) {
        this.mMomentList = mMomentList;
        this.topic_id = topic_id;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The outer list always has exactly one row; the works themselves are counted by the child
        // adapter inside it.
        return 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sk_item_lesson_excel_list, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // The child adapter, layout manager and scroll listener are set up only on the first bind
        // of a holder, so the listener is added once. Later binds just hand over the current list.
        if (holder.lessonExcelChildAdapter == null) {
            holder.lessonExcelChildAdapter = new LessonExcelChildAdapter(context, mMomentList);
            //设置交错网状布局，以及必要的属性
            final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            holder.rv_list_child.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Whenever the scroll state changes, this makes the staggered layout recompute
                    // which column each item belongs to on its next layout, so the columns can
                    // rebalance after items have been placed.
                    staggeredGridLayoutManager.invalidateSpanAssignments();
                }
            });
            holder.rv_list_child.setLayoutManager(staggeredGridLayoutManager);
            holder.rv_list_child.setAdapter(holder.lessonExcelChildAdapter);
        } else {
            holder.lessonExcelChildAdapter.setNewData(mMomentList);
        }
        // Registered on every bind so that the child always reports its clicks back to this
        // adapter.
        holder.lessonExcelChildAdapter.setOnItemClick(this);
    }


    @Override
    public void setOnItem(int position, LessonExcelBean.DataBean.SquareListBean.ListBean bean) {
        // Each forwarded event is dropped when NoFastClickUtils reports a fast click. With no
        // listener set, the event is ignored.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (onItem != null) onItem.setOnItem(position, bean);
    }

    @Override
    public void setLikeItem(int position, LessonExcelBean.DataBean.SquareListBean.ListBean bean) {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (onItem != null) onItem.setLikeItem(position, bean);
    }

    @Override
    public void setUnLikeItem(int position, LessonExcelBean.DataBean.SquareListBean.ListBean bean) {
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        if (onItem != null) onItem.setUnLikeItem(position, bean);
    }

    /**
     * The listener receives the item's position within the child list together with its bean.
     */
    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {
        void setOnItem(int i, LessonExcelBean.DataBean.SquareListBean.ListBean bean);

        void setLikeItem(int i, LessonExcelBean.DataBean.SquareListBean.ListBean bean);

        void setUnLikeItem(int i, LessonExcelBean.DataBean.SquareListBean.ListBean bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_watch_topic,tv_watch_all;
        private RecyclerView rv_list_child;
        private LessonExcelChildAdapter lessonExcelChildAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_watch_topic = itemView.findViewById(R.id.tv_watch_topic);
            rv_list_child = itemView.findViewById(R.id.rv_list_child);
            tv_watch_all = itemView.findViewById(R.id.tv_watch_all);
            tv_watch_topic.setOnClickListener(this);
            tv_watch_all.setOnClickListener(this);
        }

        /**
         * Both text links lead to the same detail screen. They carry the topic id last passed to
         * setNewData, under the "intent_topic_id" extra.
         */
        @Override
        public void onClick(View v) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            //打开话题详情
            Intent intent = new Intent(context,TopicDetailActivity.class);
            intent.putExtra("intent_topic_id",topic_id);
            context.startActivity(intent);
        }
    }

}
