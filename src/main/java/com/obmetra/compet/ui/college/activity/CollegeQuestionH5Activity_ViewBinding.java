/*
 * Binds CollegeQuestionH5Activity's web view, video surface, containers and header controls to its
 * layout, and wires three clickable views to its click handlers. The back arrow calls the
 * no-argument onViewClicked(), while iv_left_right and tv_top_refresh pass the clicked view to
 * onViewClicked(View). tv_top_refresh is bound only for its click and has no field in the
 * activity. unbind clears eight fields and three listeners, and it throws if run twice.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class CollegeQuestionH5Activity_ViewBinding implements Unbinder {
  private CollegeQuestionH5Activity target;

  /**
   * Each stored view lets unbind remove its listener after the activity reference has been
   * dropped.
   */
  private View ivTopTurnView;

  private View ivLeftRightView;

  private View tvTopRefreshView;

  @UiThread
  public CollegeQuestionH5Activity_ViewBinding(CollegeQuestionH5Activity target) {
    // The decor-view lookup works only once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollegeQuestionH5Activity_ViewBinding(final CollegeQuestionH5Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // belongs to a view of another type.
    target.wwWebView = Utils.findRequiredViewAsType(source, R.id.ww_WebView, "field 'wwWebView'", WebView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    ivTopTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, so this handler is not told which view was clicked.
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_right, "field 'ivLeftRight' and method 'onViewClicked'");
    target.ivLeftRight = Utils.castView(view, R.id.iv_left_right, "field 'ivLeftRight'", ImageView.class);
    ivLeftRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svVideo = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'svVideo'", SurfaceView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llSurfaceView = Utils.findRequiredViewAsType(source, R.id.ll_surfaceView, "field 'llSurfaceView'", LinearLayout.class);
    // Only the click is wired here; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_top_refresh, "method 'onViewClicked'");
    tvTopRefreshView = view;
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
    CollegeQuestionH5Activity target = this.target;
    // Guards against running unbind a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's eight bound fields.
    target.wwWebView = null;
    target.llLoadingView = null;
    target.ivTopTurn = null;
    target.tvTopTitle = null;
    target.ivLeftRight = null;
    target.svVideo = null;
    target.llVideo = null;
    target.llSurfaceView = null;

    // Detaching the listeners breaks the link from these views back to the activity.
    ivTopTurnView.setOnClickListener(null);
    ivTopTurnView = null;
    ivLeftRightView.setOnClickListener(null);
    ivLeftRightView = null;
    tvTopRefreshView.setOnClickListener(null);
    tvTopRefreshView = null;
  }
}
