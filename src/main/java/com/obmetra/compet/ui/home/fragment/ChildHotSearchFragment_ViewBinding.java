/*
 * Connects ChildHotSearchFragment's list and loading view to its inflated layout, failing if
 * either id is missing or of another type. unbind nulls both fields and throws if called a second
 * time.
 */
package com.obmetra.compet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class ChildHotSearchFragment_ViewBinding implements Unbinder {
  private ChildHotSearchFragment target;

  public ChildHotSearchFragment_ViewBinding(ChildHotSearchFragment target, View source) {
    this.target = target;

    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChildHotSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotSearch = null;
    target.llLoadingView = null;
  }
}
