/*
 * Connects a CompeteWonderfulDiscussActivity to the views in its layout and later disconnects it.
 * The constructor looks up each required view under the source root and stores it in the
 * activity's fields. It also routes clicks on the error text and on the top back icon to the
 * activity's single onViewClicked. unbind clears those fields and listeners, and it can run only
 * once per instance because a second call finds target already null and throws.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class CompeteWonderfulDiscussActivity_ViewBinding implements Unbinder {
  private CompeteWonderfulDiscussActivity target;

  /**
   * Kept only so unbind can detach the listener, since the activity has no field for the back
   * icon.
   */
  private View ivTopTurnView;

  private View tvErrorView;

  public CompeteWonderfulDiscussActivity_ViewBinding(CompeteWonderfulDiscussActivity target) {
    // The window's decor view is the search root, so the activity must already have its content
    // view set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CompeteWonderfulDiscussActivity_ViewBinding(final CompeteWonderfulDiscussActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // This view is both a field and a click source, so it is found once and then cast, and the raw
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    CompeteWonderfulDiscussActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so any later unbind call throws instead of
    // acting twice.
    this.target = null;

    target.tvTopTitle = null;
    target.rvList = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Removing the listeners drops the anonymous callbacks, which hold target, so the views stop
    // calling into the activity.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
