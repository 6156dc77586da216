/*
 * Connects the fragment's annotated view fields to views in its inflated layout and sends taps on
 * the retry text to onViewClicked. unbind undoes every field and the listener, and it can run only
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

public class MyPublishVideoFragment_ViewBinding implements Unbinder {
  private MyPublishVideoFragment target;

  private View tvErrorView;

  /**
   * Each id must exist in source; the find helpers throw with the given description string when a
   * view is missing or has the wrong type.
   */
  public MyPublishVideoFragment_ViewBinding(final MyPublishVideoFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvMomentList = Utils.findRequiredViewAsType(source, R.id.rv_moment_list, "field 'rvMomentList'", PullToRefreshRecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    // Kept so unbind can detach the click listener later.
    tvErrorView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, before passing
    // taps on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPublishVideoFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvMomentList = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Clearing the listener releases the anonymous listener that holds a reference to the
    // fragment.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
