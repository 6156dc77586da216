/*
 * Callback invoked when a refresh list view triggers a refresh.
 */
package com.obmetra.compet.view;

public interface ITXRefreshListViewListener {
	void onTXRefreshListViewRefresh(SKScrollViewBase.ScrollState scrollState);
}
