/*
 * Binds the fragment's fields to views in its inflated layout and routes taps on the retry text to
 * onViewClicked, in ButterKnife's generated form. The constructor requires each view to exist with
 * the expected type, and unbind clears the fields and the click listener.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class OrderQuestionFragment_ViewBinding implements Unbinder {
  private OrderQuestionFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f090b08;

  public OrderQuestionFragment_ViewBinding(final OrderQuestionFragment target, View source) {
    this.target = target;

    target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvQuestionList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    view7f090b08 = view;
    // A debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderQuestionFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    view7f090b08.setOnClickListener(null);
    view7f090b08 = null;
  }
}
