/*
 * Connects the fragment's view fields to views found by id in the given root, failing with an
 * exception if any required view is missing. Taps on the retry text go through a debouncing
 * listener to onViewClicked. unbind clears those fields and the listener, and may run only once.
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

public class UnSubmitApplyActiveFragment_ViewBinding implements Unbinder {
  private UnSubmitApplyActiveFragment target;

  /**
   * Keeps the retry view so unbind can remove the listener set on it.
   */
  private View view7f090d88;

  public UnSubmitApplyActiveFragment_ViewBinding(final UnSubmitApplyActiveFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view7f090d88 = view;
    // The debouncing listener drops a tap that arrives while the previous one is still being
    // dispatched, which keeps a double tap from sending two retry requests.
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
    UnSubmitApplyActiveFragment target = this.target;
    // A second call throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is why the fragment checks its views for null before touching them.
    target.rvList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
