/*
 * Binds the fragment's views with ButterKnife. The constructor finds four required views by id and
 * assigns them to the fragment's fields. It also puts debounced click listeners on the retry and
 * login views, and both forward to onViewClicked. unbind clears those fields and listeners.
 */
package com.obmetra.compet.ui.community.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class TopicHotFragment_ViewBinding implements Unbinder {
  private TopicHotFragment target;

  private View view7f090d88;

  private View view7f090e21;

  public TopicHotFragment_ViewBinding(final TopicHotFragment target, View source) {
    this.target = target;

    View view;
    target.rvPostList = Utils.findRequiredViewAsType(source, R.id.rv_post_list, "field 'rvPostList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view7f090d88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view7f090e21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicHotFragment target = this.target;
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
