/*
 * Binds LessonActivity's annotated fields to views in its layout and routes clicks on the retry
 * text and the back arrow to onViewClicked through debouncing listeners. Each required id must
 * exist with the declared type, or construction fails. unbind nulls every bound field in the
 * activity, detaches both listeners, and may run only once.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.util.VerticalViewPager;

public class LessonActivity_ViewBinding implements Unbinder {
  private LessonActivity target;

  private View tvError;

  private View ivTopTurn;

  @UiThread
  public LessonActivity_ViewBinding(LessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonActivity_ViewBinding(final LessonActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    // tv_error is needed both as a field and as a click source. It is found once, cast for the
    // activity field, and kept untyped here so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llErrorView = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'llErrorView'", LinearLayout.class);
    target.rvClassOne = Utils.findRequiredViewAsType(source, R.id.rv_class_one, "field 'rvClassOne'", RecyclerView.class);
    // The field's type is the custom VerticalViewPager, so the layout must declare that class
    // under vp_pager for the type check to pass.
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", VerticalViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "method 'onViewClicked'");
    ivTopTurn = view;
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
    LessonActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.llLoadingView = null;
    target.tvErrorMessage = null;
    target.tvError = null;
    target.llErrorView = null;
    target.rvClassOne = null;
    target.vpPager = null;

    // Listeners are removed through this object's own references, because the activity's tvError
    // field was nulled above and iv_top_turn has no activity field at all.
    tvError.setOnClickListener(null);
    tvError = null;
    ivTopTurn.setOnClickListener(null);
    ivTopTurn = null;
  }
}
