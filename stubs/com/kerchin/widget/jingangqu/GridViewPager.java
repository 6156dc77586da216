// Stand-in for the local module com.kerchin.widget (no registry serves it): the home page's icon grid,
// pages of IndexIconBean icons (see GridPagerBase).
package com.kerchin.widget.jingangqu;

import android.content.Context;
import android.util.AttributeSet;

import com.kerchin.widget.GridPagerBase;

public class GridViewPager extends GridPagerBase<IndexIconBean> {

    private GridItemClickListener listener;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGridItemClickListener(GridItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String iconOf(IndexIconBean item) {
        return item.getIcon();
    }

    @Override
    protected String titleOf(IndexIconBean item) {
        return item.getTitle();
    }

    @Override
    protected void onItemClick(int pagePos, int position, IndexIconBean item) {
        if (listener != null) {
            listener.click(pagePos, position, item);
        }
    }
}
