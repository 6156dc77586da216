/*
 * Binds UpGradeActivity's WebView, back icon and title views by id, and sends back-icon clicks to
 * onViewClicked through a debouncing listener. A missing id or a wrong view type throws during
 * construction, so the layout must contain all three ids. unbind clears the fields and the
 * listener once.
 */
package com.obmetra.compet.ui.enter.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class UpGradeActivity_ViewBinding implements Unbinder {
  private UpGradeActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivTopTurnView;

  @UiThread
  public UpGradeActivity_ViewBinding(UpGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpGradeActivity_ViewBinding(final UpGradeActivity target, View source) {
    this.target = target;

    View view;
    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wb_webView, "field 'wvWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpGradeActivity target = this.target;
    // Unbinding twice throws; after the first call the three view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvWebView = null;
    target.ivTopTurn = null;
    target.tvTopTitle = null;

    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
