package com.obmetra.compet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class ChoicenessFragment_ViewBinding implements Unbinder {
  private ChoicenessFragment target;

  /**
   * Holds the error text view so unbind can detach its click listener.
   */
  private View view7df6;

  /**
   * Looks up the list, refresh layout, loading view, error text and error container by id, failing
   * if any is missing or of another type. Taps on the error text are routed to onViewClicked.
   */
  public ChoicenessFragment_ViewBinding(final ChoicenessFragment target, View source) {
    this.target = target;

    target.rvHomeList = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rvHomeList'", PullToRefreshRecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view7df6 = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so rapid
    // repeated taps reach onViewClicked only once.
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
    ChoicenessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeList = null;
    target.srlRefresh = null;
    target.llLoadingView = null;
    target.tvError = null;
    target.llErrorView = null;

    // Detaching the listener drops its reference to target, and unbind throws if called a second
    // time.
    view7df6.setOnClickListener(null);
    view7df6 = null;
  }
}
