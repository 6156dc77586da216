/*
 * Attaches the views of the NoticeAndNewsActivity layout to that activity's fields and sends taps
 * on tv_error and iv_top_turn to its onViewClicked. The constructor looks up each view by id under
 * a root view and fails when one is missing or has the wrong type. It also keeps its own
 * references to the two clickable views. unbind may run only once afterwards: it clears the
 * activity's fields and detaches both listeners, so the views stop holding the activity.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class NoticeAndNewsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private NoticeAndNewsActivity target;

  /**
   * Kept apart from target.tvError so the listener can still be detached after that activity field
   * is nulled.
   */
  private View tvErrorView;

  /**
   * Held only for unbinding; the activity has a click handler for this view but no field.
   */
  private View ivTopTurnView;

  public NoticeAndNewsActivity_ViewBinding(NoticeAndNewsActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeAndNewsActivity_ViewBinding(final NoticeAndNewsActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent under source
    // or the view is not of the requested class.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.nsv_app = Utils.findRequiredViewAsType(source, R.id.nsv_app, "field 'nsv_app'", NestedScrollView.class);
    target.tv_attach_title = Utils.findRequiredViewAsType(source, R.id.tv_attach_title, "field 'tv_attach_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.wwWebView = Utils.findRequiredViewAsType(source, R.id.ww_WebView, "field 'wwWebView'", WebView.class);
    target.wwWebView2 = Utils.findRequiredViewAsType(source, R.id.ww_WebView2, "field 'wwWebView2'", WebView.class);
    target.ll_attach = Utils.findRequiredViewAsType(source, R.id.ll_attach, "field 'll_attach'", LinearLayout.class);
    target.rv_attach_list = Utils.findRequiredViewAsType(source, R.id.rv_attach_list, "field 'rv_attach_list'", RecyclerView.class);
    target.ll_from = Utils.findRequiredViewAsType(source, R.id.ll_from, "field 'll_from'", LinearLayout.class);
    target.tv_from_title = Utils.findRequiredViewAsType(source, R.id.tv_from_title, "field 'tv_from_title'", TextView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast, rather than
    // looked up twice.
    View view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    // The local is reused; iv_top_turn is only a click target, so no cast is needed.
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
    NoticeAndNewsActivity target = this.target;
    // A second call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call trips the guard above.
    this.target = null;

    target.tv_top_title = null;
    target.nsv_app = null;
    target.tv_attach_title = null;
    target.tv_time = null;
    target.wwWebView = null;
    target.wwWebView2 = null;
    target.ll_attach = null;
    target.rv_attach_list = null;
    target.ll_from = null;
    target.tv_from_title = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
  }
}
