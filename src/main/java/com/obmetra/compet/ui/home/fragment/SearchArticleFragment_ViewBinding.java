/*
 * Binds the search-article fragment's list, loading, error-message, retry and error-container
 * views from an inflated root onto its fields. It routes clicks on the retry view to the
 * fragment's onViewClicked. unbind reverses this by nulling each field and removing the click
 * listener, so the fragment no longer reaches the views. The constructor must run once before
 * unbind, and a second unbind throws.
 */
package com.obmetra.compet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class SearchArticleFragment_ViewBinding implements Unbinder {
  private SearchArticleFragment target;

  /**
   * The retry view is kept separately so unbind can still detach its listener after target's field
   * has been nulled.
   */
  private View tvErrorView;

  public SearchArticleFragment_ViewBinding(final SearchArticleFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // Butter Knife's debouncing listener forwards the click to the fragment's handler, so both the
    // field and the handler bind to the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchArticleFragment target = this.target;
    // A null target means unbind already ran; failing here stops a double clear from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
