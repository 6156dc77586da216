/*
 * Connects FindNewFriendsActivity to its layout. It looks up required views by id and casts them
 * into the activity's fields. Taps on the back, retry and change views are routed to onViewClicked
 * through ButterKnife debouncing listeners. unbind later clears those fields and listeners.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class FindNewFriendsActivity_ViewBinding implements Unbinder {
  private FindNewFriendsActivity target;

  private View tvErrorView;

  private View ivTopTurnView;

  private View tvChangeView;

  public FindNewFriendsActivity_ViewBinding(FindNewFriendsActivity target) {
    // With no root view given, the search uses the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FindNewFriendsActivity_ViewBinding(final FindNewFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    ivTopTurnView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives straight after another,
    // so a fast double tap on these views triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // tv_error and tv_change have no field in the activity, so only this View reference is kept,
    // to detach its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindNewFriendsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llLoadingView = null;
    target.llErrorView = null;
    target.ivTopTurn = null;
    target.tvTopTitle = null;

    // Detaching the listeners stops a late click from calling onViewClicked on an unbound
    // activity.
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
