/*
 * Fills H5TourActivity's annotated view fields from a root view and wires its four clickable icons
 * to onViewClicked. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup through Utils requires the id to be present with the expected type and throws
 * otherwise. Clicks pass through DebouncingOnClickListener, which debounces repeated taps. unbind
 * nulls every field, removes the listeners and may run only once.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class H5TourActivity_ViewBinding implements Unbinder {
  private H5TourActivity target;

  /**
   * Each clickable view is also held in one of these fields so that unbind can remove its
   * listener.
   */
  private View view7f090535;

  private View view7f090533;

  private View view7f090426;

  private View view7f090510;

  @UiThread
  public H5TourActivity_ViewBinding(H5TourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5TourActivity_ViewBinding(final H5TourActivity target, View source) {
    this.target = target;

    View view;
    target.wwWebView = Utils.findRequiredViewAsType(source, R.id.ww_WebView, "field 'wwWebView'", WebView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The view is fetched as a plain View first so that one reference serves both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'iv_top_turn' and method 'onViewClicked'");
    target.iv_top_turn = Utils.castView(view, R.id.iv_top_turn, "field 'iv_top_turn'", ImageView.class);
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'iv_top_right' and method 'onViewClicked'");
    target.iv_top_right = Utils.castView(view, R.id.iv_top_right, "field 'iv_top_right'", ImageView.class);
    view7f090533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_top has no click handler, so only the typed lookup is needed.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f090510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    H5TourActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wwWebView = null;
    target.llLoadingView = null;
    target.ll_top = null;
    target.tvTopTitle = null;
    target.iv_top_turn = null;
    target.iv_top_right = null;
    target.rl_top = null;
    target.iv_back = null;
    target.iv_share = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // cleared.
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f090533.setOnClickListener(null);
    view7f090533 = null;
    view7f090426.setOnClickListener(null);
    view7f090426 = null;
    view7f090510.setOnClickListener(null);
    view7f090510 = null;
  }
}
