/*
 * Connects EndLiveFragment's annotated fields to views found by id in its layout and routes clicks
 * on tv_error to onViewClicked. unbind clears these links again, and it may be called only once
 * per binding.
 */
package com.obmetra.compet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;

public class EndLiveFragment_ViewBinding implements Unbinder {
  private EndLiveFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvErrorView;

  public EndLiveFragment_ViewBinding(final EndLiveFragment target, View view) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time, not later.
    target.srlRefresh = Utils.findRequiredViewAsType(view, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(view, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(view, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(view, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(view, R.id.tv_error, "method 'onViewClicked'");
    tvErrorView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap sends a single
    // retry request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EndLiveFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, the fragment's null checks turn late callbacks into no-ops.
    target.srlRefresh = null;
    target.rvList = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
