/*
 * Fills H5VajraDetailActivity's loading view and two WebView fields from a root view, defaulting
 * to the window's decor view. Clicks on iv_top_turn, which gets no field of its own, are forwarded
 * to the activity's onClick through a debouncing listener. unbind nulls the fields, detaches that
 * listener and throws if it is called a second time.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class H5VajraDetailActivity_ViewBinding implements Unbinder {
  private H5VajraDetailActivity target;

  private View view7f090535;

  @UiThread
  public H5VajraDetailActivity_ViewBinding(H5VajraDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5VajraDetailActivity_ViewBinding(final H5VajraDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.wwWebView = Utils.findRequiredViewAsType(source, R.id.ww_WebView, "field 'wwWebView'", WebView.class);
    target.wwWebView2 = Utils.findRequiredViewAsType(source, R.id.ww_WebView2, "field 'wwWebView2'", WebView.class);
    // Only a listener is attached here; the view is kept in view7f090535 so that unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    H5VajraDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLoadingView = null;
    target.wwWebView = null;
    target.wwWebView2 = null;

    view7f090535.setOnClickListener(null);
    view7f090535 = null;
  }
}
