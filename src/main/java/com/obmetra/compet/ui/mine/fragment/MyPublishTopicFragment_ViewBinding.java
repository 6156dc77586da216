/*
 * Connects MyPublishTopicFragment to its inflated layout and stores the refresh layout, the post
 * list, and the loading and error views in its fields. tv_error is looked up only so its clicks
 * reach onViewClicked; it is not stored in the fragment. unbind clears these fields and the
 * listener, and may run only once.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class MyPublishTopicFragment_ViewBinding implements Unbinder {
  private MyPublishTopicFragment target;

  private View tvErrorView;

  public MyPublishTopicFragment_ViewBinding(final MyPublishTopicFragment target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvPostList = Utils.findRequiredViewAsType(source, R.id.rv_post_list, "field 'rvPostList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    View view;
    // The fragment has no field for tv_error, so only the click hook is set up, and the view is
    // kept here for unbind.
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
    MyPublishTopicFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvPostList = null;
    target.llLoadingView = null;
    target.llErrorView = null;

    // Removing the listener drops its reference to the fragment.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
