/*
 * Looks up the two views that the fragment uses and stores them in its fields, failing if either
 * is missing. `unbind` clears those fields and can run only once.
 */
package com.obmetra.compet.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class ChildHotSearchBookFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`, which marks the binding as released.
   */
  private ChildHotSearchBookFragment target;

  @UiThread
  public ChildHotSearchBookFragment_ViewBinding(ChildHotSearchBookFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type, so the layout must contain both ids.
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChildHotSearchBookFragment target = this.target;
    // A second `unbind` call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotSearch = null;
    target.llLoadingView = null;
  }
}
