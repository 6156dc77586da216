/*
 * Binds the views of ActiveDiscussDetailActivity by resource id into its fields and sends clicks
 * on tv_error and iv_top_turn to its onViewClicked, under ButterKnife's Unbinder contract. The
 * constructor does every lookup and listener setup at once. unbind then clears the fields and
 * listeners and may run only once.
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

public class ActiveDiscussDetailActivity_ViewBinding implements Unbinder {
  private ActiveDiscussDetailActivity target;

  private View tvErrorView;

  private View ivTopTurnView;

  public ActiveDiscussDetailActivity_ViewBinding(ActiveDiscussDetailActivity target) {
    // The window's decor view is the search root, so each id is looked up across the whole window.
    // A required id that is not found makes the ButterKnife lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveDiscussDetailActivity_ViewBinding(final ActiveDiscussDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // tv_error is found once as a plain View and kept in tvErrorView so unbind can detach its
    // listener. It is then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to the
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    // iv_top_turn has no field on the target. Only the view reference is kept, so its listener can
    // be removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveDiscussDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.srlRefresh = null;
    target.rvList = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.llLoadingView = null;

    // Removing the listeners drops the anonymous classes, which capture the final target
    // parameter.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
