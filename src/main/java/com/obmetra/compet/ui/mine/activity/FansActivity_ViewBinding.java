/*
 * Connects FansActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each view by id, stores it in the activity's field, and attaches debounced
 * click listeners to the back button and the retry text. Both listeners call the same
 * onViewClicked method, which branches on the view id. unbind reverses every step and can run only
 * once.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners.
   */
  private View ivTopTurnView;

  private View tvErrorView;

  public FansActivity_ViewBinding(FansActivity target) {
    // With no root given, the search starts from the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has the wrong type, so
    // binding either completes or stops here.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled, so a double tap cannot finish the screen twice or send two retries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.tvTopTitle = null;
    target.rvList = null;
    target.llLoadingView = null;
    target.llErrorView = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the inner classes.
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
