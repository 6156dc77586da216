/*
 * Connects TopicNewFragment's four layout fields and its two clickable views to the inflated
 * layout, and unbind undoes this. Both clicks go to the same onViewClicked, which tells them apart
 * by view id.
 */
package com.obmetra.compet.ui.community.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class TopicNewFragment_ViewBinding implements Unbinder {
  private TopicNewFragment target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090d88;

  private View view7f090e21;

  public TopicNewFragment_ViewBinding(final TopicNewFragment target, View source) {
    this.target = target;

    // Throws if a required view is missing or has another type; the quoted text names the field in
    // that error.
    target.rvPostList = Utils.findRequiredViewAsType(source, R.id.rv_post_list, "field 'rvPostList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view7f090d88 = view;
    // The debouncing listener drops clicks that come right after another, then passes the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view7f090e21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TopicNewFragment target = this.target;
    // Clearing target first makes a second call fail here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPostList = null;
    target.llLoadingView = null;
    target.llErrorView = null;
    target.llLogin = null;

    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
    view7f090e21.setOnClickListener(null);
    view7f090e21 = null;
  }
}
