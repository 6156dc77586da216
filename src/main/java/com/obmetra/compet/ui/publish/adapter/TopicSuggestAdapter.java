/*
 * Shows suggested topics as tappable rows and reports the tapped topic to a single OnSuggestClick
 * listener. setTopics copies the given entries into the adapter's own list, so later changes to
 * the caller's list are not shown until setTopics is called again. Each bind attaches a new click
 * listener holding that row's topic.
 */
package com.obmetra.compet.ui.publish.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.TopicClassBean;

import java.util.ArrayList;
import java.util.List;

public class TopicSuggestAdapter extends RecyclerView.Adapter<TopicSuggestAdapter.Holder> {

    public interface OnSuggestClick {
        void onSuggestClick(TopicClassBean.DataBean.TopicListBean topic);
    }

    /**
     * Owned here and never reassigned; setTopics only clears and refills it.
     */
    private final List<TopicClassBean.DataBean.TopicListBean> topics = new ArrayList<>();
    private OnSuggestClick listener;

    public void setOnSuggestClick(OnSuggestClick listener) {
        this.listener = listener;
    }

    public void setTopics(List<TopicClassBean.DataBean.TopicListBean> list) {
        topics.clear();
        // A null list simply leaves the suggestions empty.
        if (list != null) topics.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sk_item_topic_suggest, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TopicClassBean.DataBean.TopicListBean topic = topics.get(position);
        // A null or empty title shows a blank row rather than a bare #; otherwise e.g. Food
        // becomes #Food.
        String title = topic.getTitle() == null ? "" : topic.getTitle();
        holder.tvTitle.setText(title.isEmpty() ? "" : "#" + title);
        // The listener field is read at click time, so setOnSuggestClick still takes effect for
        // rows bound before it was called.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onSuggestClick(topic);
        });
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_topic_suggest);
        }
    }
}
