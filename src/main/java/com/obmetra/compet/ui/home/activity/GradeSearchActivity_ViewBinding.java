/*
 * Connects GradeSearchActivity to its layout by looking up each required view by id, storing it in
 * the activity's fields, and attaching click listeners. Taps on the filter label, the back icon
 * and the search button all go to onViewClicked through debouncing listeners. Those three views
 * are kept here so that unbind can detach their listeners. unbind then clears every activity
 * field, and a second call throws.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.view.ClearEditView;

public class GradeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GradeSearchActivity target;

  private View tvFilterView;

  private View topTurnView;

  private View searchView;

  public GradeSearchActivity_ViewBinding(GradeSearchActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GradeSearchActivity_ViewBinding(final GradeSearchActivity target, View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    View view;
    // tv_filter is both a field and a click target, so it is looked up once as a View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditView.class);
    target.llLoadingSearchView = Utils.findRequiredViewAsType(source, R.id.ll_loading_search_view, "field 'llLoadingSearchView'", LinearLayout.class);
    target.llErrorSearchView = Utils.findRequiredViewAsType(source, R.id.ll_error_search_view, "field 'llErrorSearchView'", LinearLayout.class);
    target.rvHotList = Utils.findRequiredViewAsType(source, R.id.rv_hot_list, "field 'rvHotList'", RecyclerView.class);
    target.rvLikeList = Utils.findRequiredViewAsType(source, R.id.rv_like_list, "field 'rvLikeList'", PullToRefreshRecyclerView.class);
    // The back icon and the search button are bound only for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    topTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GradeSearchActivity target = this.target;
    // Clears the target first, so a repeated call reaches this check and throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvFilter = null;
    target.rlSearch = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.llLoadingSearchView = null;
    target.llErrorSearchView = null;
    target.rvHotList = null;
    target.rvLikeList = null;

    // Each listener holds the activity through the captured target, so detaching them stops the
    // views from keeping the activity reachable.
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    topTurnView.setOnClickListener(null);
    topTurnView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
