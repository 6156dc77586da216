/*
 * Binds the fragment's five view fields to the views with matching ids in source. Clicks on the
 * tv_error view go through a DebouncingOnClickListener to onViewClicked. unbind undoes this by
 * setting those fields to null and removing the click listener. It can run only once: target is
 * cleared, and a second call throws IllegalStateException.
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

public class SubmitApplyActiveFragment_ViewBinding implements Unbinder {
  private SubmitApplyActiveFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View tvErrorView;

  public SubmitApplyActiveFragment_ViewBinding(final SubmitApplyActiveFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // The description names both the field and the click method; ButterKnife uses it in the error
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubmitApplyActiveFragment target = this.target;
    // target also serves as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
