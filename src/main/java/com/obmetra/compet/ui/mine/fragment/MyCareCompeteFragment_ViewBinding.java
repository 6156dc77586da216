/*
 * Connects MyCareCompeteFragment's annotated fields to views found by id under the given root, and
 * routes clicks on tv_error to onViewClicked through a debouncing listener. unbind undoes this a
 * single time: it nulls the fields and detaches the listener, and a second call throws.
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

public class MyCareCompeteFragment_ViewBinding implements Unbinder {
  private MyCareCompeteFragment target;

  /**
   * Kept only so unbind can detach the click listener from the retry view.
   */
  private View view7f090d88;

  public MyCareCompeteFragment_ViewBinding(final MyCareCompeteFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a missing id or a wrong view type fails during binding rather
    // than at first use.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view7f090d88 = view;
    // The debouncing listener drops further clicks that come while one is being handled, so a
    // burst of taps sends a single retry.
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
    MyCareCompeteFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
