package com.obmetra.compet.component.dragtoplayout;

import android.widget.AbsListView;

/**
 * 列表是否停在顶部（第一项完整可见）
 */
public class AttachUtil {

    public static boolean isAdapterViewAttach(AbsListView listView) {
        if (listView != null && listView.getChildCount() > 0) {
            return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
        }
        return true;
    }
}
