/*
 * Binds the activity's annotated view fields by id and sends clicks on the iv_top_turn and
 * tv_error views to onViewClicked. unbind undoes both.
 */
package com.obmetra.compet.ui.community.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

public class LessonExcelActivity_ViewBinding implements Unbinder {
  private LessonExcelActivity target;

  private View view7f090680;

  private View view7f090644;

  public LessonExcelActivity_ViewBinding(LessonExcelActivity target) {
    // Without an explicit source, views are looked up from the window's decor view, so the content
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LessonExcelActivity_ViewBinding(final LessonExcelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or has another type.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", PullToRefreshRecyclerView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    view7f090680 = view;
    // Debouncing drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    view7f090644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LessonExcelActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.tvTopTitle = null;
    target.rvList = null;
    target.llLoadingView = null;
    target.llErrorView = null;
    target.tvErrorMessage = null;

    // The listeners are removed so the views stop referencing the activity.
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
    view7f090644.setOnClickListener(null);
    view7f090644 = null;
  }
}
