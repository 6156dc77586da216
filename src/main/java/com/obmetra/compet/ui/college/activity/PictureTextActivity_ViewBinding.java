/*
 * Connects the activity's title, WebView and summary frame to their layout ids and sends
 * back-button taps to onViewClicked. The one-argument constructor uses the window's decor view as
 * the root. Each required lookup throws if its view is missing or of the wrong type. unbind clears
 * the fields and listener, and it throws if it is called twice.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class PictureTextActivity_ViewBinding implements Unbinder {
  private PictureTextActivity target;

  private View ivTopTurn;

  public PictureTextActivity_ViewBinding(PictureTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureTextActivity_ViewBinding(final PictureTextActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.wwWebView = Utils.findRequiredViewAsType(source, R.id.wv_webView, "field 'wwWebView'", WebView.class);
    target.flSummary = Utils.findRequiredViewAsType(source, R.id.fl_summary, "field 'flSummary'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurn = view;
    // The debouncing listener filters out rapid repeat taps, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PictureTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.wwWebView = null;
    target.flSummary = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    ivTopTurn.setOnClickListener(null);
    ivTopTurn = null;
  }
}
