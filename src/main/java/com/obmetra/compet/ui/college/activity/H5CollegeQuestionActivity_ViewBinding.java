/*
 * Binds H5CollegeQuestionActivity's views in the ButterKnife style: the constructor looks up each
 * required view under the given root, assigns it to the activity's field and attaches debounced
 * click listeners, and unbind reverses all of this.
 */
package com.obmetra.compet.ui.college.activity;

import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmetra.compet.R;

public class H5CollegeQuestionActivity_ViewBinding implements Unbinder {
  private H5CollegeQuestionActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view7f090535;

  private View view7f0904a3;

  private View view7f090f9a;

  public H5CollegeQuestionActivity_ViewBinding(H5CollegeQuestionActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public H5CollegeQuestionActivity_ViewBinding(final H5CollegeQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.wwWebView = Utils.findRequiredViewAsType(source, R.id.ww_WebView, "field 'wwWebView'", WebView.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    // A required lookup throws when the id is missing, and the description text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_top_turn, "field 'ivTopTurn' and method 'onViewClicked'");
    target.ivTopTurn = Utils.castView(view, R.id.iv_top_turn, "field 'ivTopTurn'", ImageView.class);
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view calls the no-argument onViewClicked, while the other two pass the clicked
        // view.
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_right, "field 'ivLeftRight' and method 'onViewClicked'");
    target.ivLeftRight = Utils.castView(view, R.id.iv_left_right, "field 'ivLeftRight'", ImageView.class);
    view7f0904a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svVideo = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'svVideo'", SurfaceView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llSurfaceView = Utils.findRequiredViewAsType(source, R.id.ll_surfaceView, "field 'llSurfaceView'", LinearLayout.class);
    // Bound only for its click; no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_top_refresh, "method 'onViewClicked'");
    view7f090f9a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    H5CollegeQuestionActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wwWebView = null;
    target.llLoadingView = null;
    target.ivTopTurn = null;
    target.tvTopTitle = null;
    target.ivLeftRight = null;
    target.svVideo = null;
    target.llVideo = null;
    target.llSurfaceView = null;

    // Removing the listeners stops the views from referencing the activity through them.
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f0904a3.setOnClickListener(null);
    view7f0904a3 = null;
    view7f090f9a.setOnClickListener(null);
    view7f090f9a = null;
  }
}
