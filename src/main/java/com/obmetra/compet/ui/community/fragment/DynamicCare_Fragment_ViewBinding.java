/*
 * Connects the follow-feed fragment's views and clicks to the inflated layout. The constructor
 * looks up six views by id and stores them in the fragment's fields, then sends clicks on the
 * error and login buttons to onViewClicked. unbind clears those fields and listeners and may be
 * called only once.
 */
package com.obmetra.compet.ui.community.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class DynamicCare_Fragment_ViewBinding implements Unbinder {
  private DynamicCare_Fragment target;

  private View tvErrorView;

  private View tvLoginView;

  public DynamicCare_Fragment_ViewBinding(final DynamicCare_Fragment target, View source) {
    this.target = target;

    // The lookups throw at once if an id is missing from the layout or the view has another type,
    // so layout mismatches fail here and not later.
    target.rvPostList = Utils.findRequiredViewAsType(source, R.id.rv_post_list, "field 'rvPostList'", PullToRefreshRecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    View view;
    // The click views are kept in this binding so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    tvErrorView = view;
    // The debouncing listener drops a second click that arrives too quickly after the first, so a
    // fast double tap on retry sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicCare_Fragment target = this.target;
    // Clearing `target` first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPostList = null;
    target.srlRefresh = null;
    target.llLoadingView = null;
    target.llErrorView = null;
    target.tvMessage = null;
    target.llLogin = null;

    // Removing the listeners stops clicks after unbind from reaching the fragment, whose view
    // fields are now null.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
