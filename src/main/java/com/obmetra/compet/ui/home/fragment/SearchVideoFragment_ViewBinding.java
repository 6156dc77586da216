/*
 * Binds SearchVideoFragment's refresh layout, list, loading view, error view, error message and
 * retry text into its fields, and sends clicks on the retry text to onViewClicked. unbind undoes
 * all of it. The constructor must be given a view that holds every listed id, because each lookup
 * is required and fails otherwise.
 */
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

/**
 * @Describe : 视频搜索fragment的视图绑定
 *
 */
public class SearchVideoFragment_ViewBinding implements Unbinder {
  private SearchVideoFragment target;

  /**
   * Kept so that unbind can take the click listener off the retry view again.
   */
  private View view7f090d88;

  public SearchVideoFragment_ViewBinding(final SearchVideoFragment target, View source) {
    this.target = target;

    View view;
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_moment_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // Looked up once as a plain View so that the same instance can be cast into tvError and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view7f090d88 = view;
    // The debouncing listener filters out closely spaced repeat clicks before they reach
    // onViewClicked.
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
  public void unbind() {
    SearchVideoFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvList = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Clearing the listener drops the listener's reference to the fragment, which the retry view
    // would otherwise keep holding.
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
