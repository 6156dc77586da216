// Stand-in for the local module com.kerchin.widget (no registry serves it): told which icon of a
// GridViewPager was tapped.
package com.kerchin.widget.jingangqu;

public interface GridItemClickListener {
    void click(int pagePos, int position, IndexIconBean bean);
}
