package com.obmetra.compet.view.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * 可选标签的流式布局：点击标签切换选中（selected状态），最多选maxCount个，每次变化回调onItem
 */
public class TagFlowLayout extends FlowLayout {

    public interface onItem {
        /**
         * @param alreadySelectCount how many tags are selected now
         * @param totleCount         the most that may be selected
         */
        void setOnItem(int alreadySelectCount, int totleCount);
    }

    private static final int MAX_COUNT = 5;

    private TagAdapter<?> adapter;
    private final Set<Integer> selectedList = new HashSet<>();
    private onItem onItem;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        onAdapterChanged();
    }

    /**
     * 选中的位置
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedList);
    }

    void onAdapterChanged() {
        removeAllViews();
        selectedList.clear();
        selectedList.addAll(adapter.getPreCheckedList());
        addTags(adapter);
    }

    private <T> void addTags(TagAdapter<T> tagAdapter) {
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            // Callers may hand back a view found inside an inflated item; it moves here.
            if (tagView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tagView.getParent()).removeView(tagView);
            }
            tagView.setSelected(selectedList.contains(i));
            final int position = i;
            tagView.setOnClickListener(v -> onTagClick(v, position));
            addView(tagView);
        }
    }

    private void onTagClick(View tagView, int position) {
        if (selectedList.contains(position)) {
            selectedList.remove(position);
            tagView.setSelected(false);
        } else if (selectedList.size() < MAX_COUNT) {
            selectedList.add(position);
            tagView.setSelected(true);
        } else {
            return;
        }
        if (onItem != null) {
            onItem.setOnItem(selectedList.size(), MAX_COUNT);
        }
    }
}
