/*
 * Finds the swipe-refresh layout, WebView, loading view and title of a H5CompeteAndActiveActivity
 * under a root view, stores them in the activity's fields, and attaches a debounced click handler
 * to the top back button that calls the activity's no-argument onClick. Each lookup is required,
 * so the layout must contain every id before construction. unbind reverses this by clearing the
 * fields and the listener, and it can run only once.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class H5CompeteAndActiveActivity_ViewBinding implements Unbinder {
  private H5CompeteAndActiveActivity target;

  private View view2131297589;

  @UiThread
  public H5CompeteAndActiveActivity_ViewBinding(H5CompeteAndActiveActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5CompeteAndActiveActivity_ViewBinding(final H5CompeteAndActiveActivity target,
      View source) {
    this.target = target;

    View view;
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.wwWebView = Utils.findRequiredViewAsType(source, R.id.ww_WebView, "field 'wwWebView'", WebView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
    // Keeps the button so unbind can remove its listener later.
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because the activity's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    H5CompeteAndActiveActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.wwWebView = null;
    target.llLoadingView = null;
    target.tvTopTitle = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
  }
}
