// Stand-in for the local module com.kerchin.widget (no registry serves it): the square's topic grid,
// pages of TopicListBean topics (see GridPagerBase).
package com.kerchin.widget.huati;

import android.content.Context;
import android.util.AttributeSet;

import com.kerchin.widget.GridPagerBase;

public class GridViewPagerTwo extends GridPagerBase<TopicListBean> {

    private GridItemClickListenerTwo listener;

    public GridViewPagerTwo(Context context) {
        super(context);
    }

    public GridViewPagerTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGridItemClickListener(GridItemClickListenerTwo listener) {
        this.listener = listener;
    }

    @Override
    protected String iconOf(TopicListBean item) {
        return item.getIcon();
    }

    @Override
    protected String titleOf(TopicListBean item) {
        return item.getTitle();
    }

    @Override
    protected void onItemClick(int pagePos, int position, TopicListBean item) {
        if (listener != null) {
            listener.click(pagePos, position, item);
        }
    }
}
