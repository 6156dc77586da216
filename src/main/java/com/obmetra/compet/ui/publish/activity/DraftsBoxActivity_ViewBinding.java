/*
 * Binds a DraftsBoxActivity's title, list, error and loading views to its fields, and sends taps
 * on the error text and the top turn image to its onViewClicked method. The one-argument
 * constructor searches under the window's decor view, so the content view must already be set.
 * unbind reverses all of this once, leaving the activity's view fields null.
 */
package com.obmetra.compet.ui.publish.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class DraftsBoxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; a null value here marks the bindings
   * as already cleared.
   */
  private DraftsBoxActivity target;

  /**
   * Kept only so unbind can detach the listener after the activity fields are nulled.
   */
  private View tvErrorClickTarget;

  private View ivTopTurnClickTarget;

  public DraftsBoxActivity_ViewBinding(DraftsBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DraftsBoxActivity_ViewBinding(final DraftsBoxActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_moment_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // A plain View lookup followed by castView keeps the same instance for both the field and the
    // listener; a missing id throws here instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorClickTarget = view;
    // Both listeners call the same onViewClicked, so the activity tells the error text and the top
    // turn image apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DraftsBoxActivity target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvList = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Removing the listener drops the anonymous class that holds the activity through the final
    // target parameter.
    tvErrorClickTarget.setOnClickListener(null);
    tvErrorClickTarget = null;
    ivTopTurnClickTarget.setOnClickListener(null);
    ivTopTurnClickTarget = null;
  }
}
