/*
 * Binds the fragment's four annotated view fields to views found in the given root, and routes
 * tv_error clicks to onViewClicked through a debouncing listener. unbind clears these fields and
 * the click listener, and it may be called only once.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class MyCarePeopleFragment_ViewBinding implements Unbinder {
  private MyCarePeopleFragment target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View tvErrorView;

  public MyCarePeopleFragment_ViewBinding(final MyCarePeopleFragment target, View source) {
    this.target = target;

    View view;
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyCarePeopleFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvList = null;
    target.llLoadingView = null;
    target.llErrorView = null;

    // Detaching the listener drops its reference to the fragment.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
