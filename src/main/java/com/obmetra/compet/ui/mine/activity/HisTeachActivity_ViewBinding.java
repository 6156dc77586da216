/*
 * Binds HisTeachActivity's views and click handlers. The constructor looks up each view id in the
 * source view, casts it into the matching target field, and routes the back arrow and error button
 * to onViewClicked. unbind reverses all of this, and it can run only once per binding.
 */
package com.obmetra.compet.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class HisTeachActivity_ViewBinding implements Unbinder {
  private HisTeachActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target fields
   * are cleared.
   */
  private View ivTopTurnView;

  private View btnErrorView;

  @UiThread
  public HisTeachActivity_ViewBinding(HisTeachActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HisTeachActivity_ViewBinding(final HisTeachActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has the wrong type; the quoted text
    // names the field in that error.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    ivTopTurnView = view;
    // The debouncing listener drops a click that follows another too closely, and it passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvMomentList = Utils.findRequiredViewAsType(source, R.id.rv_moment_list, "field 'rvMomentList'", PullToRefreshRecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_error, "field 'btnError' and method 'onViewClicked'");
    target.btnError = Utils.castView(view, R.id.btn_error, "field 'btnError'", Button.class);
    btnErrorView = view;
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
  @CallSuper
  public void unbind() {
    HisTeachActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.ivTopTurn = null;
    target.tvTopTitle = null;
    target.rvMomentList = null;
    target.tvErrorMessage = null;
    target.btnError = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Removing the listeners releases their references to the activity.
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
    btnErrorView.setOnClickListener(null);
    btnErrorView = null;
  }
}
