/*
 * Binds two views of ActiveSummaryActivity by id, the loading container and the swipe-refresh
 * layout, into the activity's fields, and unbind nulls them again.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class ActiveSummaryActivity_ViewBinding implements Unbinder {
  private ActiveSummaryActivity target;

  @UiThread
  public ActiveSummaryActivity_ViewBinding(ActiveSummaryActivity target) {
    // The one-argument form searches from the window's decor view, so the whole activity layout is
    // the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveSummaryActivity_ViewBinding(ActiveSummaryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveSummaryActivity target = this.target;
    // Because target is nulled below, a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoadingView = null;
    target.srlRefresh = null;
  }
}
