/*
 * Connects a SearchActiveFragment to views found by id inside a source view. The constructor
 * stores five required views in the fragment's fields and routes clicks on the error text to the
 * fragment's onViewClicked. unbind later clears those fields and the listener. The binding keeps
 * the target and the clickable view so that unbind can reach both.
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

public class SearchActiveFragment_ViewBinding implements Unbinder {
  private SearchActiveFragment target;

  private View tvErrorView;

  public SearchActiveFragment_ViewBinding(final SearchActiveFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // The listener passes each click that gets through the debounce on to the fragment, together
    // with the view that was tapped.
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
    SearchActiveFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // The click view is held in its own field because the target's fields are cleared first.
    // Removing the listener also drops the anonymous class's captured reference to the fragment.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
