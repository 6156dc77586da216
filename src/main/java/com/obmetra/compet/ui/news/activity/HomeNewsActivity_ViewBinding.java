/*
 * Binds the news activity's views and click handlers to its fields, and releases them again. The
 * constructor looks up each view by id under the source view and stores it in the matching
 * activity field. Clicks on the share icon, the error text and the turn icon all go to the
 * activity's one onViewClicked method, through debouncing listeners. Those three views are also
 * kept here so unbind can detach their listeners. unbind may run only once; afterwards the
 * activity's bound fields are null.
 */
package com.obmetra.compet.ui.news.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class HomeNewsActivity_ViewBinding implements Unbinder {
  private HomeNewsActivity target;

  private View ivTopShareView;
  private View tvErrorView;
  /**
   * The turn icon has no field on the activity, so this reference is the only way unbind can reach
   * it to clear its listener.
   */
  private View ivTopTurnView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window.
   */
  public HomeNewsActivity_ViewBinding(HomeNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeNewsActivity_ViewBinding(final HomeNewsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type,
    // so the layout must contain every view bound here.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopShare' and method 'onViewClicked'");
    target.ivTopShare = Utils.castView(view, R.id.iv_top_right, "field 'ivTopShare'", ImageView.class);
    ivTopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsv_app = Utils.findRequiredViewAsType(source, R.id.nsv_app, "field 'nsv_app'", NestedScrollView.class);
    target.tv_attach_title = Utils.findRequiredViewAsType(source, R.id.tv_attach_title, "field 'tv_attach_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.wwWebView = Utils.findRequiredViewAsType(source, R.id.ww_WebView, "field 'wwWebView'", WebView.class);
    target.wwWebView2 = Utils.findRequiredViewAsType(source, R.id.ww_WebView2, "field 'wwWebView2'", WebView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    // Bound for clicks only; the activity code tells it apart from the other two clickable views
    // by its id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeNewsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.ivTopShare = null;
    target.nsv_app = null;
    target.tv_attach_title = null;
    target.tv_time = null;
    target.wwWebView = null;
    target.wwWebView2 = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // Removing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable.
    ivTopShareView.setOnClickListener(null);
    ivTopShareView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
