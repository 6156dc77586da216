/*
 * Connects the discussion-detail activity to its layout by storing seven views in the activity's
 * fields, and sends clicks on the error view and the top turn view to the activity's
 * onViewClicked. unbind undoes all of it and may run only once.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;

public class CompeteDiscussDetailActivity_ViewBinding implements Unbinder {
  private CompeteDiscussDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener that was set on this view.
   */
  private View tvErrorView;

  /**
   * Kept only for unbind, because this view has no field in the activity and is bound just for its
   * click.
   */
  private View ivTopTurnView;

  public CompeteDiscussDetailActivity_ViewBinding(CompeteDiscussDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  public CompeteDiscussDetailActivity_ViewBinding(final CompeteDiscussDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or has the wrong type,
    // so a layout change shows up when the activity opens.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompeteDiscussDetailActivity target = this.target;
    // A second call to unbind fails here, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.srlRefresh = null;
    target.rvList = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Clears the listeners, which hold the activity, so these views stop holding it after unbind.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
