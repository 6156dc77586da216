/*
 * Finds the title, loading view and WebView of a H5IndustryActivity under a root view and stores
 * them in its fields. Debounced clicks on the top back button go to onClick with the clicked view,
 * which the activity switches on by id. unbind clears the fields and the listener, and it may run
 * only once.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class H5IndustryActivity_ViewBinding implements Unbinder {
  private H5IndustryActivity target;

  private View view2131297589;

  @UiThread
  public H5IndustryActivity_ViewBinding(H5IndustryActivity target) {
    // The decor view as search root requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5IndustryActivity_ViewBinding(final H5IndustryActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.wwWebView = Utils.findRequiredViewAsType(source, R.id.ww_WebView, "field 'wwWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onClick'");
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's switch can match iv_top_turn.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    H5IndustryActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.llLoadingView = null;
    target.wwWebView = null;

    // Detaching the listener releases its reference to the activity.
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
  }
}
