package com.obmetra.compet.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.obmetra.compet.view.labelview.FlowLayout;

import java.util.List;

/**
 * 标签列表：流式排列的TagView，点击标签回调OnTagClickListener
 */
public class TagListView extends FlowLayout {

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }

    private OnTagClickListener onTagClickListener;

    public TagListView(Context context) {
        super(context);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setTags(List<? extends Tag> tags) {
        removeAllViews();
        for (Tag tag : tags) {
            addTag(tag);
        }
    }

    public void addTag(int id, String title) {
        addTag(new Tag(id, title));
    }

    private void addTag(final Tag tag) {
        final TagView tagView = new TagView(getContext(), tag);
        tagView.setTag(tag);
        tagView.setOnClickListener(v -> {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(tagView, tag);
            }
        });
        MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        addView(tagView, params);
    }

    /**
     * Removes the view of the tag with the same id.
     */
    public void removeTag(Tag tag) {
        for (int i = 0; i < getChildCount(); i++) {
            Object shown = getChildAt(i).getTag();
            if (shown instanceof Tag && ((Tag) shown).getId() == tag.getId()) {
                removeViewAt(i);
                return;
            }
        }
    }
}
