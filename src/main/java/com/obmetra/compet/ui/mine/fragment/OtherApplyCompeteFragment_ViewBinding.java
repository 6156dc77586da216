/*
 * Finds the list, loading, error and retry views by id in the inflated layout and assigns them to
 * the OtherApplyCompeteFragment fields, throwing if any required view is missing. Clicks on the
 * retry text reach onViewClicked through a debouncing listener. unbind clears every field and
 * removes that listener, and it may run only once.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class OtherApplyCompeteFragment_ViewBinding implements Unbinder {
  private OtherApplyCompeteFragment target;

  /**
   * Keeps the retry view so unbind can remove its click listener.
   */
  private View view2131299720;

  public OtherApplyCompeteFragment_ViewBinding(final OtherApplyCompeteFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view2131299720 = view;
    // The debouncing listener filters quick repeated clicks, so a double tap sends a single retry
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherApplyCompeteFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // Removing the listener stops the view from keeping a reference to the fragment after unbind.
    view2131299720.setOnClickListener(null);
    view2131299720 = null;
  }
}
