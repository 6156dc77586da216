/*
 * Binds MyLikeVideoFragment's annotated fields and its tv_error click handler to views in an
 * inflated layout, and clears them again on unbind. The constructor looks up each required id in
 * source and throws if a view is missing or has the wrong type. unbind must follow construction
 * and may run only once.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class MyLikeVideoFragment_ViewBinding implements Unbinder {
  private MyLikeVideoFragment target;

  private View tvErrorView;

  public MyLikeVideoFragment_ViewBinding(final MyLikeVideoFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvMomentList = Utils.findRequiredViewAsType(source, R.id.rv_moment_list, "field 'rvMomentList'", PullToRefreshRecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // The debouncing listener drops clicks that follow too closely on another, then forwards the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyLikeVideoFragment target = this.target;
    // A second unbind throws instead of silently clearing fields of a fragment it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvMomentList = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // The listener is removed through the retained view reference, because target.tvError has
    // already been nulled above.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
