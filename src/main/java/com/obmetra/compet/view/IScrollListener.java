/*
 * Callback for scroll state changes and visible item ranges reported by a scrolling view.
 */
package com.obmetra.compet.view;

import android.view.View;
import android.widget.AbsListView;

public interface IScrollListener {
	void onScrollStateChanged(AbsListView view, int scrollState);

	void onScroll(View view, int firstVisibleItem, int visibleItemCount,
                  int totalItemCount);
}
