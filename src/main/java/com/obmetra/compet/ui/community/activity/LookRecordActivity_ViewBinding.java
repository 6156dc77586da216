/*
 * Fills LookRecordActivity's five annotated view fields from a given root view, which defaults to
 * the window's decor view. It routes clicks on both the back arrow and the retry text to
 * onViewClicked, passing the clicked view so that method can tell them apart by id. Each clickable
 * view is kept so unbind can detach its listener. unbind also nulls every bound field, which is
 * why the activity's late network callbacks check these fields for null. A second unbind throws.
 */
package com.obmetra.compet.ui.community.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class LookRecordActivity_ViewBinding implements Unbinder {
  private LookRecordActivity target;

  private View view7f090535;

  /**
   * Holds the retry view so its listener can be removed in unbind.
   */
  private View view7f090d88;

  public LookRecordActivity_ViewBinding(LookRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookRecordActivity_ViewBinding(final LookRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view has a different type,
    // naming the field in the message.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The retry text shares the back arrow's handler; onViewClicked picks the action from the view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view7f090d88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookRecordActivity target = this.target;
    // target is cleared just below, so a repeated unbind throws here instead of acting on fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.tvTopTitle = null;
    target.rvList = null;
    target.llLoadingView = null;
    target.llErrorView = null;

    // Listeners are removed so the clickable views no longer call back into an activity whose
    // fields were just cleared.
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090d88.setOnClickListener(null);
    view7f090d88 = null;
  }
}
