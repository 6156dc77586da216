/*
 * Connects the activity's title and WebView fields and its top-bar click to views in its layout,
 * and clears them all again in unbind.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class H5IndustryDetailActivity_ViewBinding implements Unbinder {
  private H5IndustryDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f090535;

  public H5IndustryDetailActivity_ViewBinding(H5IndustryDetailActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public H5IndustryDetailActivity_ViewBinding(final H5IndustryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.wwWebView = Utils.findRequiredViewAsType(source, R.id.ww_WebView, "field 'wwWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
    view7f090535 = view;
    // Clicks go through a debouncing listener before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    H5IndustryDetailActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.wwWebView = null;

    view7f090535.setOnClickListener(null);
    view7f090535 = null;
  }
}
