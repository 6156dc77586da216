/*
 * Links WinPrizeRecordActivity's five view fields to views found by id under a root view, and
 * sends clicks on the back icon and the error retry button to target.onViewClicked. The
 * one-argument constructor uses the window's decor view as the root. A missing id makes the
 * findRequired call fail, naming the field or method. unbind clears the fields and detaches both
 * listeners, and throws IllegalStateException if called again.
 */
package com.obmetra.compet.ui.signin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class WinPrizeRecordActivity_ViewBinding implements Unbinder {
  private WinPrizeRecordActivity target;

  private View ivTopTurnView;

  /**
   * The retry button has no field. It is kept here only so unbind can remove its listener.
   */
  private View tvErrorView;

  public WinPrizeRecordActivity_ViewBinding(WinPrizeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WinPrizeRecordActivity_ViewBinding(WinPrizeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    tvErrorView = view;
    // The debouncing listener suppresses rapid repeat taps on retry before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WinPrizeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the bindings as cleared, so a repeated unbind fails at the check above.
    this.target = null;

    target.rvList = null;
    target.tvTopTitle = null;
    target.tvErrorMessage = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
