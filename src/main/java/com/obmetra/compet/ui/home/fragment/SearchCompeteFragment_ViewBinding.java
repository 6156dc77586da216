/*
 * Binds the lesson/compete search fragment's result list, loading container, error message, retry
 * text and error container from a root view into the fragment's fields. It also routes taps on the
 * retry text to the fragment's onViewClicked through a debouncing listener. unbind reverses all of
 * this and may run only once per binding.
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

public class SearchCompeteFragment_ViewBinding implements Unbinder {
  private SearchCompeteFragment target;

  /**
   * Holds the retry view separately from target.tvError, so unbind can still detach its click
   * listener after the fragment's field is nulled.
   */
  private View tvErrorView;

  public SearchCompeteFragment_ViewBinding(final SearchCompeteFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // The retry view is looked up once and used twice: it is cast into the field, and it gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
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
    SearchCompeteFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // Detaching the listener drops the anonymous class's hold on the fragment, so the view no
    // longer keeps it reachable.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
