// Stand-in for the local module com.kerchin.widget (no registry serves it): told which topic of a
// GridViewPagerTwo was tapped.
package com.kerchin.widget.huati;

public interface GridItemClickListenerTwo {
    void click(int pagePos, int position, TopicListBean bean);
}
